/*
 * Opens PlayerActivity as a viewer under Robolectric and checks each room feature on screen and on
 * the MiboServer. signInOnWifi prepares every test with a connected wifi network, a newly
 * registered account numbered by the phones counter, the account 13900000003 as the other viewer,
 * and a finished gift catalogue load. enter asks the server for the room entry, builds the intent
 * from it and sets up the activity, keeping the controller in room and the chat room id in roomId.
 * send and fromRoom then push JSON MessageBeans built by say and gift into that room under another
 * account's IM id. Results are read from views, from dialogs and toasts through Robolectric
 * shadows, and from the server through DataManager calls made with Host.call; leave tears the room
 * down after each test.
 */
package com.ixdaren.mibo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.bean.OtherUserBean;
import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.util.GiftLoader;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;


import mibo.server.MiboServer;

import pl.droidsonroids.gif.GifDrawable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The live room as a viewer opens it: a new user signed in on a phone on wifi, the room started
 * with the intent the home list builds from Live.UserEntry, against the backend stand-in; the other
 * people in the room are accounts of the chat stand-in sending what their app sends. The screen is
 * the start command's.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * One server for the whole class; accounts made by earlier tests remain on it.
     */
    private static MiboServer server;
    /**
     * Static, so it keeps counting across tests in a run and each test registers a phone number no
     * earlier test used.
     */
    private static int phones;
    private DataManager dataManager;
    private UserBean me;
    private UserBean other;
    /**
     * Chat room id of the room entered last; send, lastInRoom and the leaving test address this
     * room.
     */
    private String roomId;
    /**
     * Controller of the room entered last, kept so tests and leave can drive its lifecycle.
     */
    private ActivityController<PlayerActivity> room;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signInOnWifi() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Registers wifi as connected in the shadow ConnectivityManager before any screen asks for
        // the network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dataManager = Host.dataManager();
        // An existing account fetched through user(), so it must accept the password 123456; its
        // details fill every message that say builds.
        other = user("13900000003");
        // The first test in a run gets "137" + "00000001" = 13700000001, the next 13700000002, and
        // so on.
        String phone = "137" + String.format("%08d", ++phones);
        me = Host.register(server, phone, "123456");
        // As at the app's start: the gift catalogue loaded into a new install's database.
        GiftLoader.loaded = false;
        HejuApplication.getInstance().startBackgroundInit();
        waitFor(() -> GiftLoader.loaded);
    }

    @After
    public void leave() throws Exception {
        // Skipped when no room was entered or the test already destroyed it.
        if (room != null && !room.get().isDestroyed()) {
            room.pause().stop().destroy();
        }
        // Signs the chat client out, so the next test starts from a signed-out client.
        EMClient.getInstance().logout(true, null);
        Host.run(100);
    }

    @Test
    public void aRoomPlaysItsStreamOnceThePictureComesAndShowsItsGuideOnlyTheFirstTime() throws Exception {
        PreferencesUtil.getInstance().putBoolean("is_frist_join", true); // a first room, whatever other tests opened
        // Room 1, whose welcome line names its host; room 2's welcome line below names another.
        PlayerActivity player = enter("1");
        View cover = player.findViewById(R.id.player_load_layout);
        // The loading cover stays up until the surface exists.
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals("直播消息:欢迎来到小鹿的直播间，请文明发言", rows(player).get(0));
        // The window system creates the player's surface; Robolectric never does, so it is done here.
        SurfaceView surface = (SurfaceView) ((ViewGroup) player.findViewById(R.id.player_surface_layout)).getChildAt(0);
        // Calls every registered callback, so the player gets its surface as it would on a device.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Host.run(100);
        assertEquals(View.GONE, cover.getVisibility());
        View guide = player.findViewById(R.id.player_calen);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // A click on the guide hides it.
        Host.click(guide);
        assertEquals(View.GONE, guide.getVisibility());
        room.pause().stop().destroy();

        // The second room entered in the same test shows no guide, since the first entry already
        // showed it.
        player = enter("2");
        assertEquals(View.GONE, player.findViewById(R.id.player_calen).getVisibility());
        assertEquals("直播消息:欢迎来到阿杰的直播间，请文明发言", rows(player).get(0));
    }

    @Test
    public void viewersComingAndGoingAndTheirChatReachTheScreen() throws Exception {
        PlayerActivity player = enter("1");
        // At first only this account is in room 1, so the count reads 1.
        waitFor(() -> text(player, R.id.fm_live_number).equals("1"));
        // fromRoom waits after each send, so the count and rows are asserted without polling; the
        // pid 100 entry text raises both the count and the head list to 2.
        fromRoom(other, say("100", "「糖糖」进入了直播间"));
        fromRoom(other, say("102", "大家好"));
        fromRoom(other, say("102", "主播唱首歌吧"));
        assertEquals("2", text(player, R.id.fm_live_number));
        assertEquals(2, ((RecyclerView) player.findViewById(R.id.fm_live_head_list)).getAdapter().getItemCount());
        assertTrue(rows(player).containsAll(Arrays.asList("直播消息:「糖糖」进入了直播间", "糖糖：大家好", "糖糖：主播唱首歌吧")));

        // Sent under 13900000001's IM id but with the other account's details from say; pid 124
        // puts up the notice, and since send does not wait, the main looper is idled next.
        send(user("13900000001"), say("124", "今晚八点抽奖"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, player.findViewById(R.id.fm_ga_notice).getVisibility());
        // pid 105 with a leaving text brings the count and the head list back to 1.
        fromRoom(other, say("105", "「糖糖」离开了直播间"));
        assertEquals("1", text(player, R.id.fm_live_number));
        assertEquals(1, ((RecyclerView) player.findViewById(R.id.fm_live_head_list)).getAdapter().getItemCount());
    }

    @Test
    public void leavingWhileANoticeSlidesOutWithMoreQueuedEndsItsAnimations() throws Exception {
        UserBean anchor = user("13900000001");
        ShadowChoreographer.setPaused(true); // animation frames follow the looper's clock, as on a phone
        PlayerActivity player = enter("1");
        // Two notices, so the second is queued while the first slides.
        send(anchor, say("124", "今晚八点抽奖"));
        send(anchor, say("124", "明晚八点抽奖"));
        View notice = player.findViewById(R.id.fm_ga_notice);
        // A translationX below 0 means the first notice has begun moving left.
        waitFor(() -> notice.getTranslationX() < 0);
        room.pause().stop().destroy();
        // No assertion follows: the test fails only if something throws while one more second runs
        // after the destroy.
        Host.run(1000);
    }

    @Test
    public void leavingWhileAVipEntrySlidesOutWithMoreQueuedEndsItsAnimations() throws Exception {
        ShadowChoreographer.setPaused(true); // animation frames follow the looper's clock, as on a phone
        PlayerActivity player = enter("1");
        MessageBean vip = say("100", "「糖糖」进入了直播间");
        vip.setVip_level("1");
        // The same VIP entry goes out twice, once without the wait and once with it, so a second
        // entry is queued behind the first.
        send(other, vip);
        fromRoom(other, vip);
        View entry = player.findViewById(R.id.ll_vip);
        waitFor(() -> entry.getTranslationX() < 0);
        room.pause().stop().destroy();
        Host.run(1000);
    }

    @Test
    public void chatGoesOutFreeAndDanmakuCostsADiamondOnceBought() throws Exception {
        PlayerActivity player = enter("1");
        // false leaves the danmaku box unchecked, so this goes out as plain chat at no cost.
        type(player, "大家晚上好", false);
        assertEquals(me.getNick_name() + "：大家晚上好", last(rows(player)));
        assertTrue(lastInRoom().contains("大家晚上好"));

        // With the new account's empty balance, the danmaku opens the recharge dialog and nothing
        // new reaches the conversation.
        type(player, "第一条弹幕", true);
        assertEquals("您的米钻已不足，是否充值？", text(ShadowDialog.getLatestDialog(), R.id.dialog_heju_msg));
        assertFalse(lastInRoom().contains("第一条弹幕"));
        // Confirming the dialog starts MyDiamondActivity, read from the shadow's queue of started
        // activities.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_heju_config));
        assertEquals(MyDiamondActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());

        // 60 diamonds; two danmakus at one each leave 60 - 2 = 58 on the server and in the saved
        // user.
        buyDiamonds();
        type(player, "第一条弹幕", true);
        type(player, "第二条弹幕", true);
        assertEquals(me.getNick_name() + "：第二条弹幕", last(rows(player)));
        // The last danmaku went out carrying pid 101.
        assertTrue(lastInRoom().contains("\"pid\":\"101\""));
        assertEquals("58", user(me.getPhone()).getDiamond_num());
        assertEquals("58", PreferencesUtil.getInstance().getUser().getDiamond_num());
    }

    @Test
    public void aUserTheAnchorGaggedCannotChat() throws Exception {
        PlayerActivity player = enter("1");
        // pid 125 with a gag list that holds this account's id.
        MessageBean gag = say("125", "更新禁言列表");
        gag.getExtra().setGag_list(Arrays.asList(me.getId()));
        fromRoom(user("13900000001"), gag);
        assertEquals("您已被主播禁言", text(ShadowDialog.getLatestDialog(), R.id.dialog_heju_msg));
        assertTrue(PreferencesUtil.getInstance().getBoolean("is_gagged"));
        ShadowDialog.getLatestDialog().dismiss();
        // A gagged account gets a toast and no chat row.
        type(player, "我还能说话吗", false);
        assertEquals("您在当前直播间已被禁言", Host.toast());
        assertFalse(rows(player).contains(me.getNick_name() + "：我还能说话吗"));
    }

    @Test
    public void aGiftAndACombosArePaidOnTheServerAndShownAndAGiftTooDearAsksForARecharge() throws Exception {
        buyDiamonds();
        PreferencesUtil.getInstance().putBoolean("is_frist_join", false); // no first-room guide over the buttons
        PlayerActivity player = enter("1");
        Host.touch(player.findViewById(R.id.fm_live_gift));
        Host.run(100);
        // The 60 diamonds bought above.
        assertEquals("米钻：60 充值 >", text(player, R.id.gift_diam));
        RecyclerView gifts = (RecyclerView) player.findViewById(R.id.item_gift_panel);
        // Six gifts, from the catalogue loaded during setup.
        assertEquals(6, gifts.getAdapter().getItemCount());
        // 么么哒 costs 10, so the server holds 60 - 10 = 50 once its row appears.
        pick(gifts, "么么哒");
        Host.click(player.findViewById(R.id.gift_send));
        waitFor(() -> rows(player).contains(me.getNick_name() + " 送出了 么么哒"));
        assertEquals("50", user(me.getPhone()).getDiamond_num());

        Host.click(player.findViewById(R.id.fm_live_gift));
        Host.run(100);
        assertEquals("米钻：50 充值 >", text(player, R.id.gift_diam));
        // One send of 玫瑰 and two taps on the combo button give x3; at 1 diamond each the panel
        // reads 50 - 3 = 47.
        pick((RecyclerView) player.findViewById(R.id.item_gift_panel), "玫瑰");
        Host.click(player.findViewById(R.id.gift_send));
        View hit = player.findViewById(R.id.gift_double_hit);
        tap(hit);
        tap(hit);
        assertEquals("x3", text(player.findViewById(R.id.gift_2), R.id.ct_gift_size));
        assertEquals("米钻：47 充值 >", text(player, R.id.gift_diam));
        Host.click(player.findViewById(R.id.gift_close));
        // The server balance is polled after the panel closes, until it also reads 47.
        waitFor(() -> user(me.getPhone()).getDiamond_num().equals("47"));

        Host.click(player.findViewById(R.id.fm_live_gift));
        Host.run(100);
        // 法拉利 costs more than the 47 left, so a recharge dialog opens and the server balance stays
        // 47.
        pick((RecyclerView) player.findViewById(R.id.item_gift_panel), "法拉利");
        Host.click(player.findViewById(R.id.gift_send));
        assertEquals("您的米钻余额不足,是否充值?", text(ShadowDialog.getLatestDialog(), R.id.dialog_heju_msg));
        assertEquals("47", user(me.getPhone()).getDiamond_num());
    }

    @Test
    public void aSpendTheServerRefusesShowsItsMessageAndNothingGoesOut() throws Exception {
        // The phone's copy of the balance says 20 diamonds; the server holds none.
        me.setDiamond_num("20");
        // Saved, so the app reads 20 from its stored user while the server still holds 0.
        PreferencesUtil.getInstance().saveUser(me);
        PlayerActivity player = enter("1");
        type(player, "没钱的弹幕", true);
        assertEquals("米钻余额不足", Host.toast());
        Host.click(player.findViewById(R.id.fm_live_gift));
        pick((RecyclerView) player.findViewById(R.id.item_gift_panel), "么么哒");
        // Counts the toasts so far, so the wait ends only on a toast shown after the gift send and
        // not on the earlier danmaku one.
        int toasts = ShadowToast.shownToastCount();
        Host.click(player.findViewById(R.id.gift_send));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("米钻余额不足", Host.toast());
        // Only the welcome row, so neither the danmaku nor the gift was shown.
        assertEquals(Arrays.asList("直播消息:欢迎来到小鹿的直播间，请文明发言"), rows(player));
        assertEquals("20", PreferencesUtil.getInstance().getUser().getDiamond_num());
        assertEquals("0", user(me.getPhone()).getDiamond_num());
    }

    @Test
    public void giftsOthersSendPlayTheirAnimationAndCombosAddUpInABanner() throws Exception {
        // The room's window is visible, as on a phone, so that its GIFs play.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        PlayerActivity player = enter("1");
        // Cleared right after setup, so later tests get Robolectric's default.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
        // The reward before the gifts below.
        long reward = Long.parseLong(text(player, R.id.fm_live_reward));
        ViewGroup stage = (ViewGroup) player.findViewById(R.id.fm_live_dazzleg_view);
        List<String> played = new ArrayList<>();
        // Records every child added to or removed from the gift stage by class name, with removals
        // prefixed "-", so the play order can be asserted.
        stage.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                played.add(child.getClass().getSimpleName());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                played.add("-" + child.getClass().getSimpleName());
            }
        });
        // An ordinary gift carries its effect picture from the catalogue, as the sender's app sends it.
        MessageBean kiss = gift("103", "3", "么么哒", "10", "normal");
        kiss.getExtra().setGift_effect_url(HejuApplication.getInstance().getAppComponent().getGreenDaoHelper()
                .getGift("3").getEffect_url());
        fromRoom(other, kiss);
        // Prices 10 + 99 + 520 = 629 are added to the reward.
        fromRoom(other, gift("103", "4", "烟花", "99", "fireworks"));
        fromRoom(other, gift("103", "5", "游艇", "520", "yacht"));
        assertEquals("糖糖 送出了 游艇", last(rows(player)));
        assertEquals(String.valueOf(reward + 629), text(player, R.id.fm_live_reward));
        // The first effect has started once its image holds a GifDrawable.
        waitFor(() -> ((ImageView) stage.getChildAt(0)).getDrawable() instanceof GifDrawable);
        // One at a time, each once the one before has ended; the screen draws the stage meanwhile,
        // as the effect's GIF moves on only as it is drawn. The effect ends after its loop, the
        // fireworks after their fade-out or at the latest their 8 s timeout.
        Canvas screen = new Canvas(Bitmap.createBitmap(stage.getWidth(), stage.getHeight(), Bitmap.Config.ARGB_8888));
        // Drawing on each check moves the GIF on; the wait ends once something is on stage and the
        // fireworks have been added, and the await after it lasts until the stage is empty.
        waitFor(() -> onStage(stage, screen) > 0 && played.contains("FireworksView"));
        assertTrue(Host.await(() -> onStage(stage, screen) == 0));
        assertEquals(Arrays.asList("EffectGiftImageView", "-EffectGiftImageView", "FireworksView", "-FireworksView",
                "YachtView", "-YachtView"), played);
        // The private queue is reached by reflection through the fragment field liveFragment;
        // empty means no gift is left to play.
        Object helper = ReflectionHelpers.getField(ReflectionHelpers.getField(player, "liveFragment"), "giftAnimHelper");
        assertTrue(((List<?>) ReflectionHelpers.getField(helper, "giftQueue")).isEmpty());

        // Two roses at 1 each with pid 104 fold into one banner reading x2, and the reward rises
        // to 629 + 2 = 631.
        fromRoom(other, gift("104", "1", "玫瑰", "1", "normal"));
        fromRoom(other, gift("104", "1", "玫瑰", "1", "normal"));
        View banner = player.findViewById(R.id.gift_2);
        assertEquals("糖糖", text(banner, R.id.ct_gift_name));
        assertEquals("x2", text(banner, R.id.ct_gift_size));
        assertEquals(String.valueOf(reward + 631), text(player, R.id.fm_live_reward));
    }

    @Test
    public void aViewersCardFollowsReportsAndOpensTheirPage() throws Exception {
        PlayerActivity player = enter("1");
        // Following the host hides the follow button and posts the row asserted next.
        Host.touch(player.findViewById(R.id.fm_live_flow));
        waitFor(() -> player.findViewById(R.id.fm_live_flow).getVisibility() == View.GONE);
        assertEquals(me.getNick_name() + "：我关注了主播,大家快来关注吧!", last(rows(player)));

        fromRoom(other, say("100", "「糖糖」进入了直播间"));
        RecyclerView heads = (RecyclerView) player.findViewById(R.id.fm_live_head_list);
        // The last laid-out head is the viewer who just entered.
        Host.click(heads.getChildAt(heads.getChildCount() - 1).findViewById(R.id.item_live_head_img));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("糖糖", text(card, R.id.dialog_userinfo_name));
        Host.click(card.findViewById(R.id.dialog_userinfo_follow));
        waitFor(() -> text(card, R.id.dialog_userinfo_follow).equals("已关注"));
        assertEquals("关注成功", Host.toast());
        // Reads the other account's profile as this account sees it, to check that the follow was
        // stored on the server.
        OtherUserBean seen = Host.<OtherUserBean>call(s -> dataManager.getUserInfo(s, other.getId(), me.getId())).data;
        assertTrue(seen.is_followed());

        Host.click(card.findViewById(R.id.dialog_userinfo_tipoff));
        Dialog report = ShadowDialog.getLatestDialog();
        // Picks the third reason in the report list, child index 2.
        Host.click(((RecyclerView) report.findViewById(R.id.dialog_report_list)).getChildAt(2));
        Host.click(report.findViewById(R.id.dialog_report_config));
        waitFor(() -> "您的举报已受理，谢谢支持！".equals(Host.toast()));
        assertFalse(report.isShowing());

        // The card's avatar opens the other viewer's homepage with their id in userId.
        Host.click(card.findViewById(R.id.dialog_userinfo_head));
        Intent page = shadowOf(player).getNextStartedActivity();
        assertEquals(OthersHomepageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(other.getId(), page.getStringExtra("userId"));
    }

    @Test
    public void sharingWithoutWeChatSaysSoAndLeavingTellsTheServer() throws Exception {
        PlayerActivity player = enter("1");
        // The server's viewer count for room 1 with this account inside.
        int viewers = playing("1");
        Host.click(player.findViewById(R.id.fm_live_share));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The share target gives a toast here instead of sharing.
        Host.click(popup.findViewById(R.id.share_wx));
        waitFor(() -> "请安装微信客户端".equals(Host.toast()));

        Host.click(player.findViewById(R.id.fm_live_exit));
        // Cancel keeps the room open.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_heju_cancel));
        assertFalse(player.isFinishing());
        // Back opens the same exit dialog, identified by its title.
        player.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("退出直播", text(exit, R.id.dialog_heju_title));
        Host.click(exit.findViewById(R.id.dialog_heju_config));
        assertTrue(player.isFinishing());
        room.pause().stop().destroy();
        // After the destroy, the server count drops by this one viewer.
        waitFor(() -> playing("1") == viewers - 1);
        // Fetched from the chat server, so the member count reflects the leave there.
        assertEquals(0, EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(roomId, true).getMemberCount());
    }

    private PlayerActivity enter(String liveId) throws Exception {
        // Registers this account's entry to the live with the server and receives the play URL,
        // chat room id, cover and head list the intent carries.
        UserEntryBean entry = Host.<UserEntryBean>call(s -> dataManager.userEntryOrExit(s, liveId, me.getId(), true)).data;
        // The intent the home list builds from the entry (HomePresenter.enterLive).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("look_url", entry.getLive_info().getLook_url())
                .putExtra("head_list", entry)
                .putExtra("room_id", entry.getLive_info().getChatroom_id())
                .putExtra("live_id", liveId)
                .putExtra("live_bg", entry.getLive_info().getCover_url());
        roomId = entry.getLive_info().getChatroom_id();
        // setup() takes the activity through create, start and resume.
        room = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // The room's notice and first viewers are shown 600 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Idling one second passes that 600 ms delay; Host.run then settles what it started.
        Host.run(100);
        return room.get();
    }

    private MessageBean say(String pid, String content) {
        // Every message built here carries the other account's id, name, avatar, level, sex and
        // VIP level, whichever account send uses, plus an empty ExtraBean that callers fill with
        // gift or gag fields.
        MessageBean message = new MessageBean();
        message.setPid(pid);
        message.setContent(content);
        message.setUser_id(other.getId());
        message.setNick_name(other.getNick_name());
        message.setAvatar(other.getAvatar());
        message.setLevel(other.getLevel());
        message.setSex(other.getSex());
        message.setVip_level(other.getVip_level());
        message.setExtra(new MessageBean.ExtraBean());
        return message;
    }

    private MessageBean gift(String pid, String id, String name, String price, String target) {
        // Content and gift name are both the name; gift_target picks the animation, as "fireworks"
        // and "yacht" give FireworksView and YachtView in the gift test, and the send time is now.
        MessageBean message = say(pid, name);
        message.getExtra().setGift_id(id);
        message.getExtra().setGift_name(name);
        message.getExtra().setGift_price(price);
        message.getExtra().setGift_type("1");
        message.getExtra().setGift_target(target);
        message.getExtra().setGift_send_time(String.valueOf(System.currentTimeMillis()));
        return message;
    }

    /** A message another account's app sends to the room. */
    private void fromRoom(UserBean sender, MessageBean message) throws Exception {
        // Waits after sending, so callers can assert right away.
        send(sender, message);
        Host.run(100);
    }

    private void send(UserBean sender, MessageBean message) {
        // Addressed to roomId, so enter must come first; the ChatRoom type and the sender's IM id
        // make it arrive as a room message from that account.
        EMMessage sent = EMMessage.createTxtSendMessage(GsonHelper.toJson(message), roomId);
        sent.setFrom(sender.getIm_id());
        sent.setChatType(EMMessage.ChatType.ChatRoom);
        EMClient.getInstance().chatManager().sendMessage(sent);
    }

    /** The text of the last message this phone sent to the room. */
    private String lastInRoom() {
        // Takes the last message of the local conversation for roomId and casts its body to a text
        // body.
        return ((EMTextMessageBody) EMClient.getInstance().chatManager().getConversation(roomId).getLastMessage()
                .getBody()).getMessage();
    }

    private void type(PlayerActivity player, String text, boolean danmaku) throws Exception {
        Host.click(player.findViewById(R.id.fm_live_msg));
        // Uses the latest dialog, so no other dialog may open between the click and here.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input_edit)).setText(text);
        ((CheckBox) input.findViewById(R.id.input_dm)).setChecked(danmaku);
        Host.click(input.findViewById(R.id.input_send));
        Host.run(100);
    }

    private static void pick(RecyclerView gifts, String name) throws Exception {
        // Clicks every laid-out item whose label equals name; an item scrolled out of the panel is
        // not found and then nothing is clicked.
        for (int i = 0; i < gifts.getChildCount(); i++) {
            View item = gifts.getChildAt(i);
            if (text(item, R.id.item_gift_panel_exp).equals(name)) {
                Host.click(item);
            }
        }
        Host.run(100);
    }

    private static void tap(View view) throws Exception {
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at (1, 1) with one timestamp, dispatched straight to the view, then a
        // pause for its handler.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        Host.run(100);
    }

    /** 60 diamonds, bought with the first pack and paid. */
    private void buyDiamonds() throws Exception {
        HashMap<String, String> order = new HashMap<>();
        order.put("key_pay_tyep", "2");
        order.put("key_price", "600");
        order.put("key_operation_id", "1");
        order.put("key_operation_value", "1");
        // Marks the placed order paid on the server, then re-reads the user so the saved copy
        // carries the new balance.
        server.markPaid(Host.<PayOrderBean>call(s -> dataManager.placeOrder(s, me.getId(), order)).data.getOrder_no());
        me = user(me.getPhone());
        PreferencesUtil.getInstance().saveUser(me);
    }

    private int playing(String liveId) throws Exception {
        // Only the first page of 10 lives is searched; a live missing from it ends the test with
        // an AssertionError.
        for (LiveListBean live : Host.<List<LiveListBean>>call(s -> dataManager.getLiveList(s, me.getId(), 1, 10)).data) {
            if (live.getId().equals(liveId)) {
                return live.getPlaying_num();
            }
        }
        throw new AssertionError("no live " + liveId);
    }

    /** A user as the server has them now (a sign-in on another phone). */
    private UserBean user(String phone) throws Exception {
        // Logs in with the fixed password 123456, which every account in this class is registered
        // with.
        return Host.<UserBean>call(s -> dataManager.login(s, 1, phone, "123456", "", "", "")).data;
    }

    private static List<String> rows(PlayerActivity player) {
        // getChildCount covers only laid-out rows, so rows far up a long list are left out; each
        // row is read from item_msg_system when it has one, else from item_msg_name.
        RecyclerView list = (RecyclerView) player.findViewById(R.id.fm_live_msg_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i).findViewById(R.id.item_msg_system);
            rows.add((row != null ? row : (TextView) list.getChildAt(i).findViewById(R.id.item_msg_name)).getText().toString());
        }
        return rows;
    }

    /** Draws the gift stage as the screen would; how many gifts it shows. */
    private static int onStage(ViewGroup stage, Canvas screen) {
        stage.draw(screen);
        return stage.getChildCount();
    }

    private static String last(List<String> rows) {
        // Throws on an empty list.
        return rows.get(rows.size() - 1);
    }

    private static String text(PlayerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private interface Check {
        /**
         * May throw, so checks can call the server, as user() does.
         */
        boolean holds() throws Exception;
    }

    private static void waitFor(Check check) throws Exception {
        // Five seconds of wall-clock time, separate from the looper's clock.
        long deadline = System.currentTimeMillis() + 5000;
        while (!check.holds()) {
            // Fails with "timed out" only once the check is still false after the deadline;
            // Host.run(50) is called between checks.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Host.run(50);
        }
    }
}
