/*
 * Callbacks a presenter uses to deliver a login result, as a UserBean, to the login screen.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.UserBean;

public interface LoginMvpView extends MvpView {

    void showLoginResult(UserBean userBean);

}
