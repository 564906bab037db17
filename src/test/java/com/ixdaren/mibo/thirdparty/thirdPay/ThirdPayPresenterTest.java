/*
 * Drives ThirdPayPresenter.startPay with orders made by Gson and records the view's callbacks as
 * strings. An order of type "2" is paid through PayTask, whose answer the test sets with
 * setResultForTest. With no answer set, the order ends in onError with code 1; with resultStatus
 * 9000 it reaches onPaymentSuccess with the order number. An order of type "1" ends in an error at
 * once because no WeChat client is present. tearDown clears the PayTask answer so it cannot carry
 * over into the next test.
 */
package com.ixdaren.mibo.thirdparty.thirdPay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Paying a server order: the pay client's answer decides whether the order goes on to be
 * credited (onPaymentSuccess) or ends in an error.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPayPresenterTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Each view callback adds one string, and the tests compare these strings literally.
     */
    private final ThirdPayPresenter presenter = new ThirdPayPresenter(new ThirdPayMvpView() {
        @Override
        void onRechargeSuccess(UserBean bean) {
            events.add("credited");
        }

        @Override
        void onOrderCreated(PayOrderBean bean) {
            events.add("created");
        }

        @Override
        void onPaymentSuccess(PayOrderBean bean) {
            events.add("paid " + bean.getOrder_no());
        }

        @Override
        void onError(int code, String msg) {
            events.add("error " + code + " " + msg);
        }
    });
    /**
     * A created and resumed activity, passed to startPay as the one the payment starts from.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void tearDown() {
        PayTask.setResultForTest(null);
    }

    @Test
    public void anAlipayOrderIsPaidOnlyWhenAlipayAnswers9000() throws Exception {
        // Only order_no and type are set. Type "2" is the path the test name calls Alipay.
        PayOrderBean order = new Gson().fromJson("{\"order_no\":\"A1\",\"type\":\"2\"}", PayOrderBean.class);
        presenter.startPay(activity, order);
        // This path answers later on the main looper, so the test waits, whereas the WeChat test
        // asserts straight after startPay.
        awaitEvents(1);
        assertEquals("error 1 订单支付失败", events.get(0));

        // Only a resultStatus of 9000 counts as paid.
        PayTask.setResultForTest("resultStatus={9000};memo={};result={}");
        presenter.startPay(activity, order);
        awaitEvents(2);
        assertEquals("paid A1", events.get(1));
    }

    @Test
    public void aWechatOrderEndsInAnErrorWithoutTheWechatClient() {
        presenter.startPay(activity, new Gson().fromJson("{\"order_no\":\"W1\",\"type\":\"1\",\"prepayid\":\"p\"}", PayOrderBean.class));
        assertEquals("[error 1 请安装微信客户端]", events.toString());
    }

    /**
     * Up to 500 rounds of 10 ms, about 5 s, idling the main looper each round. It fails on a
     * timeout or when more events arrived than expected.
     */
    private void awaitEvents(int count) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, events.size());
    }
}
