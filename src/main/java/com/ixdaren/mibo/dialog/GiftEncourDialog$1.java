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
 * Stores the coin balance returned by the server in the saved user, marks encourage_package as
 * true, and posts a RechargeEven event so listeners can refresh.
 */
class GiftEncourDialog$1 extends SimpleSubscriber<StateDescribeBean<SendGiftBen>> {
  final GiftEncourDialog dialog;

  GiftEncourDialog$1(GiftEncourDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(StateDescribeBean<SendGiftBen> bean) {
    UserBean userBean = PreferencesUtil.getInstance().getUser();
    Logger.d("------------------------");
    Logger.d("赠送前金币余额:" + userBean.getCoin_num());
    Logger.d("后台返回金币余额:" + bean.getData().getCoin_num());
    Logger.d("------------------------");
    // The server value replaces the local balance outright. It is not added to it.
    userBean.setCoin_num(bean.getData().getCoin_num());
    userBean.setEncourage_package(true);
    PreferencesUtil.getInstance().saveUser(userBean);
    RxBus.getInstance().post(new RechargeEven(userBean.getDiamond_num(), userBean.getCoin_num()));
  }

  @Override
  public void onFailure(int code, String msg) {
    // A failure is only logged. The user and the flag stay unchanged.
    Logger.d("赠送失败:code:" + code + " " + msg);
  }
}
