/*
 * Runs the real HomeActivity through Host helpers against one MiboServer started for the whole
 * class, and closes everything after each test. The test signs in a user, switches to the game
 * tab, finds the draw entry in GameFragment's list and opens the wheel dialog twice. The first
 * spin is free; the second follows a diamond order placed through DataManager and marked paid on
 * the server. After each spin, the prize dialog's text is matched against a fixed prize table. The
 * saved user's balances are then checked against the starting values plus that prize.
 */
package com.ixdaren.mibo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.LotteryBean;
import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.ui.activity.HomeActivity;
import com.ixdaren.mibo.ui.fragment.GameFragment;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.util.HashMap;

import mibo.server.MiboServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The daily wheel, as the game tab's 抽奖 opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LuckyDialogTest {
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
    public void closeAll() {
        Host.closeAll();
    }

    @Test
    public void theFreeSpinThenAPaidOneEachWinWhatTheServerDrew() throws Exception {
        UserBean user = Host.switchTo("13900000003", "123456");
        HomeActivity home = Host.launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabLayout);
        // The TabLayout's first child holds the tab views; its second child is the game tab.
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        RecyclerView list = null;
        // The game list is the GameFragment's RecyclerView with id swipe_target; if no
        // GameFragment is attached, list stays null and the next line fails.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameFragment) {
                list = (RecyclerView) fragment.getView().findViewById(R.id.swipe_target);
            }
        }
        // The draw entry sits in the first row of that list.
        View draw = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.li_draw);

        // Today's spin is free: no price shows; a second tap while the wheel turns is told to wait.
        Dialog wheel = open(draw);
        assertEquals(View.GONE, wheel.findViewById(R.id.tv_price).getVisibility());
        Host.click(wheel.findViewById(R.id.id_start_btn));
        Host.click(wheel.findViewById(R.id.id_start_btn));
        assertEquals("请耐心等待本次抽奖结果", Host.toast());
        // The free spin expects this user to start from 0 coins and 0 diamonds before the prize.
        spin(wheel, user, 0, 0);

        // The next costs 10 diamonds: bought first, then spun on a wheel that shows its price.
        HashMap<String, String> order = new HashMap<>();
        // Order fields keyed as the DataManager order call takes them: pay type 2, price 600,
        // operation 1 with value 1.
        order.put("key_pay_tyep", "2");
        order.put("key_price", "600");
        order.put("key_operation_id", "1");
        order.put("key_operation_value", "1");
        Host.<PayOrderBean>call(s -> Host.dataManager().placeOrder(s, user.getId(), order));
        // The server marks the user's latest order paid; a fresh login then returns the updated
        // balances, which become the base for the paid spin.
        server.markPaid(server.lastOrder(user.getId()));
        UserBean paid = Host.login("13900000003", "123456");
        // The wheel is closed and reopened, so the new dialog reflects the state after the
        // purchase.
        Host.click(wheel.findViewById(R.id.btn_exit));
        wheel = open(draw);
        assertEquals(View.VISIBLE, wheel.findViewById(R.id.tv_price).getVisibility());
        assertEquals("每次抽奖消耗10米钻", ((TextView) wheel.findViewById(R.id.tv_price)).getText().toString());
        Host.click(wheel.findViewById(R.id.id_start_btn));
        // The paid spin's base is the logged-in coins and the logged-in diamonds minus 10 for the
        // spin; e.g. 60 diamonds at login give a base of 50 plus any diamond prize.
        spin(wheel, user, Long.parseLong(paid.getCoin_num()), Long.parseLong(paid.getDiamond_num()) - 10);
    }

    private static Dialog open(View draw) throws Exception {
        // The dialog shown before the tap is remembered so a new one can be told apart; the wait
        // also requires the wheel view, so an unrelated dialog does not count.
        Dialog before = ShadowDialog.getLatestDialog();
        Host.click(draw);
        until("the wheel", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.luckyPanView) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The wheel turns to its stop; the prize the server then gives is shown and added to coins and diamonds. */
    private static void spin(Dialog wheel, UserBean user, long coins, long diamonds) throws Exception {
        // The wheel is run for 140 frames; the prize dialog replacing it as the latest dialog
        // marks the end of the spin.
        Host.frames(wheel.findViewById(R.id.luckyPanView), 140);
        until("the prize", () -> ShadowDialog.getLatestDialog() != wheel);
        Dialog prize = ShadowDialog.getLatestDialog();
        String text = ((TextView) prize.findViewById(R.id.dialog_heju_msg)).getText().toString();
        // Parallel tables indexed alike. The text after the fixed prefix is removed picks an
        // index, and the same index gives the coins and diamonds added; e.g. the fifth entry adds
        // 0 coins and 10 diamonds.
        String[] prizes = {"2千米币", "1万米币", "5万米币", "10万米币", "10米钻", "50米钻", "100米钻", "VIP特权", "10元话费", "20元话费"};
        long[] prizeCoins = {2000, 10000, 50000, 100000, 0, 0, 0, 0, 0, 0};
        long[] prizeDiamonds = {0, 0, 0, 0, 10, 50, 100, 0, 0, 0};
        int won = java.util.Arrays.asList(prizes).indexOf(text.replace("恭喜你获得", ""));
        // A text outside the table fails with that text as the message.
        assertTrue(text, won >= 0);
        UserBean saved = PreferencesUtil.getInstance().getUser();
        assertEquals(String.valueOf(coins + prizeCoins[won]), saved.getCoin_num());
        assertEquals(String.valueOf(diamonds + prizeDiamonds[won]), saved.getDiamond_num());
        // Asks the server directly: its coin count must equal the saved one, and its times must be
        // "0" after each spin.
        LotteryBean next = Host.<LotteryBean>call(s -> Host.dataManager().getLottery(s, user.getId(), "Lottery.BeforeLottery")).data;
        assertEquals(saved.getCoin_num(), next.getCoin_num());
        assertEquals("0", next.getTimes());
        Host.click(prize.findViewById(R.id.dialog_heju_config));
        assertTrue(!prize.isShowing());
    }

    /** Runs the app until the condition holds (Host.await's 10 s at most). */
    private static void until(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        Host.await(condition);
        // The condition is checked again after Host.await, so a time-out fails here with a message
        // naming what was awaited.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
