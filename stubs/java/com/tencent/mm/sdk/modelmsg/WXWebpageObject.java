package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the WeChat SDK's web page part of a shared message. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
