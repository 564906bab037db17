/*
 * Callbacks a presenter uses to deliver a page of blacklisted users along with an isRefresh flag.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.UserBean;

import java.util.List;

public interface BlacklistMvpView extends MvpView {

    void showBlacklist(List<UserBean> list, boolean isRefresh);

}
