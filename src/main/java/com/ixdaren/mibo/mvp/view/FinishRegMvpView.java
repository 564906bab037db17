/*
 * Callbacks a presenter uses to deliver a registration result, as a UserBean, to a screen.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.UserBean;

public interface FinishRegMvpView extends MvpView {

    void showRegisterResult(UserBean userBean);

}
