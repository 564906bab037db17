package com.ixdaren.mibo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.VeriCodeBean;
import com.ixdaren.mibo.ui.activity.HomeActivity;
import com.ixdaren.mibo.ui.activity.MyDiamondActivity;
import com.ixdaren.mibo.ui.fragment.AnchorFragment;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.util.HashMap;
import java.util.List;

import mibo.server.MiboServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * A paid live on the home list: its ticket is bought from the diamond balance, or taken with the
 * live's invite code, as the ticket dialog checks them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TrailerDialogTest {
    private static final String CONCERT = "周末演唱会";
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
    public void aTicketIsTakenWithTheInviteCodeOrBoughtFromTheBalance() throws Exception {
        UserBean rich = newUser("13700000011");
        paid(rich, "1"); // 60 diamonds
        UserBean invited = newUser("13700000012");
        Host.login("13700000012", "123456");
        AppCompatActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.run(1000);
        Dialog ticket = openTicket(home);
        assertEquals(CONCERT, text(ticket, R.id.trailer_note));
        assertEquals("2", text(ticket, R.id.trailer_diam));
        assertEquals("当前剩余米钻: 0", text(ticket, R.id.trailer_diam_low));
        ((EditText) ticket.findViewById(R.id.trailer_incode)).setText(concert(invited).getInvite_code());
        Host.click(ticket.findViewById(R.id.trailer_incode_pay));
        Host.run(500);
        assertEquals("购买成功", Host.toast());
        assertEquals("已购买", text(row(home), R.id.item_livelist_pay));
        assertTrue(concert(invited).isIs_pay());
        assertEquals("0", Host.login("13700000012", "123456").getDiamond_num());

        Host.login("13700000011", "123456");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.run(1000);
        assertEquals("已售1人", text(row(home), R.id.item_livelist_pople));
        ticket = openTicket(home);
        assertEquals("当前剩余米钻: 60", text(ticket, R.id.trailer_diam_low));
        Host.click(ticket.findViewById(R.id.trailer_pay));
        Host.run(500);
        assertEquals("购买成功", Host.toast());
        assertEquals("58", PreferencesUtil.getInstance().getUser().getDiamond_num());
        assertEquals("58", Host.login("13700000011", "123456").getDiamond_num());
        assertTrue(concert(rich).isIs_pay());
    }

    @Test
    public void noTicketWithoutTheRightCodeOrEnoughDiamonds() throws Exception {
        UserBean me = newUser("13700000013");
        Host.login("13700000013", "123456");
        AppCompatActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.run(1000);
        Host.click(openTicket(home).findViewById(R.id.trailer_incode_pay));
        assertEquals("请输入邀请码", Host.toast());
        Dialog ticket = openTicket(home);
        ((EditText) ticket.findViewById(R.id.trailer_incode)).setText("x" + concert(me).getInvite_code());
        Host.click(ticket.findViewById(R.id.trailer_incode_pay));
        assertEquals("邀请码错误", Host.toast());

        // Too few diamonds: the app offers a recharge.
        Host.click(openTicket(home).findViewById(R.id.trailer_pay));
        Dialog low = ShadowDialog.getLatestDialog();
        assertEquals("您的米钻已不足，是否充值？", text(low, R.id.dialog_heju_msg));
        Host.click(low.findViewById(R.id.dialog_heju_config));
        assertEquals(MyDiamondActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Diamonds the app believes in but the server doesn't hold: the server refuses.
        UserBean stale = PreferencesUtil.getInstance().getUser();
        stale.setDiamond_num("5");
        PreferencesUtil.getInstance().saveUser(stale);
        Host.click(openTicket(home).findViewById(R.id.trailer_pay));
        Host.run(500);
        assertEquals("购买失败", Host.toast());
        assertEquals("购买", text(row(home), R.id.item_livelist_pay));
        assertFalse(concert(me).isIs_pay());
    }

    /** Taps the concert's picture on the home list, which opens its ticket while it is unpaid. */
    private static Dialog openTicket(AppCompatActivity home) throws Exception {
        Host.click(row(home).findViewById(R.id.item_livelist_img));
        Host.run(500);
        return ShadowDialog.getLatestDialog();
    }

    /** The concert's row, scrolled to as a user would. */
    private static View row(AppCompatActivity home) {
        RecyclerView lives = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            lives = fragment instanceof AnchorFragment ? (RecyclerView) fragment.getView().findViewById(R.id.swipe_target) : lives;
        }
        for (int i = 1; i < lives.getAdapter().getItemCount(); i++) {
            lives.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = lives.findViewHolderForAdapterPosition(i).itemView;
            if (CONCERT.equals(text(row, R.id.item_livelist_note))) {
                return row;
            }
        }
        throw new AssertionError("no " + CONCERT + " on the list");
    }

    private static LiveListBean concert(UserBean viewer) throws Exception {
        for (LiveListBean live : Host.<List<LiveListBean>>call(s -> Host.dataManager().getLiveList(s, viewer.getId(), 1, 20)).data) {
            if (CONCERT.equals(live.getLive_name())) {
                return live;
            }
        }
        throw new AssertionError("no " + CONCERT);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static UserBean newUser(String phone) throws Exception {
        Host.<VeriCodeBean>call(s -> Host.dataManager().getVerifyCode(s, phone, 1));
        String code = server.lastSms(phone).replaceAll("\\D", "");
        Host.<String>call(s -> Host.dataManager().doVerifyCode(s, 1, phone, code));
        return Host.<UserBean>call(s -> Host.dataManager().register(s, 1, phone, "123456")).data;
    }

    /** A diamond pack ordered and paid (the payment provider's notice is the test's own call). */
    private static void paid(UserBean user, String item) throws Exception {
        HashMap<String, String> order = new HashMap<>();
        order.put("key_pay_tyep", "2");
        order.put("key_price", "600");
        order.put("key_operation_id", "1");
        order.put("key_operation_value", item);
        PayOrderBean bean = Host.<PayOrderBean>call(s -> Host.dataManager().placeOrder(s, user.getId(), order)).data;
        server.markPaid(bean.getOrder_no());
    }
}
