/*
 * Callbacks a presenter uses to push anchor status, banner and live-list data, share data and
 * share results into an anchor screen, and to end its loading state.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.BannerBean;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.ShareBean;

import java.util.List;

public interface AnchorMvpView extends MvpView {

    void onAnchorStatus(int status);

    void showBanners(List<BannerBean> bannerList);

    /**
     * The list comes with an isRefresh flag, and the implementation decides how to use it;
     * MainMvpView and GameMvpView have the same signature.
     */
    void showLiveList(List<LiveListBean> liveListBeans, boolean isRefresh);

    void showShare(ShareBean shareBean);

    void showShareResult(ShareBean shareBean);

    void hideLoading();

}
