package com.sina.weibo.sdk.api;

/** Stand-in for the Sina Weibo SDK's web page part of a shared message. */
public class WebpageObject {
    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;
    public String actionUrl;
    public String defaultText;
}
