/*
 * Drives the message screens end to end under Robolectric against a MiboServer started once for
 * the class. Each test registers fresh accounts through Host and signs one of them in. It then
 * plays the other side with receive, which wraps a JSON MessageBean in an EMMessage sent through
 * EMClient with its sender rewritten to the other account. Screens are opened with Host.launch, or
 * picked up with Host.launchNext after a click, and their text is read through text and rowText.
 * Host.await is used wherever a result arrives asynchronously, and closeScreens closes the screens
 * after every test while the server lives until stopServer.
 */
package com.ixdaren.mibo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.util.GsonHelper;

import mibo.server.MiboServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message centre, private chat over the chat stand-in, unread counts, and the system messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * Shared by every test in the class; tests keep apart by registering accounts with distinct
     * phone numbers, not by resetting the server.
     */
    private static MiboServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @After
    public void closeScreens() {
        // Closes the screens each test opened through Host before the next test signs in another
        // account.
        Host.closeAll();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A chat message as the other account's app sends it, arriving at the signed-in account. */
    private static void receive(String fromImId, UserBean sender, String content, String toImId) {
        // The body is this bean serialized with GsonHelper, and every call here sends pid "110".
        MessageBean bean = new MessageBean();
        bean.setPid("110");
        bean.setContent(content);
        // A null sender gives this fixed nick name and an empty user id, which is how the system
        // notices below are sent.
        bean.setNick_name(sender == null ? "米播" : sender.getNick_name());
        bean.setUser_id(sender == null ? "" : sender.getId());
        bean.setTime(System.currentTimeMillis());
        // createTxtSendMessage addresses the message to toImId; setFrom then replaces the sender,
        // so the signed-in client sees it as coming from fromImId.
        EMMessage message = EMMessage.createTxtSendMessage(GsonHelper.toJson(bean), toImId);
        message.setFrom(fromImId);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private static String text(Activity activity, int id) {
        // Unchecked cast: id must name a TextView in the activity, or the call throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // position is an adapter index with 0 as the first row; findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, so callers reach the count or run Host
        // first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aPrivateChatSendsReceivesAndCountsTheUnread() throws Exception {
        // Two fresh accounts; the second is signed in, so messages built with receive arrive for
        // it from the first.
        UserBean friend = Host.register(server, "13700000101", "abcdef");
        UserBean me = Host.register(server, "13700000102", "abcdef");
        Host.switchTo("13700000102", "abcdef");

        Activity homepage = Host.launch(OthersHomepageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OthersHomepageActivity.class).putExtra("userId", friend.getId()));
        assertTrue("the homepage", Host.await(() -> friend.getNick_name().equals(text(homepage, R.id.tv_nickname))));
        // The friend is not followed yet, and this label is asserted before any follow happens.
        assertEquals("关注", text(homepage, R.id.tv_to_attention));
        Host.click(homepage.findViewById(R.id.tv_to_chat));
        // The chat screen the click started.
        Activity chat = Host.launchNext();
        // Only a follower may write: the chat stays covered until the follow button is used.
        Host.run(500); // the screen's own follow check answers first
        assertTrue("the follow gate", Host.await(() -> chat.findViewById(R.id.rl_bg).getVisibility() == View.VISIBLE));
        // The follow button on the gate removes the cover, which the next await checks.
        Host.click(chat.findViewById(R.id.btn_flow));
        assertTrue("the follow", Host.await(() -> chat.findViewById(R.id.rl_bg).getVisibility() == View.GONE));
        RecyclerView lines = (RecyclerView) chat.findViewById(R.id.swipe_target);
        // Two lines sent in order, so the list holds 你好 at 0 and 在吗 at 1 before the reply.
        for (String line : new String[]{"你好", "在吗"}) {
            ((EditText) chat.findViewById(R.id.et_send_message)).setText(line);
            Host.click(chat.findViewById(R.id.btn_send));
        }
        // A third send with no new text typed is answered by the toast asserted next and adds no
        // row, so the count is 3 once the reply arrives.
        Host.click(chat.findViewById(R.id.btn_send));
        assertEquals("请输入内容", Host.toast());
        // The reply comes from the friend's IM id to this account's.
        receive(friend.getIm_id(), friend, "我在", me.getIm_id());
        assertTrue("the reply", Host.await(() -> lines.getAdapter().getItemCount() == 3));
        assertEquals("在吗", rowText(lines, 1, R.id.tv_chat_content));
        assertEquals("我在", rowText(lines, 2, R.id.tv_chat_content));
        // The chat is destroyed before the burst, so the burst is received with no chat screen
        // open; the centre later shows all 21 as unread.
        Host.controller(chat).pause().stop().destroy();

        // Home: a burst of 20 messages, then one more, shows the dot on the messages tab.
        HomeActivity home = Host.launch(HomeActivity.class);
        Host.run(200);
        View tabs = home.findViewById(R.id.tabBarAnimView);
        for (int i = 0; i < 20; i++) {
            receive(friend.getIm_id(), friend, "睡了吗", me.getIm_id());
        }
        // Host runs between the burst, the last message and the drawing, so the deliveries finish
        // before the tab bar is drawn.
        Host.run(100);
        receive(friend.getIm_id(), friend, "晚安", me.getIm_id());
        Host.run(100);
        // Drawing into an offscreen bitmap lets Robolectric's shadow canvas record the shapes; the
        // first drawn circle, in red, is the dot.
        Canvas drawn = new Canvas(Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), Bitmap.Config.ARGB_8888));
        tabs.draw(drawn);
        assertEquals(Color.RED, shadowOf(drawn).getDrawnCircle(0).paint.getColor());
        // The bar is split into five equal slots and the tap lands mid-height at the centre of
        // slot index 3: at a width of 1000, slot is 200 and x is 3 * 200 + 100 = 700.
        int slot = tabs.getWidth() / 5;
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is dispatched, with down and event times equal.
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 3 * slot + slot / 2, tabs.getHeight() / 2, 0));
        Activity centre = Host.launchNext();
        RecyclerView rows = (RecyclerView) centre.findViewById(R.id.list_message);
        // All 21 messages share one sender, so they fold into a single conversation row.
        assertTrue("the conversation", Host.await(() -> rows.getAdapter().getItemCount() == 1));
        Host.run(100);
        assertEquals(friend.getNick_name(), rowText(rows, 0, R.id.tv_mes_nickname));
        assertEquals("晚安", rowText(rows, 0, R.id.tv_message));
        // 20 + 1 = 21 unread, shown as text on the row.
        assertEquals("21", rowText(rows, 0, R.id.tv_unread_mes));

        // The row's mContent view opens the conversation again.
        Host.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mContent));
        Activity reopened = Host.launchNext();
        assertEquals(friend.getNick_name(), ((TextView) reopened.findViewById(R.id.toolbar_title_txt)).getText().toString());
        // The newest line and a page of 20 before it.
        assertEquals(21, ((RecyclerView) reopened.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        // The centre is paused and resumed after the chat was opened; its unread badge is then
        // expected hidden.
        Host.controller(centre).pause().resume();
        Host.run(100);
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_unread_mes).getVisibility());
    }

    @Test
    public void systemMessagesShowNewestFirstAndPageBackNoneForANewUser() throws Exception {
        // A new account with no system messages yet.
        UserBean me = Host.register(server, "13700000111", "abcdef");
        Host.switchTo("13700000111", "abcdef");
        MyMessageActivity centre = Host.launch(MyMessageActivity.class);
        Host.click(centre.findViewById(R.id.rl_system_msg));
        Activity none = Host.launchNext();
        // With nothing to list, the placeholder shows.
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_placeholder).getVisibility());
        // A pull for older messages on an empty screen loads nothing and ends.
        SwipeToLoadLayout pulled = (SwipeToLoadLayout) none.findViewById(R.id.live_list_swipe);
        // setLoadingMore(true) starts a load-more as a pull would, and the await passes once the
        // screen ends it.
        pulled.setLoadingMore(true);
        assertTrue("the empty load done", Host.await(() -> !pulled.isLoadingMore()));
        Host.controller(none).pause().stop().destroy();

        // 25 notices numbered 1 to 25 and sent in that order, so 系统通知25 is the newest.
        for (int i = 1; i <= 25; i++) {
            receive("mibokf1000", null, "系统通知" + i, me.getIm_id());
        }
        Host.click(centre.findViewById(R.id.rl_system_msg));
        Activity system = Host.launchNext();
        RecyclerView rows = (RecyclerView) system.findViewById(R.id.swipe_target);
        // The first page holds 21 of the 25; newest first, rows 0 and 1 read 25 and 24.
        assertTrue("the messages", Host.await(() -> rows.getAdapter().getItemCount() == 21));
        Host.run(100);
        assertEquals("系统通知25", rowText(rows, 0, R.id.tv_sys_msg_content));
        assertEquals("系统通知24", rowText(rows, 1, R.id.tv_sys_msg_content));
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) system.findViewById(R.id.live_list_swipe);
        swipe.setLoadingMore(true);
        // The next load brings the remaining 4: 21 + 4 = 25.
        assertTrue("the older ones", Host.await(() -> rows.getAdapter().getItemCount() == 25));
        assertTrue("the load done", Host.await(() -> !swipe.isLoadingMore()));
        // A further load with nothing older left gives a toast instead of rows.
        swipe.setLoadingMore(true);
        assertEquals("没有更多消息了", Host.toast());
        // After the list was opened, HXMessageHelper reports no unread messages.
        assertEquals(0, com.ixdaren.mibo.thirdparty.huanxin.HXMessageHelper.getInstance().getUnreadCount());
    }

    @Test
    public void aSystemNoticeInPlainTextIsSkippedAndTheOthersShow() throws Exception {
        UserBean me = Host.register(server, "13700000131", "abcdef");
        Host.switchTo("13700000131", "abcdef");
        // One notice in JSON through receive and one raw text body from the same sender; only the
        // JSON one becomes a row.
        receive("mibokf1000", null, "系统通知1", me.getIm_id());
        EMMessage plain = EMMessage.createTxtSendMessage("系统维护中", me.getIm_id());
        plain.setFrom("mibokf1000");
        EMClient.getInstance().chatManager().sendMessage(plain);
        MyMessageActivity centre = Host.launch(MyMessageActivity.class);
        Host.click(centre.findViewById(R.id.rl_system_msg));
        Activity system = Host.launchNext();
        RecyclerView rows = (RecyclerView) system.findViewById(R.id.swipe_target);
        // Exactly one row, so the plain-text message is not listed.
        assertTrue("the notice", Host.await(() -> rows.getAdapter().getItemCount() == 1));
        Host.run(100);
        assertEquals("系统通知1", rowText(rows, 0, R.id.tv_sys_msg_content));
    }

    @Test
    public void aFirstMessageThatCannotGoOutStaysMarkedUnsent() throws Exception {
        UserBean friend = Host.register(server, "13700000141", "abcdef");
        Host.register(server, "13700000142", "abcdef");
        Host.switchTo("13700000142", "abcdef");
        // The chat connection is down, so the first line to a new chat fails to go out.
        HejuApplication.getInstance().getImHelper().logout();
        // The chat is opened directly with the extras it reads for the peer: IM name, user id and
        // nick name.
        Activity chat = Host.launch(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("hxUserName", friend.getIm_id()).putExtra("value_to_userid", friend.getId())
                .putExtra("nickname", friend.getNick_name()));
        Host.run(500); // the screen's own follow check answers first
        Host.click(chat.findViewById(R.id.btn_flow));
        assertTrue("the follow", Host.await(() -> chat.findViewById(R.id.rl_bg).getVisibility() == View.GONE));
        ((EditText) chat.findViewById(R.id.et_send_message)).setText("你好");
        Host.click(chat.findViewById(R.id.btn_send));
        Host.run(100);
        RecyclerView lines = (RecyclerView) chat.findViewById(R.id.swipe_target);
        // The failed line is still added as the list's only row, with its unsent marker shown.
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_unsend).getVisibility());
    }

    @Test
    public void aBlockedUsersMessagesAreDroppedUntilTheBlockIsLifted() throws Exception {
        UserBean pest = Host.register(server, "13700000121", "abcdef");
        UserBean me = Host.register(server, "13700000122", "abcdef");
        Host.switchTo("13700000122", "abcdef");
        Activity page = Host.launch(OthersHomepageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OthersHomepageActivity.class).putExtra("userId", pest.getId()));
        // block keeps pointing at the homepage's view after the centre is launched, so it is
        // clicked again below to lift the block.
        TextView block = (TextView) page.findViewById(R.id.tv_to_black);
        assertTrue("the homepage", Host.await(() -> pest.getNick_name().equals(text(page, R.id.tv_nickname))));
        assertEquals("拉黑", block.getText().toString());
        Host.click(block);
        // Confirms the dialog that the block button opens.
        HomepageJobsTest.clickText(null, "确定");
        assertTrue("the block", Host.await(() -> "已拉黑".equals(block.getText().toString())));

        // Sent while blocked; the centre opened afterwards lists nothing and shows its
        // placeholder.
        receive(pest.getIm_id(), pest, "在吗在吗", me.getIm_id());
        MyMessageActivity centre = Host.launch(MyMessageActivity.class);
        RecyclerView rows = (RecyclerView) centre.findViewById(R.id.list_message);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.rl_placeholder).getVisibility());
        // Clicking the same view again lifts the block.
        Host.click(block);
        assertTrue("the unblock", Host.await(() -> "拉黑".equals(block.getText().toString())));
        // A message sent after the unblock reaches the centre that is already open, as its only
        // row.
        receive(pest.getIm_id(), pest, "对不起", me.getIm_id());
        assertTrue("the message", Host.await(() -> rows.getAdapter().getItemCount() == 1));
        Host.run(100);
        assertEquals("对不起", rowText(rows, 0, R.id.tv_message));
    }
}
