/*
 * Callbacks the presenter uses to report each payment stage; the methods are package-private, so
 * only classes in this package can implement them.
 */
package com.ixdaren.mibo.thirdparty.thirdPay;

import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.bean.UserBean;

public abstract class ThirdPayMvpView {

    abstract void onRechargeSuccess(UserBean bean);

    abstract void onOrderCreated(PayOrderBean bean);

    abstract void onPaymentSuccess(PayOrderBean bean);

    abstract void onError(int code, String msg);

}
