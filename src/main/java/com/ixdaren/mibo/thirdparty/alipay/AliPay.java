package com.ixdaren.mibo.thirdparty.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.listener.OnPayLintener;
import com.ixdaren.mibo.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays a server order with Alipay: the pay task runs off the main thread and its answer comes
 * back on it, status 9000 as paid and anything else as failed with Alipay's memo.
 */
public class AliPay {
    private final Activity activity;

    public AliPay(Activity activity) {
        this.activity = activity;
    }

    /**
     * The listener is always called on the main thread, with the same bean on success.
     */
    public void startPay(final OnPayLintener listener, final PayOrderBean bean) {
        HejuApplication.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The pay call waits until the user is done in Alipay, so it runs on the app's
                // executor and not on the main thread.
                final Map<String, String> result = parse(new PayTask(activity).pay(bean.getOrder_no(), true));
                Logger.log("AliPay", result.toString());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only status 9000 counts as paid. A missing status fails too, and then
                        // the memo may be null.
                        if ("9000".equals(result.get("resultStatus"))) {
                            listener.onPayOrderReady(bean);
                        } else {
                            listener.onPayFailed(result.get("memo"));
                        }
                    }
                });
            }
        });
    }

    /** Alipay's answer is key={value} pairs separated by ';'. */
    private static Map<String, String> parse(String answer) {
        Map<String, String> map = new HashMap<>();
        // For example, "resultStatus={9000};memo={}" gives resultStatus to 9000 and memo to "".
        // Pieces without "={" or a closing "}" are dropped.
        for (String pair : answer.split(";")) {
            int eq = pair.indexOf("={");
            if (eq > 0 && pair.endsWith("}")) {
                map.put(pair.substring(0, eq), pair.substring(eq + 2, pair.length() - 1));
            }
        }
        return map;
    }
}
