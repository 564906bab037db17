/*
 * Drives the home screen under Robolectric against a MiboServer that is started fresh before each
 * test and stopped after it. Each test first seeds that server, by registering users or calling
 * the data manager directly, then opens HomeActivity. It then uses Host.run to let time pass
 * between steps before reading views, dialogs, popups, toasts and the next started activity. The
 * row helper scrolls a RecyclerView to a position and waits before taking its view holder, so the
 * row is bound when read. The dots helper draws the bottom bar onto a bitmap and counts the
 * circles it painted.
 */
package com.ixdaren.mibo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.support.v4.view.ViewPager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.LiveEndInfo;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import mibo.server.MiboServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen as a new user finds it: its tabs, the live list under the banners, pulled to
 * refresh and to page on, and the rooms opened from it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Created before each test and stopped after it, so users, lives and orders set up in one test
     * do not reach the next.
     */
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
    public void theLiveListShowsBannersAndLivesRefreshesAndPagesOn() throws Exception {
        // The id of the user registered first is kept so that the chat-room entry below is made by
        // someone other than the user registered last.
        String other = Host.register(server, "13800000002", "abc123").getId();
        Host.register(server, "13800000001", "abc123");
        HomeActivity home = Host.launch(HomeActivity.class, null);
        Host.run(1500);

        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabLayout);
        assertEquals("直播场", tabs.getTabAt(0).getText());
        assertEquals("娱乐场", tabs.getTabAt(1).getText());
        RecyclerView list = (RecyclerView) home.findViewById(R.id.swipe_target);
        // The banner row, then the two lives on air, newest first, then the trailer.
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 1 is the first live after the banner row at 0; its texts hold the anchor, the title,
        // the sales count and a zero count.
        assertTrue(Host.texts(row(list, 1)).containsAll(Arrays.asList("阿杰", "拼三张 一起来", "已售0人", "0")));

        // Another viewer enters the chat room; pulling the list down shows them.
        Host.<UserEntryBean>call(s -> Host.dataManager().userEntryOrExit(s, "1", other, true));
        View swipe = home.findViewById(R.id.live_list_swipe);
        // Scrolling back to the banner row first puts the list at its top, where a downward drag
        // on the swipe layout reaches its refresh instead of scrolling the list.
        row(list, 0);
        // A positive distance drags down to refresh; the negative distance further below drags up
        // to load more.
        Host.drag(swipe, 600);
        Host.run(1500);
        List<String> chat = Host.texts(row(list, 2));
        // The list's toString is the failure message, so a failed check shows which texts the chat
        // row held.
        assertTrue(chat.toString(), chat.containsAll(Arrays.asList("晚间聊天室", "小鹿", "1")));

        // At the end of the list, pulling it up asks for the next page, which is empty.
        list.scrollToPosition(3);
        // Position 3 is the last of the four items, so the list now sits at its end and the upward
        // drag reaches the load-more footer.
        Host.run(200);
        Host.drag(swipe, -600);
        Host.run(1500);
        // The texts are read from the whole swipe layout so that the footer's end-of-list message
        // is included.
        assertTrue(Host.texts(swipe).contains("没有更多内容了"));

        // The bar below: ranking, search, messages, then my page (one tap a second at most).
        View bar = home.findViewById(R.id.tabBarAnimView);
        List<String> opened = new ArrayList<>();
        // Slots 0, 1, 3 and 4 are tapped; slot 2, the middle one, is left out.
        for (int slot : new int[]{0, 1, 3, 4}) {
            long time = SystemClock.uptimeMillis();
            // The bar is split into five equal slots and x is the centre of one; for slot 3 it is
            // width * 7 / 10, 70% of the way across.
            float x = bar.getWidth() * (slot * 2 + 1) / 10f;
            // A down event and an up event 50 ms later at the same point make a single tap.
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
            // getNextStartedActivity takes the intent off the queue, so each tap has to start
            // exactly one activity for the names to line up with the slots.
            opened.add(shadowOf(home).getNextStartedActivity().getComponent().getShortClassName());
            // A full second between taps keeps each tap inside the bar's one-tap-a-second limit.
            Host.run(1000);
        }
        // Short class names are relative to the app's package, hence the leading dot.
        assertEquals(Arrays.asList(".ui.activity.RankingListActivity", ".ui.activity.SearchActivity",
                ".ui.activity.MyMessageActivity", ".ui.activity.MyHomepageActivity"), opened);
    }

    @Test
    public void theBarMarksMessagesUnreadWhenHomeComesBack() throws Exception {
        UserBean friend = Host.register(server, "13800000009", "abc123");
        EMClient.getInstance().logout(true, null); // the friend's chat is on their own phone
        // The user registered here is the one the messages are addressed to.
        UserBean me = Host.register(server, "13800000010", "abc123");
        // Built through a controller rather than Host.launch so that the test can pause and resume
        // it below.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Host.run(1000);
        // Before any message arrives, the bar draws no circle.
        assertEquals(0, dots(home.get()));
        for (String text : new String[]{"你好", "在吗"}) {
            // The message is addressed to my IM id and its sender is set to the friend's, so it
            // reaches me as a chat from another user.
            EMMessage sent = EMMessage.createTxtSendMessage(text, me.getIm_id());
            sent.setFrom(friend.getIm_id());
            EMClient.getInstance().chatManager().sendMessage(sent);
        }
        // Pausing and resuming stands for coming back to the home screen. Two messages still give
        // one dot, so the mark shows that something is unread, not how much.
        home.pause().resume();
        assertEquals(1, dots(home.get()));
        // The activity is taken through the rest of its lifecycle before the server stops.
        home.pause().stop().destroy();
    }

    @Test
    public void withNoLiveOnTheListShowsItsEmptyView() throws Exception {
        String me = Host.register(server, "13800000008", "abc123").getId();
        // Each anchor ends their live, the trailer too.
        for (LiveListBean live : Host.<List<LiveListBean>>call(s -> Host.dataManager().getLiveList(s, me, 1, 10)).data) {
            Host.<LiveEndInfo>call(s -> Host.dataManager().liveEnd(s, live.getId(), live.getAnchor_id(), live.getChatroom_id()));
        }
        PreferencesUtil.getInstance().putString("anchor_frm_cache_list", ""); // a new install: no list kept from before
        HomeActivity home = Host.launch(HomeActivity.class, null);
        Host.run(1500);
        // With nothing on air and no cached list, the request's failure shows this toast.
        assertEquals("数据获取失败", Host.toast());
        // The list is hidden and the empty view is shown in its place.
        assertEquals(View.GONE, home.findViewById(R.id.swipe_target).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void roomsOpenFromTheListFromABannerAndByTheirId() throws Exception {
        Host.register(server, "13800000003", "abc123");
        // The returned id is later checked against the live_id the anchorless room's screen was
        // opened with.
        String noAnchor = server.openRoomWithoutAnchor("13900000003", "无主播 拼三张");
        // A controller is kept so that newIntent can deliver links to the running activity further
        // below.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        Host.run(1500);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.swipe_target);

        // A free live on air: its picture opens the player on its room.
        row(list, 2).findViewById(R.id.item_livelist_img).performClick();
        Host.run(1000);
        // The player is the activity Host.launchNext gives back; it is identified by its live_id
        // extra.
        Activity player = Host.launchNext();
        assertEquals("2", player.getIntent().getStringExtra("live_id"));
        assertTrue(Host.texts(player.getWindow().getDecorView()).toString().contains("阿杰"));
        // The room without an anchor opens its own screen.
        row(list, 1).findViewById(R.id.item_livelist_pay).performClick();
        Host.run(1000);
        Activity room = Host.launchNext();
        assertEquals(NoanchorActivity.class, room.getClass());
        assertEquals(noAnchor, room.getIntent().getStringExtra("live_id"));
        assertTrue(Host.texts(room.getWindow().getDecorView()).contains("直播消息:欢迎来到糖糖的直播间，请文明发言"));

        // The banner on show opens its live room.
        row(list, 0);
        ViewPager pager = ((ConvenientBanner) home.findViewById(R.id.live_list_banner)).getViewPager();
        // ViewPager children are not kept in page order, so the page on show is the child whose
        // left edge is at page * width; for page 1 and a width of 480, that is the child at left
        // 480.
        int page = pager.getCurrentItem();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == page * pager.getWidth()) {
                pager.getChildAt(i).performClick();
            }
        }
        Host.run(1000);
        // The banner on page p opens the live with id p + 1, so page 0 opens live 1.
        assertEquals(String.valueOf(page + 1), shadowOf(home).getNextStartedActivity().getStringExtra("live_id"));

        // A link to a live by its id (the start screen's), and one to the trailer, not yet on air.
        controller.newIntent(new Intent().putExtra("live_id", "1"));
        Host.run(1000);
        assertEquals("1", shadowOf(home).getNextStartedActivity().getStringExtra("live_id"));
        controller.newIntent(new Intent().putExtra("live_id", "3"));
        Host.run(1000);
        // A trailer that is not yet on air starts nothing and only shows a toast.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertEquals("直播尚未开始", Host.toast());
    }

    @Test
    public void aTrailerShowsItsDetailAndSellsATicketForDiamonds() throws Exception {
        // A new user with 60 diamonds bought (paid as the provider would tell the server), signed in again.
        UserBean me = Host.register(server, "13800000004", "abc123");
        HashMap<String, String> pack = new HashMap<>();
        pack.put("key_pay_tyep", "2");
        pack.put("key_price", "600");
        pack.put("key_operation_id", "1");
        pack.put("key_operation_value", "1");
        // The order is placed with the pack's keys and values as they stand. markPaid then
        // completes it on the server without any payment client, and logging in again reloads the
        // user with the new balance.
        Host.<PayOrderBean>call(s -> Host.dataManager().placeOrder(s, me.getId(), pack));
        server.markPaid(server.lastOrder(me.getId()));
        Host.login("13800000004", "abc123");
        HomeActivity home = Host.launch(HomeActivity.class, null);
        Host.run(1500);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.swipe_target);
        // Row 3 is the trailer, after the banner row and the two lives on air.
        assertTrue(Host.texts(row(list, 3)).containsAll(Arrays.asList("周末演唱会", "即将开播...", "2", "已售0人", "购买")));

        // Its ticket costs 2 diamonds; a wrong invite code first (the wallet's tests take the right one).
        Host.click(row(list, 3).findViewById(R.id.item_livelist_pay));
        Dialog trailer = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(trailer.getWindow().getDecorView()).containsAll(Arrays.asList("周末演唱会", "2", "当前剩余米钻: 60")));
        ((EditText) trailer.findViewById(R.id.trailer_incode)).setText("0000".equals(concertCode(me)) ? "1111" : "0000");
        Host.click(trailer.findViewById(R.id.trailer_incode_pay));
        assertEquals("邀请码错误", Host.toast());
        // A rejected code leaves the trailer unsold and its button unchanged.
        assertTrue(Host.texts(row(list, 3)).containsAll(Arrays.asList("已售0人", "购买")));

        Host.click(row(list, 3).findViewById(R.id.item_livelist_pay));
        // The second attempt pays with the dialog's plain pay button and no invite code.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.trailer_pay));
        Host.run(1000);
        assertEquals("购买成功", Host.toast());
        assertTrue(Host.texts(row(list, 3)).containsAll(Arrays.asList("已售1人", "已购买")));
        // The balance is 60 - 2 = 58, both in the locally stored user and in the record that a
        // fresh login reads from the server.
        assertEquals("58", PreferencesUtil.getInstance().getUser().getDiamond_num());
        assertEquals("58", Host.login("13800000004", "abc123").getDiamond_num());
        // With a ticket the trailer is entered once it is on air.
        Host.click(row(list, 3).findViewById(R.id.item_livelist_img));
        // Even with a ticket bought, tapping the picture before the trailer is on air gives the
        // same toast.
        Host.run(500);
        assertEquals("直播尚未开始", Host.toast());
    }

    private static String concertCode(UserBean me) throws Exception {
        // Index 2 of page 1 is the trailer, after the two lives on air. The banner row is not part
        // of this data.
        return Host.<List<LiveListBean>>call(s -> Host.dataManager().getLiveList(s, me.getId(), 1, 10)).data.get(2).getInvite_code();
    }

    @Test
    public void theDailySignInAndTasksPayTheirCoinsOnce() throws Exception {
        String me = Host.register(server, "13800000006", "abc123").getId();
        HomeActivity home = Host.launch(HomeActivity.class, null);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Host.run(1500);
        // fragments.get(1) is the fragment behind the second tab.
        RecyclerView games = (RecyclerView) home.fragments.get(1).getView().findViewById(R.id.swipe_target);

        row(games, 0).findViewById(R.id.li_sign).performClick();
        Host.run(1000);
        Dialog sign = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("关闭", "签到即可领取今日奖励", "领取"), Host.texts(sign.getWindow().getDecorView()));
        sign.findViewById(R.id.btn_sign).performClick();
        Host.run(1000);
        // Signing in takes a new user from 0 to 1000 coins.
        assertEquals("1000", PreferencesUtil.getInstance().getUser().getCoin_num());
        // Once a day: the second time it says so.
        row(games, 0).findViewById(R.id.li_sign).performClick();
        Host.run(1000);
        assertEquals(Arrays.asList("关闭", "今日已签到，明天再来吧", "我知道了"),
                Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        // The tasks: the sign-in's reward to take, the others not done yet.
        row(games, 0).findViewById(R.id.li_home_task).performClick();
        Host.run(1000);
        RecyclerView tasks = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list_task);
        // Each task row reads name, reward, progress and button text; the sign-in task stands at
        // 1/1 and can be taken.
        assertEquals(Arrays.asList("每日签到", "+500米币", "1/1", "领取"), Host.texts(tasks.getChildAt(0)));
        assertEquals(Arrays.asList("观看直播", "+1000米币", "0/3", "未完成"), Host.texts(tasks.getChildAt(1)));
        tasks.getChildAt(0).findViewById(R.id.btn_receive).performClick();
        Host.run(1000);
        // The sign-in task's 500 on top of the 1000 from signing in gives 1500.
        assertEquals("1500", PreferencesUtil.getInstance().getUser().getCoin_num());
        row(games, 0).findViewById(R.id.li_home_task).performClick();
        Host.run(1000);
        tasks = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list_task);
        // Index 3 of the row's texts is the button, which now marks the reward as taken.
        assertEquals("已领取", Host.texts(tasks.getChildAt(0)).get(3));

        // Three lives watched, and the share task not done: taking all takes what is done.
        for (int i = 0; i < 3; i++) {
            // Three entries to room "1" under my id count as three lives watched.
            Host.<UserEntryBean>call(s -> Host.dataManager().userEntryOrExit(s, "1", me, true));
        }
        // The open task dialog is closed so that it is opened again with the new counts.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.img_exit));
        Host.click(row(games, 0).findViewById(R.id.li_home_task));
        Host.run(1000);
        tasks = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list_task);
        assertEquals(Arrays.asList("观看直播", "+1000米币", "3/3", "领取"), Host.texts(tasks.getChildAt(1)));
        ViewGroup dialog = (ViewGroup) tasks.getParent();
        // The take-all button is reached as the sibling right after the task list in its parent.
        Host.click(dialog.getChildAt(dialog.indexOfChild(tasks) + 1));
        Host.run(1000);
        // Only the finished watch task pays: 1500 + 1000 = 2500. The unfinished share task adds
        // nothing.
        assertEquals("2500", PreferencesUtil.getInstance().getUser().getCoin_num());
    }

    @Test
    public void eachShareTargetEndsInTheAppsOwnMessage() throws Exception {
        Host.register(server, "13800000007", "abc123");
        HomeActivity home = Host.launch(HomeActivity.class, null);
        Host.run(1500);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.swipe_target);
        List<String> said = new ArrayList<>();
        // No share client is installed here: each target says which one to install.
        for (int target : new int[]{R.id.share_wx, R.id.share_pyq, R.id.share_qq, R.id.share_qzone, R.id.share_sina}) {
            Host.click(row(list, 1).findViewById(R.id.item_livelist_share));
            // The popup is taken from the application shadow as the latest one shown after the
            // share tap.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            Host.click(popup.getContentView().findViewById(target));
            assertFalse(popup.isShowing());
            // The toast can come after the click returns, so the test waits for one to appear.
            Host.await(() -> Host.toast() != null);
            said.add(Host.toast());
            // Resetting the toasts means the next target's wait cannot be met by this target's
            // message.
            ShadowToast.reset();
        }
        assertEquals(Arrays.asList("请安装微信客户端", "请安装微信客户端", "请安装QQ客户端", "请安装QQ客户端", "请安装微博客户端"), said);
    }


    /** The dots the bar draws (the message slot's unread mark). */
    private static int dots(HomeActivity home) {
        View bar = home.findViewById(R.id.tabBarAnimView);
        // The bitmap is sized to the bar so that the whole bar is drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        // Only drawCircle calls are counted, so the bar's other drawing does not enter the number.
        return shadowOf(canvas).getCirclePaintHistoryCount();
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // scroll and the wait must come first, or .itemView fails.
        list.scrollToPosition(position);
        Host.run(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
