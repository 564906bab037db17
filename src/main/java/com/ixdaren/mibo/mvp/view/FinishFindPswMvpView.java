/*
 * Callbacks a presenter uses to deliver a password reset result, as a UserBean, to a screen.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.UserBean;

public interface FinishFindPswMvpView extends MvpView {
    void showResetResult(UserBean userBean);

}
