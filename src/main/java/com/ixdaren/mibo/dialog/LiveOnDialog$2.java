package com.ixdaren.mibo.dialog;

import android.widget.RadioGroup;

import com.ixdaren.mibo.R;

/**
 * Maps the camera choice: front gives 1, rear gives 0. Unknown ids leave the value unchanged.
 */
class LiveOnDialog$2 implements RadioGroup.OnCheckedChangeListener {
 final LiveOnDialog dialog;

 LiveOnDialog$2(LiveOnDialog dialog) {
   this.dialog = dialog;
 }

 @Override
 public void onCheckedChanged(RadioGroup group, int checkedId) {
   switch(checkedId) {
     case R.id.live_camera_front:
       dialog.cameraFacing = 1;
       break;
     case R.id.live_camera_post:
       dialog.cameraFacing = 0;
       break;
     default:
       break;
    }
 }
}
