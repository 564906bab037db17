package com.ixdaren.mibo.dialog;

import com.ixdaren.mibo.bean.SendGiftBen;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.event.RechargeEven;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;

/**
 * Handles the gift reply requested in the VipDialog constructor.
 */
class VipDialog$1 extends SimpleSubscriber<StateDescribeBean<SendGiftBen>> {
  final VipDialog dialog;

  VipDialog$1(VipDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(StateDescribeBean<SendGiftBen> result) {
    UserBean user = PreferencesUtil.getInstance().getUser();
    Logger.log("------------------------");
    Logger.log("赠送前金币余额:" + user.getCoin_num());
    Logger.log("后台返回金币余额:" + result.getData().getCoin_num());
    Logger.log("------------------------");
    // The balance returned by the server replaces the local one rather than being added to it. The
    // user is then saved and a RechargeEven posted, so coin displays refresh alongside the stored
    // diamond count.
    user.setCoin_num(result.getData().getCoin_num());
    user.setEncourage_package(true);
    PreferencesUtil.getInstance().saveUser(user);
    RxBus.getInstance().post(new RechargeEven(user.getDiamond_num(),user.getCoin_num()));//通知更新金币显示
  }

  @Override
  public void onFailure(int code, String msg) {
    // On failure only a log line is written and the local user is left unchanged.
    Logger.log("赠送失败:code:" + code + " " + msg);
  }
}
