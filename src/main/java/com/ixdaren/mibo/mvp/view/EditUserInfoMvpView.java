/*
 * Callbacks a presenter uses to report a profile-modify result and an avatar upload result to an
 * edit-profile screen.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.ModifyBean;
import com.ixdaren.mibo.bean.UploadBean;

public interface EditUserInfoMvpView extends MvpView {

    void showModifyResult(ModifyBean modifyBean);

    void showAvatarUpload(UploadBean uploadBean);

}
