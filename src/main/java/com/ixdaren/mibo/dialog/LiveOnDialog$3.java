package com.ixdaren.mibo.dialog;

import android.widget.CompoundButton;

/**
 * Checking starts a location lookup behind a loading dialog. Unchecking clears the address and
 * stops any loading.
 */
class LiveOnDialog$3 implements CompoundButton.OnCheckedChangeListener {
 final LiveOnDialog dialog;

 LiveOnDialog$3(LiveOnDialog dialog) {
   this.dialog = dialog;
 }

 @Override
 public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
   if(isChecked) {
     dialog.loadingDialog.applyWindowSize();
     dialog.presenter.loadLocation();
     } else {
     dialog.loadingDialog.dismissDialog();
     dialog.address = "";
     dialog.liveAddress.setText("未定位");
   }
 }
}
