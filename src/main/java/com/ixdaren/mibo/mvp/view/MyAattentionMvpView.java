/*
 * Callbacks a presenter uses to deliver a page of followed users along with an isRefresh flag.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.UserBean;

import java.util.List;

public interface MyAattentionMvpView extends MvpView {

    void showFollowing(List<UserBean> list, boolean isRefresh);
}
