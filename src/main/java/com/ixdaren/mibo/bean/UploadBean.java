/*
 * Holds the single file URL of an upload reply, with a getter only.
 */
package com.ixdaren.mibo.bean;

public class UploadBean {
    private String file_url;

    public String getFile_url() {
        return file_url;
    }
}
