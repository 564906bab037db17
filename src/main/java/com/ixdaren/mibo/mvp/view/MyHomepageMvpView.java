/*
 * Callbacks a presenter uses to fill the user's own homepage and share data, report share results
 * and end loading.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.HomepageBean;
import com.ixdaren.mibo.bean.ShareBean;

/**
 * OthersHomepageMvpView has the same homepage and share methods, but it has no call that ends
 * loading.
 */
public interface MyHomepageMvpView extends MvpView {

    void showHomepage(HomepageBean homepageBean);

    void showHomeShare(ShareBean shareBean);

    void showHomeShareResult(ShareBean shareBean);

    void hideHomeLoading();
}
