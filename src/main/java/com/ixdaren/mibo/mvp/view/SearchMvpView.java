/*
 * Callbacks a presenter uses to deliver user search results along with an isRefresh flag.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.UserBean;

import java.util.List;

public interface SearchMvpView extends MvpView {

    void showSearchResults(List<UserBean> list, boolean isRefresh);
}
