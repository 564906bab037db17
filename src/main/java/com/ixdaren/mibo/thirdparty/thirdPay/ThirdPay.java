/*
 * Drives one recharge from order creation to balance update. createOrder asks the presenter to
 * place an order, the presenter calls back onOrderCreated to launch payment, onPaymentSuccess asks
 * the server to apply the payment, and onRechargeSuccess copies the new balances into the stored
 * user, broadcasts them on RxBus and tells the caller. A failure at any of these steps arrives at
 * onError, which hands the message to the PayCallback. rechargeType, captured in createOrder, is
 * the state carried between steps and picks the server action.
 */
package com.ixdaren.mibo.thirdparty.thirdPay;

import android.app.Activity;
import android.text.TextUtils;

import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.bean.SendGiftBen;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.event.RechargeEven;
import com.ixdaren.mibo.listener.PayCallback;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.util.HashMap;

public class ThirdPay extends ThirdPayMvpView {

    private Activity               activity;
    private ThirdPayPresenter      presenter;
    private String                 rechargeType;

    private PayCallback callback;

    public ThirdPay(Activity activity,PayCallback callback) {
        this.activity = activity;
        presenter = new ThirdPayPresenter(this);
        this.callback = callback;
    }

    public void createOrder(String userId, HashMap<String, String> body) {
        presenter.createOrder(userId, body);
        // Kept for onPaymentSuccess: "1" selects the diamond update, and any other value,
        // including a missing key (null), selects the coin update.
        rechargeType = body.get("recharge_type");
    }

    @Override
    void onRechargeSuccess(UserBean bean) {
        Logger.log(GsonHelper.toJson(bean));
        UserBean user = PreferencesUtil.getInstance().getUser();
        user.setDiamond_num(bean.getDiamond_num());
        user.setCoin_num(bean.getCoin_num());
        if (!user.isFirst_charge_package()) {  //  判断是否首次充值 若是,调用接口赠送礼物
            // The flag is set and saved below whatever the outcome of sendPackage, so the gift is
            // requested at most once for the stored user.
            user.setFirst_charge_package(true);
            HejuApplication.getInstance().getAppComponent().getDataManager().sendPackage(new SimpleSubscriber<StateDescribeBean<SendGiftBen>>() {
                @Override
                public void onSuccess(StateDescribeBean<SendGiftBen> result) {
                    Logger.log("回调成功");
                }

                @Override
                public void onFailure(int code, String msg) {
                    Logger.log("回调失败：" + msg);
                }
            }, PreferencesUtil.getInstance().getUser().getId(), "1");
        }
        PreferencesUtil.getInstance().saveUser(user);
        // Subscribers receive the server's new diamond and coin counts, not increments.
        RechargeEven rechargeSuccessEvent = new RechargeEven(bean.getDiamond_num(), bean.getCoin_num());
        RxBus.getInstance().post(rechargeSuccessEvent);
        if (callback!=null) callback.onPaySuccess();
    }

    @Override
    void onOrderCreated(PayOrderBean bean) {
        presenter.startPay(activity, bean);
    }

    @Override
    void onPaymentSuccess(PayOrderBean bean) {
        // TextUtils.equals tolerates a null rechargeType and then falls to the coin branch.
        if (TextUtils.equals(rechargeType, "1")) {
            presenter.notifyPaymentUpdate(PreferencesUtil.getInstance().getUser().getId(), bean, "Pay.UpdateDiamond");
            Logger.log("dev","支付完成");
        } else {
            presenter.notifyPaymentUpdate(PreferencesUtil.getInstance().getUser().getId(), bean, "Pay.UpdateCoin");
        }
    }

    @Override
    void onError(int code, String msg) {
        callback.onPayError(msg);
    }

}
