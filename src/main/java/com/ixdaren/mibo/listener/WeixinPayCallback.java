/*
 * Weixin payment outcome: success, or an error with an error code.
 */
package com.ixdaren.mibo.listener;

public interface WeixinPayCallback {
    void onWeixinPaySuccess();
    void onWeixinPayError(String errCode);
}
