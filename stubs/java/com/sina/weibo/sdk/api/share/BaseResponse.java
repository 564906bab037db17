package com.sina.weibo.sdk.api.share;

/** Stand-in for the Sina Weibo SDK's share result: a WBConstants.ErrorCode and a message. */
public class BaseResponse {
    public int errCode;
    public String errMsg;
}
