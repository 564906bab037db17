/*
 * Callbacks a presenter uses to show another user's homepage, share data and share result.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.HomepageBean;
import com.ixdaren.mibo.bean.ShareBean;

public interface OthersHomepageMvpView extends MvpView {
    /**
     * This takes the same HomepageBean that MyHomepageMvpView receives for the user's own page.
     */
    void showOtherHomepage(HomepageBean homepageBean);

    void showOtherShare(ShareBean shareBean);

    void showOtherShareResult(ShareBean shareBean);
}
