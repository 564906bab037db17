package com.sina.weibo.sdk.api;

/** Stand-in for the Sina Weibo SDK's shared message. */
public class WeiboMultiMessage {
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
