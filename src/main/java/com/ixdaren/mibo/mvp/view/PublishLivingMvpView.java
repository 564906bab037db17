/*
 * Callbacks a presenter uses to report a cover upload result to a publish-live screen.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.UploadBean;

public interface PublishLivingMvpView extends MvpView {
    void showCoverUpload(UploadBean uploadBean);
}
