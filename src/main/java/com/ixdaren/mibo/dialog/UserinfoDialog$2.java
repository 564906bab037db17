package com.ixdaren.mibo.dialog;

import com.ixdaren.mibo.listener.ApiGlobalCallback;
import com.ixdaren.mibo.util.ToastUtil;

/**
 * Receives the follow request's progress and updates the button text, the user's followed flag and
 * followCallback.
 */
class UserinfoDialog$2 implements ApiGlobalCallback {
  final UserinfoDialog dialog;

  UserinfoDialog$2(UserinfoDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onApiStart() {
    this.dialog.dialogUserinfoFollow.setText("已关注");
    this.dialog.user.setIs_followed(true);
    ToastUtil.show(this.dialog.getContext(), "关注成功");
    // followCallback may already be null if the dialog was dismissed before this arrives.
    if (this.dialog.followCallback != null) {
      this.dialog.followCallback.onFollowed();
    }
  }
  
  @Override
  public void onApiSuccess() {}
  
  @Override
  public void onApiError()
  {
    this.dialog.dialogUserinfoFollow.setText("关注");
    this.dialog.user.setIs_followed(false);
    ToastUtil.show(this.dialog.getContext(), "已取消关注");
    if (this.dialog.followCallback != null) {
      this.dialog.followCallback.onUnfollowed();
    }
  }
  
  @Override
  public void onApiFinish()
  {
    ToastUtil.show(this.dialog.getContext(), "操作失败");
  }
}
