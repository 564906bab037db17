/*
 * Callbacks a presenter uses to deliver a verification-code result to a password-recovery screen.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.VeriCodeBean;

public interface FindPswVeriCodeMvpView extends MvpView {

    void showVeriCode(VeriCodeBean bean);

}
