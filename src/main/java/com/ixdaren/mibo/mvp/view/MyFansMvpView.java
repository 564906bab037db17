/*
 * Callbacks a presenter uses to deliver a page of fans along with an isRefresh flag.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.UserBean;

import java.util.List;

public interface MyFansMvpView extends MvpView {
    void showFans(List<UserBean> list, boolean isRefresh);
}
