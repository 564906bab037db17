package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import com.ixdaren.mibo.dialog.ActionSheetDialog;

/**
 * Gallery choice: asks for any image and returns with request code 1.
 */
class PublishPrevueActivity$1 implements ActionSheetDialog.OnSheetItemClickListener {
  final PublishPrevueActivity activity;

  PublishPrevueActivity$1(PublishPrevueActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(int which) {
    Intent intentFromGallery;
    // Both branches build the same GET_CONTENT intent, so the version check changes nothing.
    if (Build.VERSION.SDK_INT >= 19) { /* 4.4及以上系统使用这个方法处理图片*/
      intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
    } else {
      intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
    }
    intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    // Code 1 must match the gallery branch in the presenter's result handling.
    activity.startActivityForResult(intentFromGallery, 1);
  }
}
