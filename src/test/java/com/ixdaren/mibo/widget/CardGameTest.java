/*
 * Plays the live-room card games end to end under Robolectric against a MiboServer started once
 * for the class. Each step signs one seeded account in with Host.switchTo and opens the anchor's
 * LiveActivity or a viewer's PlayerActivity. What one side sent to the room is read back from the
 * chat conversation and relayed to the other with Host.relay. Payouts are recomputed from the
 * dealt cards with PokerUtils and compared with the stored balance and the table's text. Accounts
 * must be switched before their activity starts. The static entry is written by enter() and read
 * afterwards. closeAll ends every activity after each test.
 */
package com.ixdaren.mibo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.AnchorEntryBean;
import com.ixdaren.mibo.bean.BrandCalcula;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.bean.Pool1CardBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.ui.activity.HomeActivity;
import com.ixdaren.mibo.ui.activity.LiveActivity;
import com.ixdaren.mibo.ui.fragment.GameFragment;
import android.support.design.widget.TabLayout;
import com.ixdaren.mibo.ui.activity.PlayerActivity;
import com.ixdaren.mibo.ui.activity.RechargeCoinActivity;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.PokerUtils;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import mibo.server.MiboServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The live room's card game, one device at a time against the backend stand-in: the anchor's
 * LiveActivity and a viewer's PlayerActivity, with the chat messages one sends relayed to the
 * other. Seed: 小鹿 (13900000001) hosts live 1 (room 100001), 阿杰 (13900000002) live 2 (room
 * 100002) with 拼三张 on; 糖糖 (13900000003) and new users watch. The screen is the start command's.
 */
@RunWith(RobolectricTestRunner.class)
public class CardGameTest {
    /**
     * Shared by all three tests, so users, purchases and rooms created by one test stay on the
     * server for the next.
     */
    private static MiboServer server;
    /** The room as the last entry found it. */
    private static UserEntryBean entry;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class and stopped in stopServer.
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theAnchorDealsARoundANewViewerBetsOnThePoolsAndIsPaidByTheRules() throws Exception {
        // The anchor picks 拼三张: the room hears the game start and the cards the server dealt.
        Host.switchTo("13900000001", "123456");
        // startGame returns only after the table's loop id has changed, so the deal message is
        // already in the conversation.
        LiveActivity anchor = startGame("1", "100001", R.id.dialog_choose_psz);
        CardGameLayout table = (CardGameLayout) anchor.findViewById(R.id.fm_ga_card_game);
        assertEquals("拼三张", text(anchor, R.id.fm_live_name));
        assertEquals(View.VISIBLE, table.getVisibility());
        assertEquals("anchors don't bet", View.GONE, table.findViewById(R.id.fm_ga_bet_layout).getVisibility());
        // The latest pid "200" message the anchor sent holds the round's loop id and the banker's
        // and pools' cards; the expected payouts below are recomputed from it.
        MessageBean deal = GsonHelper.fromJson(last(sent("100001"), "200"), MessageBean.class);

        // A new user buys 60000 coins and comes in while the round is on.
        UserBean viewer = Host.register(server, "13800000001", "123456");
        // Pack "11" is ordered at price 600; the returned balance is read from a fresh login, so
        // it includes the purchase.
        long coins = buyCoins(viewer, "11");
        ActivityController<PlayerActivity> room = enter(viewer, "1");
        // The banker's balance as the entry returned it, before any bet, is the base for the
        // banker's expected money.
        long bankerCoins = Long.parseLong(entry.getDealer_info().getCoin_num());
        CardGameLayout game = (CardGameLayout) room.get().findViewById(R.id.fm_ga_card_game);
        TextView money = game.findViewById(R.id.fm_ga_bet_player_money);
        // coins() formats a balance the way the table shows it, for example 60000 as "6.0万".
        assertEquals(coins(coins), money.getText().toString());
        until("betting", () -> game.betOpen);

        // 1000 on 天 and 地, then 50000 on 人; 50000 more is beyond the balance.
        Host.click(game.findViewById(R.id.fm_ga_bet_player_img1));
        Host.click(game.findViewById(R.id.fm_ga_bet_player_img2));
        // Chip position 5 is 50000, so the third pool gets 50000 and the total becomes 1000 + 1000
        // + 50000 = 52000.
        Host.click(chip(game, 5));
        Host.click(game.findViewById(R.id.fm_ga_bet_player_img3));
        assertEquals(coins(coins - 52000), money.getText().toString());
        int secondsLeft = Integer.parseInt(text(game, R.id.fm_ga_bet_time));
        assertTrue("betting's countdown: " + secondsLeft, secondsLeft >= 1 && secondsLeft <= 10);
        // With 60000 bought and 52000 staked, only 8000 is left, so a second 50000 must open the
        // recharge prompt instead of placing the bet.
        Host.click(game.findViewById(R.id.fm_ga_bet_player_img3));
        Dialog low = ShadowDialog.getLatestDialog();
        assertTrue(low.isShowing());
        assertEquals("您的米币已不足下注，是否充值？", ((TextView) low.findViewById(R.id.dialog_heju_msg)).getText().toString());
        // Cancelling the prompt must leave the balance as it was.
        Host.click(low.findViewById(R.id.dialog_heju_cancel));
        assertEquals(coins(coins - 52000), money.getText().toString());

        // Another player's 20000 on 天 reaches the room.
        MessageBean bet = new MessageBean();
        bet.setPid("333");
        bet.setExtra(new MessageBean.ExtraBean());
        bet.getExtra().setBet_coin("20000");
        bet.getExtra().setBet_pool("1");
        bet.getExtra().setLoop_id(deal.getExtra().getLoop_id());
        // Relayed as if account "u10002" had sent it, which brings pool 1's total to 21000.
        Host.relay("100001", "u10002", GsonHelper.toJson(bet));

        // Betting closes: the cards open, each pool against the banker's, and the server settles.
        until("betting closed", () -> !game.betOpen);
        // Settlement is detected when the stored balance moves away from the balance held before
        // betting.
        until("the settlement", () -> !String.valueOf(coins).equals(PreferencesUtil.getInstance().getUser().getCoin_num()));
        PokerUtils rules = PokerUtils.getInstance();
        List<Pool1CardBean> banker = deal.getExtra().getDealer_pool_card();
        List<List<Pool1CardBean>> pools = java.util.Arrays.asList(deal.getExtra().getPool_1_card(),
                deal.getExtra().getPool_2_card(), deal.getExtra().getPool_3_card());
        // This viewer's stakes per pool, while all holds every player's stakes, including the
        // relayed 20000 on pool 1.
        long[] stakes = {1000, 1000, 50000};
        long[] all = {21000, 1000, 50000};
        float bankerRate = rules.getBrand(banker).getRate();
        long expected = coins;
        float bankerTake = 0;
        int[] typeViews = {R.id.fm_ga_player_card_type1, R.id.fm_ga_player_card_type2, R.id.fm_ga_player_card_type3};
        for (int i = 0; i < 3; i++) {
            BrandCalcula brand = rules.getBrand(pools.get(i));
            boolean win = rules.compareCards(pools.get(i), banker) == 1;
            // A won pool pays its own rate less 5%, and a lost one costs the banker's rate. For
            // example, 1000 at a rate of 2 wins round(1900.0) = 1900, and 1000 against a banker
            // rate of 3 loses 3000.
            expected += win ? Math.round(stakes[i] * brand.getRate() * 0.95) : -Math.round(stakes[i] * bankerRate);
            // The banker pays each winning pool's full rate on everything staked there and keeps
            // the banker rate less 5% on each losing pool; the float sum is truncated to a long
            // when it is compared.
            bankerTake += all[i] * (win ? -brand.getRate() : bankerRate * 0.95f);
            ImageView type = game.findViewById(typeViews[i]);
            assertEquals(View.VISIBLE, type.getVisibility());
            // Category types start at 1, so the type icon is looked up at type - 1 in the win or
            // lose array, depending on the pool's result.
            assertEquals(RuntimeEnvironment.getApplication().getResources()
                    .obtainTypedArray(win ? R.array.CardTypeWinArrays : R.array.CardTypeLoseArrays)
                    .getResourceId(brand.getType() - 1, 0), shadowOf(type.getDrawable()).getCreatedFromResId());
        }
        assertEquals(String.valueOf(expected), PreferencesUtil.getInstance().getUser().getCoin_num());
        assertEquals(coins(expected), money.getText().toString());
        // After betting closes, a click on a pool must not take any coins.
        Host.click(game.findViewById(R.id.fm_ga_bet_player_img1));
        assertEquals("no bets once betting closed", coins(expected), money.getText().toString());
        assertEquals(coins(bankerCoins + (long) bankerTake), ((TextView) game.findViewById(R.id.fm_ga_banker_money)).getText().toString());
        // Card view 9 is the third pool's third card, so when its face drawable appears, all the
        // cards have been turned.
        until("the cards opened", () -> shadowOf(((ImageView) game.findViewById(R.id.fm_ga_bet_player_card9))
                .getDrawable()).getCreatedFromResId() == PokerUtils.getInstance().getCardResId(pools.get(2).get(2)));
        // Gives the table another 500 ms before the card views are measured.
        Host.run(500);
        // 3 banker cards plus 3 pools of 3 cards each make 12.
        assertEquals("the banker's 3 cards and each pool's 3", 12, cardsShownWhole(game));
        // Only the viewer's activity is torn down here; the anchor's stays open until closeAll.
        room.pause().stop().destroy();
    }

    @Test
    public void aRichViewerAppliesTheAnchorMakesHerBankerAndEveryoneSeesHerBalance() throws Exception {
        // 阿杰 has 拼三张 going in live 2.
        Host.switchTo("13900000002", "123456");
        // The second seeded anchor starts the game in live 2, which the later steps apply to.
        LiveActivity anchor = startGame("2", "100002", R.id.dialog_choose_psz);

        // 小鹿 hasn't ten million coins: the app sends her to recharge instead.
        UserBean poor = Host.switchTo("13900000001", "123456");
        // The first anchor enters as a viewer; her balance is below the threshold for applying.
        ActivityController<PlayerActivity> room = enter(poor, "2");
        Host.click(room.get().findViewById(R.id.fm_ga_apply_banker));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("您的米币不足1000万，无法申请上庄", text(refused, R.id.dialog_apply_banker_msg));
        Host.click(refused.findViewById(R.id.dialog_apply_banker_btn));
        assertEquals(RechargeCoinActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Her room is closed before the next account signs in, since one device runs at a time.
        room.pause().stop().destroy();

        // 糖糖 buys over ten million and applies.
        UserBean rich = Host.switchTo("13900000003", "123456");
        long coins = 0;
        for (int i = 0; i < 9; i++) {
            // Nine purchases of pack "13" at price 9800 each; coins keeps the balance after the
            // last one.
            coins = buyCoins(rich, "13");
        }
        room = enter(rich, "2");
        Host.click(room.get().findViewById(R.id.fm_ga_apply_banker));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_apply_banker_btn));
        assertTrue(shown(room.get(), "糖糖申请上庄"));
        // The pid "231" apply message is kept so it can be relayed to the anchor once he is back
        // on air.
        String apply = last(sent("100002"), "231");
        room.pause().stop().destroy();

        // 阿杰 hears her, picks her, and the server makes her the banker of the next round.
        backOnAir("13900000002", "100002");
        // Relayed with the applicant's chat id as sender, as the anchor's room would receive it.
        Host.relay("100002", rich.getIm_id(), apply);
        assertTrue(shown(anchor, "糖糖申请上庄"));
        Host.click(anchor.findViewById(R.id.fm_ga_apply_banker));
        Dialog choice = ShadowDialog.getLatestDialog();
        // Gives the applicant list time to fill before its first row is read.
        Host.run(200);
        RecyclerView applicants = (RecyclerView) choice.findViewById(R.id.dialog_cb_list);
        assertEquals("糖糖", text(applicants.getChildAt(0), R.id.item_choice_name));
        Host.click(applicants.getChildAt(0).findViewById(R.id.item_choice_check));
        Host.click(choice.findViewById(R.id.dialog_cb_chose));
        // The banker changes for the next round, so the test waits until the anchor's table shows
        // the new name.
        until("the new banker", () -> "糖糖".equals(text(anchor, R.id.fm_ga_banker_name)));
        assertEquals(coins(coins), text(anchor, R.id.fm_ga_banker_money));

        // Coming in, 小鹿 sees 糖糖's balance at the bank; 糖糖 sees hers, bets no more, and steps down.
        Host.switchTo("13900000001", "123456");
        // A viewer who enters now gets the new banker and her balance from the entry.
        room = enter(poor, "2");
        assertEquals("糖糖", text(room.get(), R.id.fm_ga_banker_name));
        assertEquals(coins(coins), text(room.get(), R.id.fm_ga_banker_money));
        room.pause().stop().destroy();
        Host.switchTo("13900000003", "123456");
        room = enter(rich, "2");
        assertEquals(coins(coins), text(room.get(), R.id.fm_ga_banker_money));
        // The banker's own apply button switches to stepping down, and her bet bar is hidden.
        assertEquals("下庄", text(room.get(), R.id.fm_ga_apply_banker));
        assertEquals(View.GONE, room.get().findViewById(R.id.fm_ga_bet_layout).getVisibility());
        Host.click(room.get().findViewById(R.id.fm_ga_apply_banker));
        // Clicking it sends a pid "232" message, which is relayed to the anchor below.
        String stepDown = last(sent("100002"), "232");
        room.pause().stop().destroy();

        // 阿杰 takes the bank back.
        backOnAir("13900000002", "100002");
        Host.relay("100002", rich.getIm_id(), stepDown);
        // The bank returns to the anchor once he has heard the step-down.
        until("the anchor's bank", () -> "阿杰".equals(text(anchor, R.id.fm_ga_banker_name)));
    }

    @Test
    public void fromTheGameTabAViewerOpensTheBullRoomAndIsPaidByItsRules() throws Exception {
        // 阿杰 is on air with 拼三张 in live 2; 小鹿 picks 斗牛牛 in live 1.
        Host.switchTo("13900000002", "123456");
        // This anchor only goes on air here; the game shown for his room comes from the server's
        // state.
        goLive("2", "100002");
        Host.switchTo("13900000001", "123456");
        startGame("1", "100001", R.id.dialog_choose_dnn);
        // The bull game's deal is read from its pid "220" message.
        MessageBean deal = GsonHelper.fromJson(last(sent("100001"), "220"), MessageBean.class);

        long coins = buyCoins(Host.register(server, "13800000002", "123456"), "11");
        HomeActivity home = Host.launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabLayout);
        // The tab layout's first child is the strip of tab views, and its child 1 is the second
        // tab.
        Host.click(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertEquals("娱乐场", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        RecyclerView list = (RecyclerView) gameTab(home).getView().findViewById(R.id.swipe_target);
        // The list is expected to hold three items, with the two rooms at adapter positions 1 and
        // 2.
        until("the game list", () -> list.getAdapter().getItemCount() == 3);
        Host.run(200);
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("阿杰", text(first, R.id.item_livelist_name));
        assertEquals("拼三张", text(first, R.id.tv_start_time));
        // Scrolls first so that the holder at position 2 is bound before it is read.
        list.scrollToPosition(2);
        Host.run(200);
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("小鹿", text(second, R.id.item_livelist_name));
        assertEquals("斗牛牛", text(second, R.id.tv_start_time));
        Host.click(second.findViewById(R.id.item_livelist_img));
        // Clicking the cover only queues an activity start; Host.launchNext then starts it.
        until("the room", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity room = Host.launchNext();
        assertTrue(room instanceof PlayerActivity);

        // The bull table has no 地: 1000 each on 天 and 人, which the server settles as its pools 1 and 2.
        CardGameLayout game = (CardGameLayout) room.findViewById(R.id.fm_ga_card_game);
        until("betting", () -> game.betOpen);
        assertTrue(shown(room, "欢迎来到小鹿的直播间"));
        // The bet view for 地 is hidden on the bull table.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.fm_ga_bet_1).getVisibility());
        // The default 1000 chip is staked on 天 and 人, which the server treats as pools 1 and 2.
        Host.click(game.findViewById(R.id.fm_ga_bet_player_img1));
        Host.click(game.findViewById(R.id.fm_ga_bet_player_img3));
        until("betting closed", () -> !game.betOpen);
        until("the settlement", () -> !String.valueOf(coins).equals(PreferencesUtil.getInstance().getUser().getCoin_num()));
        PokerUtils rules = PokerUtils.getInstance();
        List<Pool1CardBean> banker = deal.getExtra().getDealer_pool_card();
        int bankerNiu = rules.calculateNiu(banker);
        BrandCalcula bankerBrand = rules.getBrandByNiu(banker, bankerNiu);
        long expected = coins;
        // Only pools 1 and 2 can carry stakes here, so only they are settled.
        for (List<Pool1CardBean> pool : java.util.Arrays.asList(deal.getExtra().getPool_1_card(), deal.getExtra().getPool_2_card())) {
            int niu = rules.calculateNiu(pool);
            BrandCalcula brand = rules.getBrandByNiu(pool, niu);
            // The same payout rule as the three-card game, but the winner is decided by isPoolWin
            // with both categories and both point totals.
            expected += rules.isPoolWin(pool, banker, brand, bankerBrand, niu, bankerNiu)
                    ? Math.round(1000 * brand.getRate() * 0.95) : -Math.round(1000 * bankerBrand.getRate());
        }
        assertEquals(String.valueOf(expected), PreferencesUtil.getInstance().getUser().getCoin_num());
        assertEquals(coins(expected), text(game, R.id.fm_ga_bet_player_money));
        // 5 banker cards plus 2 pools of 5 cards each make 15.
        assertEquals("the banker's 5 cards and each pool's 5", 15, cardsShownWhole(game));
    }

    /**
     * The anchor's room, started as the go-live dialog starts it once Live.AnchorEntry answers. It
     * stays on air until the test ends (closeAll), as the anchor's phone does while others watch.
     */
    private static LiveActivity goLive(String liveId, String roomId) throws Exception {
        // The anchor entry is requested for whichever user is signed in, so Host.switchTo must
        // come first.
        String anchorId = PreferencesUtil.getInstance().getUser().getId();
        AnchorEntryBean entry = Host.<AnchorEntryBean>call(s -> Host.dataManager().anchorEntry(s, Integer.parseInt(liveId), anchorId, "")).data;
        // Fails early if the live id does not lead to the expected chat room.
        assertEquals(roomId, entry.getChatroom_id());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("live_info", entry)
                .putExtra("live_img", "").putExtra("live_video", 4).putExtra("live_camera", 1);
        LiveActivity live = Host.launch(LiveActivity.class, intent);
        // Lets the activity settle for 500 ms before the caller touches it.
        Host.run(500);
        return live;
    }

    /** The anchor's room with a game picked (拼三张 or 斗牛牛) and its first round dealt. */
    private static LiveActivity startGame(String liveId, String roomId, int game) throws Exception {
        LiveActivity live = goLive(liveId, roomId);
        CardGameLayout table = (CardGameLayout) live.findViewById(R.id.fm_ga_card_game);
        // The loop id is read before the game is picked, so a changed loop id shows that the
        // server has dealt a new round.
        int loop = table.getLoop_id();
        Host.click(live.findViewById(R.id.fm_live_start_game));
        Host.click(ShadowDialog.getLatestDialog().findViewById(game));
        until("the deal", () -> table.getLoop_id() != loop);
        return live;
    }

    /**
     * The anchor's phone again, its room still open: here one device runs at a time, and signing
     * the others in took its chat out of the room, which it rejoins as its room did.
     */
    private static void backOnAir(String phone, String roomId) throws Exception {
        Host.switchTo(phone, "123456");
        // On success there is nothing to do; a failure to rejoin becomes an AssertionError
        // carrying the chat service's message.
        EMClient.getInstance().chatroomManager().joinChatRoom(roomId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom room) {
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }
        });
    }

    @After
    public void closeAll() {
        // Closes every activity left open, including the anchors' rooms that tests leave on air.
        Host.closeAll();
    }

    /** A viewer's room, started with the intent the game list builds from Live.UserEntry. */
    private static ActivityController<PlayerActivity> enter(UserBean viewer, String liveId) throws Exception {
        // The response is kept in the static entry because the first test later reads the dealer's
        // balance from it; true asks for entering rather than leaving.
        entry = Host.<UserEntryBean>call(s -> Host.dataManager().userEntryOrExit(s, liveId, viewer.getId(), true)).data;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("look_url", entry.getLive_info().getLook_url()).putExtra("head_list", entry)
                .putExtra("room_id", entry.getLive_info().getChatroom_id()).putExtra("live_id", liveId)
                .putExtra("live_bg", entry.getLive_info().getCover_url());
        // setup() takes the activity through create, start and resume before the room gets 500 ms
        // to load.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        Host.run(500);
        return controller;
    }

    /** Buys a coin pack as the wallet does (the payment confirmed as only a test may), then signs in again; the coins now. */
    private static long buyCoins(UserBean user, String pack) throws Exception {
        DataManager dataManager = Host.dataManager();
        HashMap<String, String> order = new HashMap<>();
        order.put("key_pay_tyep", "2");
        // Pack "11" is ordered at price 600 and any other pack at 9800.
        order.put("key_price", "11".equals(pack) ? "600" : "9800");
        order.put("key_operation_id", "1");
        order.put("key_operation_value", pack);
        Host.<PayOrderBean>call(s -> dataManager.placeOrder(s, user.getId(), order));
        // The server marks this user's latest order as paid, so the coins are credited without
        // going through a real payment.
        server.markPaid(server.lastOrder(user.getId()));
        // Logs in again because the balance is read from the login response.
        return Long.parseLong(Host.login(user.getPhone(), "123456").getCoin_num());
    }

    /** The chip of the bet bar at position (0 is 1000, 5 is 50000). */
    private static View chip(CardGameLayout game, int position) throws Exception {
        RecyclerView chips = game.findViewById(R.id.fm_ga_bet_list);
        // The chip bar is a RecyclerView, so the chip must be scrolled into view and laid out
        // before its holder exists.
        chips.scrollToPosition(position);
        Host.run(100);
        return chips.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.player_check);
    }

    private static GameFragment gameTab(HomeActivity home) {
        // Returns the first GameFragment among the home activity's fragments, or fails the test if
        // there is none.
        for (android.support.v4.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameFragment) {
                return (GameFragment) fragment;
            }
        }
        throw new AssertionError("no game tab");
    }

    /** The last message of this pid among the texts. */
    private static String last(List<String> messages, String pid) {
        // found is overwritten on every match, so the latest message with the pid wins; a test
        // fails here if none was sent.
        String found = null;
        for (String message : messages) {
            if (pid.equals(GsonHelper.fromJson(message, MessageBean.class).getPid())) {
                found = message;
            }
        }
        assertTrue("no message " + pid, found != null);
        return found;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Whether the room's message list shows a row with this text. */
    private static boolean shown(Activity activity, String content) {
        return shows(activity.findViewById(R.id.fm_live_msg_list), content);
    }

    /**
     * Searches the views depth-first and matches a TextView whose text contains the content, not
     * only one whose text equals it.
     */
    private static boolean shows(View view, String content) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(content);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), content)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** How many cards the view shows; each must show whole, within its pool and the screen. */
    private static int cardsShownWhole(View view) {
        // Each PokerView counts only if it is shown. Its visible rectangle must be as large as the
        // view itself and lie within the screen's width and height, so a clipped card fails the
        // test. Children are searched as well.
        int cards = 0;
        if (view instanceof PokerView && view.isShown()) {
            Rect seen = new Rect();
            DisplayMetrics screen = view.getResources().getDisplayMetrics();
            assertTrue(view.getResources().getResourceEntryName(view.getId()) + " cut off: " + seen, view.getGlobalVisibleRect(seen)
                    && seen.width() == view.getWidth() && seen.height() == view.getHeight()
                    && seen.right <= screen.widthPixels && seen.bottom <= screen.heightPixels);
            cards++;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            cards += cardsShownWhole(((android.view.ViewGroup) view).getChildAt(i));
        }
        return cards;
    }

    /** As the table shows a balance. */
    private static String coins(long coin) {
        // Strictly above 10000 or at -10000 and below, a balance is shown in 万 with one decimal:
        // 52000 becomes "5.2万", while 10000 and 8000 stay "10000" and "8000"; the decimal mark
        // follows the default locale.
        return coin > 10000 || coin <= -10000 ? String.format(Locale.getDefault(), "%1$.1f万", coin / 10000f) : String.valueOf(coin);
    }

    /** Runs the app until the condition holds (Host.await's 10 s at most). */
    private static void until(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Host.await may return without the condition holding, so the check is repeated to fail
        // with what was awaited.
        Host.await(condition);
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The texts of the room messages this device's chat account sent to roomId. */
    private static List<String> sent(String roomId) {
        List<String> bodies = new java.util.ArrayList<>();
        String self = EMClient.getInstance().getCurrentUser();
        // Only messages from the account signed in on this device are kept; each body is cast to a
        // text body.
        for (EMMessage message : EMClient.getInstance().chatManager().getConversation(roomId).getAllMessages()) {
            if (self.equals(message.getFrom())) {
                bodies.add(((EMTextMessageBody) message.getBody()).getMessage());
            }
        }
        return bodies;
    }
}
