package com.ixdaren.mibo.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.VeriCodeBean;
import com.ixdaren.mibo.ui.activity.HomeActivity;
import com.ixdaren.mibo.ui.activity.MyHomepageActivity;
import com.ixdaren.mibo.ui.fragment.GameFragment;
import com.ixdaren.mibo.util.PreferencesUtil;

import mibo.server.MiboServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * VIP from the home screen's VIP button: a user who is not VIP is offered the VIP pack, paid
 * through the billing stand-in, and a VIP takes the day's coin package once.
 */
@RunWith(RobolectricTestRunner.class)
public class VipDialogTest {
    private static MiboServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theVipPackIsBoughtOnlyOncePaidAndAVipTakesTheDaysPackageOnce() throws Exception {
        UserBean me = newUser("13700000021");
        Host.login("13700000021", "123456");
        AppCompatActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.run(1000);

        Host.click(vipButton(home));
        Dialog offer = ShadowDialog.getLatestDialog();
        Host.click(offer.findViewById(R.id.btn_receive));
        Host.run(500);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertEquals("10000", PreferencesUtil.getInstance().getUser().getCoin_num()); // the encouragement package
        Host.click(vip.findViewById(R.id.dialog_gift_en_wx));
        Host.run(500);
        assertEquals("请安装微信客户端", Host.toast());
        Host.click(vip.findViewById(R.id.dialog_gift_en_ali));
        Host.run(500);
        assertEquals("订单支付失败", Host.toast());
        assertEquals("0", Host.login("13700000021", "123456").getVip_level());

        PayTask.setResultForTest("resultStatus={9000};memo={};result={}");
        try {
            String unpaid = server.lastOrder(me.getId());
            vip.findViewById(R.id.dialog_gift_en_ali).performClick();
            for (int i = 0; i < 500 && unpaid.equals(server.lastOrder(me.getId())); i++) {
                Thread.sleep(10); // the order is placed; the app waits on the main looper for the reply
            }
            server.markPaid(server.lastOrder(me.getId()));
            Host.run(1000);
        } finally {
            PayTask.setResultForTest(null);
        }
        assertEquals("恭喜充值成功!", Host.toast());
        assertEquals("1", Host.login("13700000021", "123456").getVip_level());
        // The cached level follows the server's when the user's homepage loads.
        Robolectric.buildActivity(MyHomepageActivity.class).setup();
        Host.run(1000);

        Host.click(vipButton(home));
        Host.run(500);
        Dialog gift = ShadowDialog.getLatestDialog();
        assertEquals("尊贵的VIP1，您今日可领取100000米币", text(gift, R.id.tv_vip_gift_desc));
        Host.click(gift.findViewById(R.id.btn_receive));
        Host.run(500);
        assertEquals("130000", PreferencesUtil.getInstance().getUser().getCoin_num());
        Host.click(vipButton(home));
        Host.run(500);
        gift = ShadowDialog.getLatestDialog();
        assertEquals("尊贵的VIP1，今日礼包已领取", text(gift, R.id.tv_vip_gift_desc));
        assertEquals("明日再来", text(gift, R.id.btn_receive));
        assertEquals("130000", Host.login("13700000021", "123456").getCoin_num());
    }

    private static View vipButton(AppCompatActivity home) throws Exception {
        View button = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            button = fragment instanceof GameFragment ? fragment.getView().findViewById(R.id.li_home_vip) : button;
        }
        return button;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static UserBean newUser(String phone) throws Exception {
        Host.<VeriCodeBean>call(s -> Host.dataManager().getVerifyCode(s, phone, 1));
        String code = server.lastSms(phone).replaceAll("\\D", "");
        Host.<String>call(s -> Host.dataManager().doVerifyCode(s, 1, phone, code));
        return Host.<UserBean>call(s -> Host.dataManager().register(s, 1, phone, "123456")).data;
    }
}
