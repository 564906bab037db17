package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ixdaren.mibo.dialog.ActionSheetDialog;
import com.ixdaren.mibo.util.GlobalConst;

import java.io.File;

/**
 * Camera choice: the photo is written to a file under the external image directory, then returned
 * with request code 3.
 */
class PublishPrevueActivity$2 implements ActionSheetDialog.OnSheetItemClickListener {
  final PublishPrevueActivity activity;

  PublishPrevueActivity$2(PublishPrevueActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(int which) {
    File file = new File(Environment.getExternalStorageDirectory() + File.separator + GlobalConst.imageDir);
    if (!file.exists()) { //如果文件夹不存在,则创建该文件夹
      // The mkdirs result is not checked; if creation fails, the camera has nowhere to write.
      file.mkdirs();
    }
    //用来保存拍照后的图片
    activity.cameraFile = new File(file, System.currentTimeMillis() + "");
    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.cameraFile));
    activity.startActivityForResult(intentFromCapture, 3);
  }
}
