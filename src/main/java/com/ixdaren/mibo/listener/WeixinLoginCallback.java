/*
 * Weixin login lifecycle: start, an error code, or success with a WXTokenBean.
 */
package com.ixdaren.mibo.listener;

import com.ixdaren.mibo.bean.WXTokenBean;

public interface WeixinLoginCallback {
    void onWeixinLoginStart();
    void onWeixinLoginError(String errCode);
    void onWeixinLoginSuccess(WXTokenBean wxTokenBean);
}
