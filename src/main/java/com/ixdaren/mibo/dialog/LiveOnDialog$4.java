package com.ixdaren.mibo.dialog;

import android.content.DialogInterface;

/**
 * On close, the presenter is detached and any loading dialog still showing is dismissed.
 */
class LiveOnDialog$4 implements DialogInterface.OnDismissListener {
 final LiveOnDialog dialog;

 LiveOnDialog$4(LiveOnDialog dialog) {
   this.dialog = dialog;
 }

 @Override
 public void onDismiss(DialogInterface dialogInterface) {
   dialog.presenter.detachView();
    dialog.loadingDialog.dismissDialog();
 }
}
