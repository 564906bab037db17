/*
 * Callbacks a presenter uses to deliver a ModifyBean result to a modify screen.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.ModifyBean;

public interface ModifyMvpView extends MvpView {
    void showModifyResult(ModifyBean modifyBean);
}
