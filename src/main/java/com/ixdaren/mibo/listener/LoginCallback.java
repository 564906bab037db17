/*
 * Login lifecycle: start, success carrying a UserBean, or an error with a code and description.
 */
package com.ixdaren.mibo.listener;

import com.ixdaren.mibo.bean.UserBean;

public interface LoginCallback {
    void onLoginStart();
    void onLoginSuccess(UserBean userBean);
    void onLoginError(int num, String describe);
}
