/*
 * Builds up coins, gifts, a card round and new users on a fresh MiboServer, then reads every tab
 * of RankingListActivity and checks each list's order. For each tab, the nickname and amount of
 * every row on screen are joined into one string. The follow checks then tap in one tab's fragment
 * and read another's, which works because each tab's fragment is kept in the activity's fragments
 * list and its rows are reached by child index.
 */
package com.ixdaren.mibo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.CardBean;
import com.ixdaren.mibo.bean.GameResult;
import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.WealthBean;
import com.ixdaren.mibo.thirdparty.greedao.Gift;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import mibo.server.MiboServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The four rankings: coins held, today's winnings at the card tables, diamonds received, newcomers. */
@RunWith(RobolectricTestRunner.class)
public class RankingListActivityTest {
    private MiboServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stopServer() {
        Host.closeAll();
        server.stop();
    }

    @Test
    public void eachRankingListsItsUsersHighestFirst() throws Exception {
        UserBean friend = Host.register(server, "13800000022", "abc123");
        UserBean me = Host.register(server, "13800000021", "abc123");
        // Both sign in today (1000 coins each), and I take the sign-in task's 500 too.
        Host.<WealthBean>call(s -> Host.dataManager().signToday(s, friend.getId()));
        Host.<WealthBean>call(s -> Host.dataManager().signToday(s, me.getId()));
        Host.<WealthBean>call(s -> Host.dataManager().gainTaskReward(s, me.getId(), "1"));
        // With 60 diamonds bought I give 5 roses to 小鹿 in her room and 3 to my friend in a chat.
        HashMap<String, String> pack = new HashMap<>();
        pack.put("key_pay_tyep", "2");
        pack.put("key_price", "600");
        pack.put("key_operation_id", "1");
        pack.put("key_operation_value", "1");
        Host.<PayOrderBean>call(s -> Host.dataManager().placeOrder(s, me.getId(), pack));
        // The order is marked paid on the server so that the gifts below have diamonds to spend.
        server.markPaid(server.lastOrder(me.getId()));
        // Room "1"'s anchor receives 5 diamonds here, and my friend receives 3 through the message
        // gift on the next line.
        Host.<Gift>call(s -> Host.dataManager().sendGift(s, me.getId(), "1", "1", "5"));
        Host.<Boolean>call(s -> Host.dataManager().sendMessageGift(s, me.getId(), friend.getId(), "1", "3"));
        // One round at 阿杰's card table (he banks), 50 coins on the first pool: one of us wins.
        CardBean round = Host.<CardBean>call(s -> Host.dataManager().reqCard(s, "1", "2", "10002", "10002")).data;
        // The user and loop ids are strings in the beans and are parsed to the ints that
        // setGameResult takes.
        GameResult result = Host.<GameResult>call(s -> Host.dataManager().setGameResult(s, "1", 2,
                Integer.parseInt(me.getId()), Integer.parseInt(round.getLoop_id()), 50, 0, 0)).data;
        long won = result.getTotal_after() - result.getTotal_before();
        String winner = won > 0 ? "用户0021 收入" + won + "米币" : "阿杰 收入";

        RankingListActivity ranking = Host.launch(RankingListActivity.class, null);
        TabLayout tabs = (TabLayout) ranking.findViewById(R.id.tab_indicator);
        List<String> titles = new ArrayList<>();
        List<List<String>> lists = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            Host.run(1000);
            RecyclerView list = (RecyclerView) ranking.fragments.get(i).getView().findViewById(R.id.swipe_target);
            List<String> names = new ArrayList<>();
            // Only rows currently laid out are children, so each list holds what is on screen.
            for (int row = 0; row < list.getChildCount(); row++) {
                names.add(((TextView) list.getChildAt(row).findViewById(R.id.tv_nickname)).getText() + " "
                        + ((TextView) list.getChildAt(row).findViewById(R.id.tv_gold_coin)).getText());
            }
            lists.add(names);
        }
        assertEquals(Arrays.asList("财富榜", "今日赢家", "魅力榜", "新人榜"), titles);
        // The wealth list puts me first with 1500 + won; a lost bet of 50 would give 1450, which
        // is still above my friend's 1000.
        assertEquals(Arrays.asList("用户0021 共有" + (1500 + won) + "米币", "用户0022 共有1000米币"), lists.get(0).subList(0, 2));
        // Exactly one user appears among today's winners.
        assertEquals(1, lists.get(1).size());
        assertTrue(lists.get(1).get(0), lists.get(1).get(0).startsWith(winner));
        assertEquals(Arrays.asList("小鹿 收入5米钻", "用户0022 收入3米钻"), lists.get(2));
        assertEquals(Arrays.asList("用户0021 收入0米钻", "用户0022 收入3米钻", "糖糖 收入0米钻"), lists.get(3).subList(0, 3));

        // Following my friend from the newcomers marks them followed in the other lists too; a second tap unfollows.
        View follow = row(ranking, 3, 1).findViewById(R.id.item_attention_img);
        Host.click(follow);
        Host.run(500);
        assertEquals("关注成功", Host.toast());
        assertTrue(Host.<Boolean>call(s -> Host.dataManager().isMyFollow(s, me.getId(), friend.getId())).data);
        // Row 1 of the charm tab is also my friend, so its icon shows that the follow reached that
        // list too.
        ImageView shown = (ImageView) row(ranking, 2, 1).findViewById(R.id.item_attention_img);
        assertEquals(R.mipmap.icon_is_attention, shadowOf(shown.getDrawable()).getCreatedFromResId());
        // Tapping the same button again on a freshly read row unfollows.
        Host.click(row(ranking, 3, 1).findViewById(R.id.item_attention_img));
        Host.run(500);
        assertEquals("取消关注", Host.toast());
        assertFalse(Host.<Boolean>call(s -> Host.dataManager().isMyFollow(s, me.getId(), friend.getId())).data);
    }

    private static View row(RankingListActivity ranking, int tab, int position) throws InterruptedException {
        // The short wait lets a tab's list update before its rows are read.
        Host.run(100);
        RecyclerView list = (RecyclerView) ranking.fragments.get(tab).getView().findViewById(R.id.swipe_target);
        // getChildAt counts rows on screen, not adapter positions, so this holds while the list is
        // scrolled to its top.
        return list.getChildAt(position);
    }
}
