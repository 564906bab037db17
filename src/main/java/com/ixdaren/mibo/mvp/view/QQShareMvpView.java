/*
 * Callbacks a presenter uses to deliver share data and share results for a QQ share screen.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.ShareBean;

public interface QQShareMvpView extends MvpView {

    void showQqShare(ShareBean shareBean);

    void showQqShareResult(ShareBean shareBean);

}
