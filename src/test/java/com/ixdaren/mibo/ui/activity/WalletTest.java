/*
 * Walks a user's wallet through the app's screens under Robolectric, with one MiboServer for the
 * whole class and each test using its own phone number so balances never mix. Payments go through
 * the app's Alipay client with an answer forced by PayTask.setResultForTest, while the server
 * credits an order only once the test calls markPaid. Each test can so check that an unpaid order
 * changes nothing and a paid one is credited, both in the cached user in PreferencesUtil and in a
 * fresh login. Helpers scroll RecyclerViews to rows, read TextViews by id and find the home
 * screen's fragments.
 */
package com.ixdaren.mibo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.VeriCodeBean;
import com.ixdaren.mibo.ui.fragment.AnchorFragment;
import com.ixdaren.mibo.ui.fragment.GameFragment;
import com.ixdaren.mibo.util.GiftLoader;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.util.HashMap;
import java.util.List;

import mibo.server.MiboServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The wallet as a new user meets it: the balance, the diamond and coin price lists and the pay
 * screen they open, exchanging diamonds for coins, a paid live's ticket and VIP from the home
 * screen, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static final String CONCERT = "周末演唱会";
    /**
     * Shared by every test and by the static payment helpers; started once per class, so users and
     * orders from earlier tests stay on it.
     */
    private static MiboServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeScreens() {
        // Only screens are closed between tests; the server keeps running.
        Host.closeAll();
    }

    @Test
    public void theBalanceShowsTheCoinsThatExchangesAdd() throws Exception {
        UserBean me = newUser("13700000001");
        paid(me, "1"); // 60 diamonds
        Host.login("13700000001", "123456");
        Activity home = Host.launch(MyHomepageActivity.class, null);
        Host.run(1000);
        // The homepage shows the server's balances: no coins yet, and the 60 diamonds paid for
        // before the first sign-in.
        assertEquals("米币\n0", text(home, R.id.tv_my_balance));
        assertEquals("米钻\n60", text(home, R.id.tv_my_diamond));
        Host.click(home.findViewById(R.id.rl_my_balance));
        Activity balance = launchNext();
        assertEquals("0", text(balance, R.id.tv_mibi_num));
        assertTrue(text(balance, R.id.tv_gain_mibi_desc).contains("米币可用于送礼物"));

        Host.click(balance.findViewById(R.id.bt_exchange_mibi));
        Activity exchange = launchNext();
        assertEquals("60", text(exchange, R.id.tv_all_diamond_num));
        exchange(exchange, 0); // 10 diamonds for 10000 coins
        assertEquals("恭喜您兑换成功", Host.toast());
        assertEquals("50", text(exchange, R.id.tv_all_diamond_num));
        exchange(exchange, 1); // 50 diamonds for 52000 coins
        assertEquals("0", text(exchange, R.id.tv_all_diamond_num));
        // 100 diamonds: more than there are, the app offers a recharge instead
        click(exchange, R.id.list_exchange, 2, R.id.li_exchange);
        Dialog low = ShadowDialog.getLatestDialog();
        assertEquals("您的米钻已不足，是否充值？", text(low, R.id.dialog_heju_msg));
        Host.click(low.findViewById(R.id.dialog_heju_config));
        assertEquals(MyDiamondActivity.class, launchNext().getClass());

        // back on the balance
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(balance);
        assertEquals("6.2万", text(balance, R.id.tv_mibi_num));
        // A fresh login reads the server's totals, so both exchanges are shown to have been
        // applied there and not only in the app.
        UserBean after = Host.login("13700000001", "123456");
        assertEquals("0", after.getDiamond_num());
        assertEquals("62000", after.getCoin_num());
    }

    @Test
    public void aDiamondPackIsOrderedAndCreditedOnlyOncePaid() throws Exception {
        UserBean me = Host.register(server, "13700000002", "123456");
        Activity home = Host.launch(MyHomepageActivity.class, null);
        Host.run(1000);
        Host.click(home.findViewById(R.id.rl_my_diamond));
        Activity diamonds = launchNext();
        // Four packs are listed; position 1 is the 300-diamond pack that the pay screen describes
        // next.
        assertEquals(4, ((RecyclerView) diamonds.findViewById(R.id.list_price)).getAdapter().getItemCount());
        click(diamonds, R.id.list_price, 1, R.id.rl_buy);
        Activity pay = launchNext();
        assertEquals("充值300钻石  赠送1000米币", text(pay, R.id.tv_desc));
        assertEquals("立即支付  \uffe530", text(pay, R.id.btn_pay));

        Host.click(pay.findViewById(R.id.btn_pay));
        // The first tap pays with WeChat, which is not installed here, so the app shows an install
        // hint, yet an order has already been placed, as the check below shows.
        Host.run(500);
        assertEquals("请安装微信客户端", Host.toast());
        String wechatOrder = server.lastOrder(me.getId());
        Host.click(pay.findViewById(R.id.rl_ali_pay));
        Host.click(pay.findViewById(R.id.btn_pay));
        Host.run(500);
        // Alipay without a forced answer fails, and this attempt places a second order with a new
        // number, compared against the WeChat one below.
        assertEquals("订单支付失败", Host.toast());
        String aliOrder = server.lastOrder(me.getId());
        assertTrue(wechatOrder != null && !wechatOrder.equals(aliOrder));
        // Neither failed attempt credited anything on the server.
        assertEquals("0", Host.login("13700000002", "123456").getDiamond_num());

        payPaid(pay, me);
        assertEquals("充值成功", Host.toast());
        assertTrue(pay.isFinishing());
        // The cached user already holds the 300 diamonds after the success, without a new login.
        assertEquals("300", PreferencesUtil.getInstance().getUser().getDiamond_num());
        UserBean after = Host.login("13700000002", "123456");
        assertEquals("300", after.getDiamond_num());
        // 21000 is the 1000-coin bonus named on the pay screen plus 20000 from the first-charge
        // package.
        assertEquals("21000", after.getCoin_num()); // the bonus and the first-charge package
    }

    @Test
    public void aCoinPackIsPaidOnThePayScreenAndCreditedOnlyOncePaid() throws Exception {
        UserBean me = Host.register(server, "13700000003", "123456");
        Activity balance = Host.launch(MyBalaceActivity.class, null);
        Host.run(500);
        Host.click(balance.findViewById(R.id.bt_recharge_mibi));
        Activity coins = launchNext();
        // Row 1 is the pack marked hot; row 2 is checked below as one that is not.
        View hot = row(coins, R.id.list_price, 1);
        assertEquals("30.0万米币 送3.0万", text(hot, R.id.tv_topup_coin));
        assertEquals("VIP额外赠送3.0万米币", text(hot, R.id.tv_vip_give));
        assertEquals(View.VISIBLE, hot.findViewById(R.id.img_hot).getVisibility());
        View big = row(coins, R.id.list_price, 2);
        assertEquals("98.0万米币 送15.0万", text(big, R.id.tv_topup_coin));
        assertEquals(View.GONE, big.findViewById(R.id.img_hot).getVisibility());
        Host.click(big.findViewById(R.id.rl_buy));
        Activity pay = launchNext();
        assertEquals("充值98.0万米币  赠送15.0万米币", text(pay, R.id.tv_desc));
        assertEquals("\uffe598", text(pay, R.id.tv_price));

        payPaid(pay, me);
        assertEquals("充值成功", Host.toast());
        // The cached user holds 980000 + 150000 = 1130000 coins; the server's 1150000 adds 20000
        // for the first-charge package, as in the diamond-pack test.
        assertEquals("1130000", PreferencesUtil.getInstance().getUser().getCoin_num());
        assertEquals("1150000", Host.login("13700000003", "123456").getCoin_num()); // and the first-charge package
    }

    @Test
    public void theServerCreditsOnlyPaidOrdersAndSpendsOnlyWhatItHolds() throws Exception {
        UserBean me = Host.register(server, "13700000004", "123456");
        // Alipay answers paid, but no payment notice reached the server: nothing is credited.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        intent.putExtra("key_price", "6");
        intent.putExtra("key_diamond_num", "60");
        intent.putExtra("extra_num", "0");
        intent.putExtra("key_operation_value", "1");
        intent.putExtra("recharge_type", "1");
        Activity pay = Host.launch(PayActivity.class, intent);
        assertEquals("充值60钻石", text(pay, R.id.tv_desc));
        Host.click(pay.findViewById(R.id.rl_ali_pay));
        // Forces the same paid answer that paidOnTap uses, but no markPaid follows, so the server
        // still holds the order as unpaid.
        PayTask.setResultForTest("resultStatus={9000};memo={};result={}");
        try {
            Host.click(pay.findViewById(R.id.btn_pay));
            Host.run(500);
        } finally {
            PayTask.setResultForTest(null);
        }
        // The server still has the order unpaid, so the screen stays open and the cached user
        // gains nothing.
        assertEquals("订单未支付", Host.toast());
        assertFalse(pay.isFinishing());
        assertEquals("0", PreferencesUtil.getInstance().getUser().getDiamond_num());

        // The app believes in 60 diamonds the server doesn't hold: the server refuses the exchange.
        UserBean stale = PreferencesUtil.getInstance().getUser();
        stale.setDiamond_num("60");
        PreferencesUtil.getInstance().saveUser(stale);
        Activity exchange = Host.launch(ExchangeCoinActivity.class, null);
        Host.run(500);
        exchange(exchange, 0);
        assertEquals("米钻余额不足", Host.toast());
        // The screen keeps showing the cached 60, and the login shows that no coins were credited.
        assertEquals("60", text(exchange, R.id.tv_all_diamond_num));
        assertEquals("0", Host.login("13700000004", "123456").getCoin_num());
    }

    @Test
    public void aPaidLivesTicketWantsItsInviteCodeOrDiamondsTheServerHolds() throws Exception {
        UserBean me = Host.register(server, "13700000005", "123456");
        AppCompatActivity home = Host.launch(HomeActivity.class, null);
        Host.run(1000);
        // Paying by invite code with the field left empty is stopped in the app with a prompt.
        Host.click(openTicket(home).findViewById(R.id.trailer_incode_pay));
        assertEquals("请输入邀请码", Host.toast());

        // Too few diamonds: the app offers a recharge.
        Dialog ticket = openTicket(home);
        assertEquals("当前剩余米钻: 0", text(ticket, R.id.trailer_diam_low));
        Host.click(ticket.findViewById(R.id.trailer_pay));
        Dialog low = ShadowDialog.getLatestDialog();
        assertEquals("您的米钻已不足，是否充值？", text(low, R.id.dialog_heju_msg));
        Host.click(low.findViewById(R.id.dialog_heju_config));
        assertEquals(MyDiamondActivity.class, launchNext().getClass());

        // Diamonds the app believes in but the server doesn't hold: the server refuses.
        UserBean stale = PreferencesUtil.getInstance().getUser();
        stale.setDiamond_num("5");
        PreferencesUtil.getInstance().saveUser(stale);
        // The cached 5 diamonds let the pay request go out; the server, holding 0, refuses it, and
        // the row's button and the server's is_pay stay as they were.
        Host.click(openTicket(home).findViewById(R.id.trailer_pay));
        Host.run(500);
        assertEquals("购买失败", Host.toast());
        assertEquals("购买", text(row(home, CONCERT), R.id.item_livelist_pay));
        assertFalse(concert(me).isIs_pay());

        // The invite code the anchor gave: a ticket for no diamonds.
        ticket = openTicket(home);
        ((EditText) ticket.findViewById(R.id.trailer_incode)).setText(concert(me).getInvite_code());
        Host.click(ticket.findViewById(R.id.trailer_incode_pay));
        Host.run(500);
        assertEquals("购买成功", Host.toast());
        assertEquals("已购买", text(row(home, CONCERT), R.id.item_livelist_pay));
        assertTrue(concert(me).isIs_pay());
        // Still 0 diamonds on the server: the ticket bought by code cost nothing.
        assertEquals("0", Host.login("13700000005", "123456").getDiamond_num());
    }

    @Test
    public void theVipPackIsBoughtOnlyOncePaidAndAVipTakesTheDaysPackageOnce() throws Exception {
        UserBean me = Host.register(server, "13700000006", "123456");
        AppCompatActivity home = Host.launch(HomeActivity.class, null);
        Host.run(1000);

        // With no coins, the VIP button first offers the encouragement package; receiving it
        // grants 10000 coins and then leaves the VIP pack dialog as the latest one.
        Host.click(vipButton(home));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_receive));
        Host.run(500);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertEquals("10000", PreferencesUtil.getInstance().getUser().getCoin_num()); // the encouragement package
        Host.click(vip.findViewById(R.id.dialog_gift_en_wx));
        Host.run(500);
        assertEquals("请安装微信客户端", Host.toast());
        Host.click(vip.findViewById(R.id.dialog_gift_en_ali));
        Host.run(500);
        assertEquals("订单支付失败", Host.toast());
        // Both failed payments leave the server's VIP level at 0.
        assertEquals("0", Host.login("13700000006", "123456").getVip_level());

        paidOnTap(me, vip.findViewById(R.id.dialog_gift_en_ali));
        assertEquals("恭喜充值成功!", Host.toast());
        assertEquals("1", Host.login("13700000006", "123456").getVip_level());
        // The cached level follows the server's when the user's homepage loads.
        Host.launch(MyHomepageActivity.class, null);
        Host.run(1000);

        // Now a VIP, the button offers the daily package, 100000 coins at VIP1.
        Host.click(vipButton(home));
        Host.run(500);
        Dialog gift = ShadowDialog.getLatestDialog();
        assertEquals("尊贵的VIP1，您今日可领取100000米币", text(gift, R.id.tv_vip_gift_desc));
        Host.click(gift.findViewById(R.id.btn_receive));
        Host.run(500);
        // 130000 is 10000 from the encouragement package, 100000 from the daily one, and 20000
        // more credited between the two.
        assertEquals("130000", PreferencesUtil.getInstance().getUser().getCoin_num());
        Host.click(vipButton(home));
        Host.run(500);
        gift = ShadowDialog.getLatestDialog();
        assertEquals("尊贵的VIP1，今日礼包已领取", text(gift, R.id.tv_vip_gift_desc));
        assertEquals("明日再来", text(gift, R.id.btn_receive));
        // The server's total is still 130000, so the second open did not pay the package twice.
        assertEquals("130000", Host.login("13700000006", "123456").getCoin_num());
    }

    @Test
    public void aGiftLeavingFewCoinsOffersTheEncouragementPackageThenTheVipPack() throws Exception {
        UserBean me = newUser("13700000007");
        paid(me, "1"); // 60 diamonds
        Host.login("13700000007", "123456");
        // Clearing the flag and rerunning the app's background start reloads the gift catalogue,
        // so the room's gift panel has entries to list.
        GiftLoader.loaded = false; // the gift catalogue, as the app's start loads it
        HejuApplication.getInstance().startBackgroundInit();
        Host.await(() -> GiftLoader.loaded);
        AppCompatActivity home = Host.launch(HomeActivity.class, null);
        Host.run(1000);
        Host.click(row(home, "晚间聊天室").findViewById(R.id.item_livelist_img));
        Host.run(500);
        Activity room = launchNext();
        Host.run(1000);
        Host.click(room.findViewById(R.id.fm_live_gift));
        RecyclerView gifts = room.findViewById(R.id.item_gift_panel);
        // Selects the rose by scanning the panel's laid-out children for its label.
        for (int i = 0; i < gifts.getChildCount(); i++) {
            if (text(gifts.getChildAt(i), R.id.item_gift_panel_exp).equals("玫瑰")) {
                Host.click(gifts.getChildAt(i));
            }
        }
        Host.click(room.findViewById(R.id.gift_send));
        Host.click(room.findViewById(R.id.gift_close));
        // The offer appears only after the gift has gone through, so the test polls until the
        // latest dialog is the encouragement one.
        Host.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gift_en_note) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得鼓励礼包，米币已发放到您的账户！", text(offer, R.id.dialog_gift_en_note));
        Host.click(offer.findViewById(R.id.dialog_gift_en_ali));
        Host.run(500);
        assertEquals("订单支付失败", Host.toast());
        UserBean after = Host.login("13700000007", "123456");
        // 60 - 1 = 59 diamonds for the one rose sent; the 10000 coins are the encouragement
        // package; the failed Alipay payment left the VIP level at 0.
        assertEquals("59", after.getDiamond_num());
        assertEquals("10000", after.getCoin_num());
        assertEquals("0", after.getVip_level());
    }

    /** Pays on the pay screen with Alipay answering paid, once the server has the order's payment notice. */
    private static void payPaid(Activity pay, UserBean user) throws Exception {
        Host.click(pay.findViewById(R.id.rl_ali_pay));
        paidOnTap(user, pay.findViewById(R.id.btn_pay));
    }

    /** A tap that pays with Alipay answering paid, once the server has the new order's payment notice. */
    private static void paidOnTap(UserBean user, View button) throws Exception {
        // The number of the last order before the tap lets the loop tell when a new order exists.
        String before = server.lastOrder(user.getId());
        PayTask.setResultForTest("resultStatus={9000};memo={};result={}");
        try {
            button.performClick();
            // Polls up to 500 times at 10 ms, about five seconds, until lastOrder is non-null and
            // differs from before; on timeout, whatever lastOrder then returns is marked paid.
            for (int i = 0; i < 500 && (server.lastOrder(user.getId()) == null || server.lastOrder(user.getId()).equals(before)); i++) {
                Thread.sleep(10); // the order is placed; the app waits on the main looper for the reply
            }
            // Marked paid before the main looper runs on, so the app's steps after Alipay's answer
            // find the order paid.
            server.markPaid(server.lastOrder(user.getId()));
            Host.run(1000);
        } finally {
            PayTask.setResultForTest(null);
        }
    }

    /** Takes the exchange at a position and confirms it. */
    private static void exchange(Activity exchange, int position) throws Exception {
        click(exchange, R.id.list_exchange, position, R.id.li_exchange);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_heju_config));
        Host.run(500);
    }

    private static Activity launchNext() throws Exception {
        Activity next = Host.launchNext();
        Host.run(500);
        return next;
    }

    /** An account not yet signed in on this device (paid for before its first sign-in). */
    private static UserBean newUser(String phone) throws Exception {
        // Requests a code, takes every digit of the server's last message to that phone as the
        // code, verifies it and registers, all through the app's data manager and none of its
        // screens.
        Host.<VeriCodeBean>call(s -> Host.dataManager().getVerifyCode(s, phone, 1));
        String code = server.lastSms(phone).replaceAll("\\D", "");
        Host.<String>call(s -> Host.dataManager().doVerifyCode(s, 1, phone, code));
        return Host.<UserBean>call(s -> Host.dataManager().register(s, 1, phone, "123456")).data;
    }

    /** A diamond pack ordered and paid (the payment provider's notice is the test's own call). */
    private static void paid(UserBean user, String item) throws Exception {
        HashMap<String, String> order = new HashMap<>();
        // The order fields as the app's data manager receives them; item picks the pack, and the
        // callers' "1" is the 60-diamond pack.
        order.put("key_pay_tyep", "2");
        order.put("key_price", "600");
        order.put("key_operation_id", "1");
        order.put("key_operation_value", item);
        PayOrderBean bean = Host.<PayOrderBean>call(s -> Host.dataManager().placeOrder(s, user.getId(), order)).data;
        // The test marks the order paid itself, so the diamonds are on the server before the
        // user's first sign-in.
        server.markPaid(bean.getOrder_no());
    }

    /** Taps the concert's picture on the home list, which opens its ticket while it is unpaid. */
    private static Dialog openTicket(AppCompatActivity home) throws Exception {
        Host.click(row(home, CONCERT).findViewById(R.id.item_livelist_img));
        Host.run(500);
        return ShadowDialog.getLatestDialog();
    }

    /** A live's row on the home list, scrolled to as a user would. */
    private static View row(AppCompatActivity home, String name) throws Exception {
        RecyclerView lives = (RecyclerView) fragment(home, AnchorFragment.class).findViewById(R.id.swipe_target);
        // Starts at adapter position 1 and scrolls each position into view so its holder is bound,
        // since findViewHolderForAdapterPosition returns null for a position not laid out.
        for (int i = 1; i < lives.getAdapter().getItemCount(); i++) {
            lives.scrollToPosition(i);
            Host.run(20);
            View row = lives.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(text(row, R.id.item_livelist_note))) {
                return row;
            }
        }
        throw new AssertionError("no " + name + " on the list");
    }

    private static LiveListBean concert(UserBean viewer) throws Exception {
        // Reads the live list through the data manager, so is_pay and the invite code come from
        // the server rather than from the screen.
        for (LiveListBean live : Host.<List<LiveListBean>>call(s -> Host.dataManager().getLiveList(s, viewer.getId(), 1, 20)).data) {
            if (CONCERT.equals(live.getLive_name())) {
                return live;
            }
        }
        throw new AssertionError("no " + CONCERT);
    }

    private static View vipButton(AppCompatActivity home) {
        return fragment(home, GameFragment.class).findViewById(R.id.li_home_vip);
    }

    private static View fragment(AppCompatActivity home, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the given type; an absent type fails
        // the test.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Each text overload casts the found view to TextView, so an id of another kind fails with
     * ClassCastException and a missing one with NullPointerException.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at a position of a list, scrolled to as a user would. */
    private static View row(Activity activity, int list, int position) throws Exception {
        RecyclerView view = activity.findViewById(list);
        // Scrolls, then runs the looper 50 ms so the row is laid out before its holder is looked
        // up.
        view.scrollToPosition(position);
        Host.run(50);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Activity activity, int list, int position, int id) throws Exception {
        Host.click(row(activity, list, position).findViewById(id));
    }
}
