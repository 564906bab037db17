/*
 * Callbacks a presenter uses to hand one GuardListBean to a guard-list screen.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.GuardListBean;

public interface GuardMvpView extends MvpView {

    void showGuardList(GuardListBean guardListBean);

}
