/*
 * Callbacks a presenter uses to fill a preview-publishing screen with a name, a range, a hint, the
 * LiveInfoBean nested in HomepageBean, and an upload result.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.HomepageBean;
import com.ixdaren.mibo.bean.UploadBean;

public interface PublishPrevueMvpView extends MvpView {
    void showPrevueText(String name);

    /**
     * The two ends of the range arrive as separate strings, already formatted by the caller.
     */
    void showPrevueRange(String s, String e);

    void showPrevueHint(String hint);

    /**
     * The data type is the LiveInfoBean nested inside HomepageBean, not a standalone bean.
     */
    void showPrevueInfo(HomepageBean.LiveInfoBean data);

    void showPrevueUpload(UploadBean uploadBean);
}
