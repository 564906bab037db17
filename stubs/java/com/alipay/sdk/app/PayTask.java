package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's payment task (billing: not rebuilt). No payment can be made here:
 * pay answers at once that the order was not paid, in the SDK's result form, with status 4000.
 * Only a test may set another answer, through setResultForTest.
 */
public class PayTask {
    private static final String UNPAID = "resultStatus={4000};memo={订单支付失败};result={}";
    private static volatile String result = UNPAID;

    public PayTask(Activity activity) {
    }

    /** Blocking, as in the SDK: call it off the main thread. */
    public String pay(String orderInfo, boolean showLoading) {
        // Both arguments are ignored, where the SDK runs a payment.
        return result;
    }

    /** For tests only: the next answers of pay; null restores unpaid. */
    public static void setResultForTest(String answer) {
        result = answer == null ? UNPAID : answer;
    }
}
