package com.ixdaren.mibo.bean;

/**
 * The start-screen ad (Ad.GetAd): the image, and the page a tap opens.
 */
public class AdBean {
    /**
     * No setters: both fields are filled only by parsing the reply.
     */
    private String img_url;
    private String value;

    public String getImg_url() {
        return img_url;
    }

    public String getValue() {
        return value;
    }
}
