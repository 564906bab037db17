/*
 * Callbacks a presenter uses to fill the main screen with banners, a live list, share data and
 * share results. It also reports an unread total and ends the loading state.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.BannerBean;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.ShareBean;

import java.util.List;

public interface MainMvpView extends MvpView {

    void showMainBanners(List<BannerBean> bannerList);

    void showMainLiveList(List<LiveListBean> liveListBeans, boolean isRefresh);

    void showMainShare(ShareBean shareBean);

    void showMainShareResult(ShareBean shareBean);

    /**
     * The total arrives as a plain int, and the screen only renders it.
     */
    void showUnreadCount(int unreadTotal);

    void hideMainLoading();
}
