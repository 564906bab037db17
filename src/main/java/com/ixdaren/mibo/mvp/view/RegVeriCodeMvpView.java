/*
 * Callbacks a presenter uses to deliver a registration verification-code result to a screen.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.VeriCodeBean;

public interface RegVeriCodeMvpView extends MvpView {

    void showRegVeriCode(VeriCodeBean bean);

}
