/*
 * Callbacks a presenter uses to return a phone-binding result as a UserBean.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.UserBean;

public interface PhoneMvpView extends MvpView {

    void showPhoneBindResult(UserBean data);

}
