package com.ixdaren.mibo.dialog;

import android.content.DialogInterface;

/**
 * Clears followCallback on dismiss, so a follow result arriving after the card closes does not
 * reach the listener.
 */
class UserinfoDialog$1 implements DialogInterface.OnDismissListener {
  final UserinfoDialog dialog;

  UserinfoDialog$1(UserinfoDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onDismiss(DialogInterface dialogInterface)
  {
    this.dialog.followCallback = null;
  }
}
