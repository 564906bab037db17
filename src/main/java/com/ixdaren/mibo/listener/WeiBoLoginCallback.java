/*
 * Weibo login lifecycle: start, success with a WeiBoTokenBean, or failure carrying the SDK's
 * WeiboException.
 */
package com.ixdaren.mibo.listener;

import com.ixdaren.mibo.bean.WeiBoTokenBean;
import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiBoLoginCallback {
    void onWeiboLoginStart();
    void onWeiboLoginSuccess(WeiBoTokenBean weiBoTokenBean);
    void onWeiboLoginError(WeiboException e);
}
