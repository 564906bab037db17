/*
 * Performs the network and payment-SDK work for a recharge and reports each result back through
 * the view it was built with. createOrder places the order, startPay hands the returned order to
 * Alipay or WeChat Pay, and notifyPaymentUpdate queries the server for the updated user. Each
 * success moves the view to its next step, and each failure goes to view.onError. Every callback
 * checks view for null before using it.
 */
package com.ixdaren.mibo.thirdparty.thirdPay;

import android.app.Activity;
import android.text.TextUtils;

import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.listener.OnPayLintener;
import com.ixdaren.mibo.listener.WeixinPayCallback;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.thirdparty.alipay.AliPay;
import com.ixdaren.mibo.thirdparty.weixin.pay.WeixinPay;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

import java.util.HashMap;

public class ThirdPayPresenter {

    /**
     * Assigned only in the constructor; the null checks below cover a null passed there.
     */
    ThirdPayMvpView view;

    public ThirdPayPresenter(ThirdPayMvpView view) {
        this.view = view;
    }

    public void createOrder(String userId, HashMap<String, String> body) {
        HejuApplication.getInstance().getAppComponent().getDataManager().placeOrder(new SimpleSubscriber<StateDescribeBean<PayOrderBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<PayOrderBean> result) {
                Logger.log("createOrder", GsonHelper.toJson(result.getData()));
                // The order data goes straight to the view, which starts payment with it.
                if (view != null) view.onOrderCreated(result.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.log(msg);
                if (view != null) view.onError(code, msg);
            }
        }, userId, body);
    }

    public void startPay(final Activity activity, final PayOrderBean bean) {
        // Type "2" chooses Alipay; any other value, including null, goes to WeChat Pay using the
        // order's prepay id.
        if (TextUtils.equals(bean.getType(),"2")){
            new AliPay(activity).startPay(new OnPayLintener() {
                @Override
                public void onPayOrderReady(PayOrderBean orderBean) {
                    // Alipay passes back its own order object, while the WeChat branch reuses the
                    // bean captured from startPay.
                    if (view != null) view.onPaymentSuccess(orderBean);
                }

                @Override
                public void onPayFailed(String msg) {
                    // SDK failures carry no server code, so code 1 is reported with the SDK's
                    // message.
                    if (view != null) view.onError(1, msg);
                }
            },bean);
        }else {
            WeixinPay.getInstance()
                    .init(activity)
                    .pay(new WeixinPayCallback() {
                        @Override
                        public void onWeixinPaySuccess() {
                            if (view != null) view.onPaymentSuccess(bean);
                        }

                        @Override
                        public void onWeixinPayError(String error) {
                            if (view != null) view.onError(1, error);
                        }
                    }, bean.getPrepayid());
        }

    }

    /**
     * action is the server action name chosen by ThirdPay, either "Pay.UpdateDiamond" or
     * "Pay.UpdateCoin". The order number identifies the paid order, and the returned user data
     * supplies the view's new balances.
     */
    public void notifyPaymentUpdate(String userId, PayOrderBean bean, String action) {
        HejuApplication.getInstance().getAppComponent().getDataManager().queryOrder(new SimpleSubscriber<StateDescribeBean<UserBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UserBean> result) {
                Logger.log(GsonHelper.toJson(result.getData()));
                Logger.log("notifyRechargeSuccess", GsonHelper.toJson(result.getData()));
                if (view != null) view.onRechargeSuccess(result.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (view != null) view.onError(code, msg);
            }
        }, userId, bean.getOrder_no(), action);
    }
}
