package com.ixdaren.mibo.dialog;

import android.widget.RadioGroup;

import com.ixdaren.mibo.R;

/**
 * Maps the selected video radio button to a quality level: 2, 4 or 5. Unknown ids leave the value
 * unchanged.
 */
class LiveOnDialog$1 implements RadioGroup.OnCheckedChangeListener {
 final LiveOnDialog dialog;

 LiveOnDialog$1(LiveOnDialog dialog) {
   this.dialog = dialog;
 }

 @Override
 public void onCheckedChanged(RadioGroup group, int checkedId) {
   switch(checkedId) {
     case R.id.live_video_normal:
       dialog.videoQuality = 2;
       break;
     case R.id.live_video_high:
       dialog.videoQuality = 4;
       break;
     case R.id.live_video_max_high:
       dialog.videoQuality = 5;
       break;
     default:
       break;
    }
 }
}
