package com.ixdaren.mibo.dialog;

import com.ixdaren.mibo.listener.PayCallback;
import com.ixdaren.mibo.util.ToastUtil;

class VipDialog$2 implements PayCallback {
  final VipDialog dialog;

  VipDialog$2(VipDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * On success both the loading dialog and the pay dialog are closed.
   */
  @Override
  public void onPaySuccess() {
    ToastUtil.show(dialog.getContext(), "恭喜充值成功!");
    dialog.loadingDialog.dismissDialog();
    dialog.dismissDialog();
  }

  /**
   * On error only the loading dialog closes, so the pay dialog stays open for another try.
   */
  @Override
  public void onPayError(String message) {
    ToastUtil.show(dialog.getContext(), message);
    dialog.loadingDialog.dismissDialog();
  }
}
