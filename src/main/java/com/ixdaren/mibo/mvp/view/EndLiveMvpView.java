/*
 * Callbacks a presenter uses to hand a LiveEndInfo summary to the end-of-live screen.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.LiveEndInfo;

public interface EndLiveMvpView extends MvpView {

    void showEndLiveInfo(LiveEndInfo data);

}
