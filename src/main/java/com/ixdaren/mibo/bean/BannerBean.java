package com.ixdaren.mibo.bean;

/**
 * A home banner; type and value pick where a tap leads (BannerTypeManager).
 */
public class BannerBean {
    /**
     * No setters: every field is filled only by parsing, and any may be null.
     */
    private String img;
    private String titile;
    private String type;
    private String value;

    public String getImg() {
        return img;
    }

    public String getTitile() {
        return titile;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
