/*
 * Callbacks a presenter uses to deliver an upload result, a text message and the end of progress
 * to an anchor-application screen.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.UploadBean;

public interface ApplyAnchorMvpView extends MvpView {

    void showUploadResult(UploadBean uploadBean);

    void showMessage(String msg);

    void hideProgress();
}
