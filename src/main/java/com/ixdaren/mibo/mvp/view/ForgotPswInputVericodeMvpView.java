/*
 * Callbacks a presenter uses to deliver a verification-code result and to clear the code input on
 * a screen.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.VeriCodeBean;

public interface ForgotPswInputVericodeMvpView extends MvpView {

    void showVeriCode(VeriCodeBean bean);

    void clearInput();

}
