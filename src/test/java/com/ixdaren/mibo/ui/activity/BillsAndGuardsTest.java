/*
 * Checks the bills screen and the guard list against data created through DataManager calls to one
 * MiboServer started for the class. paidUser registers a user and has an order marked paid, and
 * giveRoses sends single gifts to a live's anchor. Only after that does Host.switchTo sign the
 * screens in as the chosen user. The bills test expects one recharge row and sixteen spending rows
 * that arrive as a page of 15 and then 1, ending in the no-more-data footer. The guard test
 * expects the two givers ranked by diamonds, on both the all-time and the today page. Screens are
 * closed after each test.
 */
package com.ixdaren.mibo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.thirdparty.greedao.Gift;

import java.util.HashMap;

import mibo.server.MiboServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bills (recharges and spending, paged) and the guard list (who gave an anchor the most). */
@RunWith(RobolectricTestRunner.class)
public class BillsAndGuardsTest {
    private static MiboServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @After
    public void closeScreens() {
        Host.closeAll();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A new user who bought the 60-diamond pack and had it paid. */
    private static UserBean paidUser(String phone) throws Exception {
        // Every helper user gets the password "abcdef", which the tests pass to Host.switchTo.
        UserBean user = Host.register(server, phone, "abcdef");
        HashMap<String, String> order = new HashMap<>();
        order.put("key_pay_tyep", "2");
        order.put("key_price", "600");
        order.put("key_operation_id", "1");
        order.put("key_operation_value", "1");
        // The order is placed through DataManager and then marked paid on the server directly, so
        // no pay client is involved. The bills later list it as the single recharge row.
        Host.<PayOrderBean>call(s -> Host.dataManager().placeOrder(s, user.getId(), order));
        server.markPaid(server.lastOrder(user.getId()));
        return user;
    }

    /** Gives the anchor of the live roses worth count diamonds, one gift each. */
    private static void giveRoses(UserBean from, String liveId, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            // Each gift is its own call and must come back with code 200, so count calls give
            // count spending rows.
            assertEquals(200, Host.<Gift>call(s -> Host.dataManager().sendGift(s, from.getId(), liveId, "1", "1")).code);
        }
    }

    private static RecyclerView list(Fragment page) {
        // Both the bills pages and the guard pages keep their list under this id.
        return (RecyclerView) page.getView().findViewById(R.id.swipe_target);
    }

    @Test
    public void theBillsShowRechargesAndPagedSpending() throws Exception {
        UserBean me = paidUser("13700000061");
        // Sixteen gifts fill the first page of 15 and leave 1 for the second.
        giveRoses(me, "1", 16);
        // Called after the data exists, so the screens load this user's records.
        Host.switchTo("13700000061", "abcdef");

        RecordActivity bills = Host.launch(RecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class));
        TabLayout tabs = (TabLayout) bills.findViewById(R.id.tab);
        assertEquals("充值记录", tabs.getTabAt(0).getText().toString());
        assertEquals("消费记录", tabs.getTabAt(1).getText().toString());
        // Reads the activity's fragments field directly, since the test shares its package.
        assertTrue("the recharges", Host.await(() -> list(bills.fragments.get(0)).getAdapter().getItemCount() == 1));
        tabs.getTabAt(1).select();
        RecyclerView spending = list(bills.fragments.get(1));
        assertTrue("the first page", Host.await(() -> spending.getAdapter().getItemCount() == 15));
        // Lets the list lay out so that findViewHolderForAdapterPosition returns a holder.
        Host.run(100);
        RecyclerView.ViewHolder newest = spending.findViewHolderForAdapterPosition(0);
        // The newest spending row is at position 0.
        assertEquals("送给小鹿 玫瑰×1，花费1米钻", ((TextView) newest.itemView.findViewById(R.id.tv_record)).getText().toString());

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) bills.fragments.get(1).getView().findViewById(R.id.live_list_swipe);
        // Asks for the next page just as pulling up would.
        swipe.setLoadingMore(true);
        assertTrue("the second page", Host.await(() -> spending.getAdapter().getItemCount() == 16));
        // The next page is requested only after this load has ended.
        assertTrue("the load done", Host.await(() -> !swipe.isLoadingMore()));
        // The third request finds nothing, so the footer shows the no-more-data text and the count
        // stays at 16.
        swipe.setLoadingMore(true);
        assertTrue("the end", Host.await(() -> "没有更多数据".equals(((TextView) bills.fragments.get(1).getView()
                .findViewById(R.id.swipe_load_more_footer).findViewById(R.id.tvLoadMore)).getText().toString())));
        assertEquals(16, spending.getAdapter().getItemCount());
    }

    @Test
    public void theGuardListRanksTheGivers() throws Exception {
        UserBean small = paidUser("13700000071");
        UserBean big = paidUser("13700000072");
        // Live "2" receives 2 gifts from one user and 5 from the other: 7 in all, with the 5-gift
        // user first.
        giveRoses(small, "2", 2);
        giveRoses(big, "2", 5);
        Host.switchTo("13700000071", "abcdef");

        // The assertions rely on user 10002 being the anchor of live "2" on the server.
        Intent fromHomepage = new Intent(RuntimeEnvironment.getApplication(), GuardActivity.class).putExtra("userId", "10002");
        GuardActivity guards = Host.launch(GuardActivity.class, fromHomepage);
        // Waits until both ranking pages exist before reading them.
        assertTrue("the guards", Host.await(() -> guards.fragments.size() == 2));
        assertEquals("打赏 7", ((TextView) guards.findViewById(R.id.tv_guard_num)).getText().toString());
        Host.run(100);
        RecyclerView all = list(guards.fragments.get(0));
        assertEquals(R.id.rb_all_ranking, ((RadioGroup) guards.findViewById(R.id.rg_guard)).getCheckedRadioButtonId());
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals(big.getNick_name(), ((TextView) all.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("贡献5颗钻石", ((TextView) all.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_diamond_num)).getText().toString());
        // The today tab moves the pager to page 1. All gifts were sent during the test, so the
        // same two givers appear.
        Host.click(guards.findViewById(R.id.rb_today_ranking));
        Host.run(100);
        assertEquals(1, ((android.support.v4.view.ViewPager) guards.findViewById(R.id.vp_guard)).getCurrentItem());
        assertEquals(View.VISIBLE, list(guards.fragments.get(1)).getVisibility());
        assertEquals(2, list(guards.fragments.get(1)).getAdapter().getItemCount());
    }
}
