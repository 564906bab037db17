package com.ixdaren.mibo.dialog;

import android.content.DialogInterface;

/**
 * Stops the spinner on dismiss. This needs a prior applyWindowSize, because the animation field is
 * null until then.
 */
class LoadingDialog$1 implements DialogInterface.OnDismissListener {
 final LoadingDialog dialog;

 LoadingDialog$1(LoadingDialog dialog) {
   this.dialog = dialog;
 }

 @Override
 public void onDismiss(DialogInterface dialogInterface) {
   dialog.animation.stop();
 }
}
