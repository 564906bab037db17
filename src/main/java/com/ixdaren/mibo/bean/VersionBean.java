package com.ixdaren.mibo.bean;

/**
 * Latest version; is_force "1" means the update can't be skipped; url is the package to download.
 */
public class VersionBean {
    /**
     * version_code is a String; compare it numerically, since as text "10" sorts before "9".
     */
    private String version_code;
    private String version_name;
    private String content;
    private String create_time;
    private String is_force;
    private String url;

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getIs_force() {
        return is_force;
    }

    public String getUrl() {
        return url;
    }
}
