package com.ixdaren.mibo.dialog;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ixdaren.mibo.util.Logger;

/**
 * Hides the photo dialog's progress bar once loading ends, whether the image arrived or failed.
 */
class UserPhotoDialog$1 extends BaseControllerListener<ImageInfo> {
  final UserPhotoDialog dialog;

  UserPhotoDialog$1(UserPhotoDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
    // 8 is View.GONE, so the bar is removed from layout.
    this.dialog.userProg.setVisibility(8);
  }
  
  @Override
  public void onFailure(String id, Throwable throwable)
  {
    // The failure is logged with the request id before the bar is hidden.
    super.onFailure(id, throwable);
    throwable.printStackTrace();
    Logger.log("下载失败..." + id);
    this.dialog.userProg.setVisibility(8);
  }
}
