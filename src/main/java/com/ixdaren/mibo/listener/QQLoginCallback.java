/*
 * QQ login lifecycle: start, success with a QQTokenBean, or an error code.
 */
package com.ixdaren.mibo.listener;

import com.ixdaren.mibo.bean.QQTokenBean;

public interface QQLoginCallback {
    void onQQLoginStart();
    void onQQLoginSuccess(QQTokenBean qqTokenBean);
    void onQQLoginError(String errCode);
}
