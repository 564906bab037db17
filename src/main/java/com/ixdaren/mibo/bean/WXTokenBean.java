package com.ixdaren.mibo.bean;

/**
 * WeChat OAuth token reply (plain JSON, no envelope).
 */
public class WXTokenBean {
    /**
     * Read directly, not as the data of a StateDescribeBean, because this reply has no envelope.
     */
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
