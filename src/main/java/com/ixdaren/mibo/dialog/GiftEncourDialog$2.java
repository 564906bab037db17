package com.ixdaren.mibo.dialog;

import com.ixdaren.mibo.listener.PayCallback;
import com.ixdaren.mibo.util.ToastUtil;

/**
 * Hides the loading dialog on both outcomes. Only a success also closes the gift dialog.
 */
class GiftEncourDialog$2 implements PayCallback {
  final GiftEncourDialog dialog;

  GiftEncourDialog$2(GiftEncourDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onPaySuccess() {
    ToastUtil.show(dialog.getContext(), "恭喜充值成功!");
    dialog.loadingDialog.dismissDialog();
    dialog.dismissDialog();
  }

  @Override
  public void onPayError(String msg) {
    ToastUtil.show(dialog.getContext(), msg);
    dialog.loadingDialog.dismissDialog();
  }
}
