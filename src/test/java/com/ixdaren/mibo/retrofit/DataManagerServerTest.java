/*
 * Exercises DataManager calls end to end over HTTP against one MiboServer shared by all tests.
 * Each call goes through Host.call, whose Reply carries code, msg and data. Each test uses its own
 * phone number, so the accounts it registers stay apart on the shared server. Server hooks
 * (lastSms, markPaid, lastOrder) let tests read texted codes and confirm payments.
 */
package com.ixdaren.mibo.retrofit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.Host.Reply;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.ActionBean;
import com.ixdaren.mibo.bean.BannerBean;
import com.ixdaren.mibo.bean.HomepageBean;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UploadBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.VeriCodeBean;
import com.ixdaren.mibo.thirdparty.greedao.Gift;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mibo.server.MiboServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's jobs through its own DataManager (from HejuApplication's component) against the
 * backend stand-in, started in-process on a free port that the server root setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerServerTest {
    private static MiboServer server;
    private DataManager dataManager;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Fetched from the application's component before each test, so calls use the app's own
        // wired DataManager.
        dataManager = HejuApplication.getInstance().getAppComponent().getDataManager();
    }

    @Test
    public void registerWithTheTextedCodeThenLogIn() throws Exception {
        String phone = "13800000001";
        Reply<VeriCodeBean> sent = Host.call(s -> dataManager.getVerifyCode(s, phone, 1));
        assertEquals(200, sent.code);
        // The code is taken from the texted message by dropping every non-digit.
        String code = server.lastSms(phone).replaceAll("\\D", "");
        // The wrong code is made to differ from the real one: 000000, or 111111 when the real code
        // is 000000.
        Reply<String> wrongCode = Host.call(s -> dataManager.doVerifyCode(s, 1, phone, code.equals("000000") ? "111111" : "000000"));
        assertRefused(wrongCode);
        Reply<String> rightCode = Host.call(s -> dataManager.doVerifyCode(s, 1, phone, code));
        assertEquals(200, rightCode.code);
        Reply<UserBean> registered = Host.call(s -> dataManager.register(s, 1, phone, "pass*word"));
        assertTrue(registered.data.is_new());
        assertFalse(registered.data.getIm_id().isEmpty());

        // This password differs from the registered one only by the asterisk, so the login must be
        // refused.
        Reply<UserBean> wrongPassword = Host.call(s -> dataManager.login(s, 1, phone, "password", "", "", ""));
        assertRefused(wrongPassword);
        Reply<UserBean> login = Host.call(s -> dataManager.login(s, 1, phone, "pass*word", "", "", ""));
        assertEquals(registered.data.getId(), login.data.getId());
        assertEquals(phone, login.data.getPhone());
        assertFalse(login.data.is_new());
        // Asking again for a type 1 code for a phone that is now registered is refused.
        Reply<VeriCodeBean> again = Host.call(s -> dataManager.getVerifyCode(s, phone, 1));
        assertRefused(again);
    }

    @Test
    public void homeListsTheLiveRoomsAndItsBannersOpenThem() throws Exception {
        // Page 1 of size 10 holds all three live rooms, status "2" first and status "1" last; page
        // 2 is empty.
        Reply<List<LiveListBean>> lives = Host.call(s -> dataManager.getLiveList(s, "", 1, 10));
        assertEquals(3, lives.data.size());
        assertEquals("2", lives.data.get(0).getStatus());
        assertEquals("1", lives.data.get(2).getStatus());
        assertFalse(lives.data.get(0).getAnchor_name().isEmpty());
        Reply<List<LiveListBean>> pastTheEnd = Host.call(s -> dataManager.getLiveList(s, "", 2, 10));
        assertEquals(0, pastTheEnd.data.size());

        Reply<List<LiveListBean>> games = Host.call(s -> dataManager.getGameList(s, "", 1, 10));
        assertEquals(1, games.data.size());
        assertEquals("1", games.data.get(0).getGid());
        List<String> liveIds = new ArrayList<>();
        for (LiveListBean live : lives.data) {
            liveIds.add(live.getId());
        }
        Reply<List<BannerBean>> banners = Host.call(s -> dataManager.getBannerList(s));
        // Every banner has type "1", and its value is the id of one of the listed live rooms.
        for (BannerBean banner : banners.data) {
            assertEquals("1", banner.getType());
            assertTrue(liveIds.contains(banner.getValue()));
        }
    }

    @Test
    public void aGiftSpendsTheSendersPaidDiamondsAndNeverMoreThanTheBalance() throws Exception {
        UserBean me = Host.register(server, "13800000002", "secret");
        LiveListBean live = Host.<List<LiveListBean>>call(s -> dataManager.getLiveList(s, me.getId(), 1, 10)).data.get(0);
        // A fresh user has no diamonds, so gift 3 is refused before any purchase.
        Reply<Gift> noDiamonds = Host.call(s -> dataManager.sendGift(s, me.getId(), live.getId(), "3", "1"));
        assertRefused(noDiamonds);

        HashMap<String, String> order = new HashMap<>();
        // Pay type 1 at price 600 leaves diamonds at 0 when the order is merely placed; they reach
        // 60 only after the server marks it paid.
        order.put("key_pay_tyep", "1");
        order.put("key_price", "600");
        order.put("key_operation_id", "1");
        order.put("key_operation_value", "1");
        Reply<PayOrderBean> placed = Host.call(s -> dataManager.placeOrder(s, me.getId(), order));
        assertEquals("0", homepage(me.getId(), me.getId()).getUser_info().getDiamond_num());
        server.markPaid(placed.data.getOrder_no());
        assertEquals("60", homepage(me.getId(), me.getId()).getUser_info().getDiamond_num());

        // Two of gift 3 take 20 diamonds, so 60 become 40 and send_num becomes 20. Gift 5 is then
        // refused and leaves the balance at 40, as checked below.
        Reply<Gift> sent = Host.call(s -> dataManager.sendGift(s, me.getId(), live.getId(), "3", "2"));
        assertEquals("3", sent.data.getId());
        Reply<Gift> tooDear = Host.call(s -> dataManager.sendGift(s, me.getId(), live.getId(), "5", "1"));
        assertRefused(tooDear);
        HomepageBean.UserInfoBean after = homepage(me.getId(), me.getId()).getUser_info();
        assertEquals("40", after.getDiamond_num());
        assertEquals("20", after.getSend_num());
        // The sender now appears once in the anchor's guard list.
        assertEquals(1, homepage(live.getAnchor_id(), me.getId()).getGuard_info().size());
    }

    @Test
    public void followingAnAnchorRaisesItsFanCountAndListsBothWays() throws Exception {
        UserBean me = Host.register(server, "13800000003", "secret");
        String anchor = Host.<List<LiveListBean>>call(s -> dataManager.getLiveList(s, me.getId(), 1, 10)).data.get(0).getAnchor_id();
        // Fan count before following, read from the anchor's homepage as this user sees it.
        int fans = Integer.parseInt(homepage(anchor, me.getId()).getUser_info().getFans_num());

        // "add" follows and "del" unfollows; the remaining arguments stay at "0" and empty.
        Reply<ActionBean> follow = Host.call(s -> dataManager.toggleFollow(s, me.getId(), anchor, "add", "0", "", ""));
        assertEquals(200, follow.code);
        HomepageBean page = homepage(anchor, me.getId());
        assertEquals(String.valueOf(fans + 1), page.getUser_info().getFans_num());
        assertTrue(page.isIs_followed());
        Reply<List<UserBean>> followers = Host.call(s -> dataManager.getFansList(s, anchor, me.getId(), 1, 10));
        assertEquals(me.getId(), followers.data.get(0).getId());
        Reply<List<UserBean>> following = Host.call(s -> dataManager.getFollowList(s, me.getId(), me.getId(), 1, 10));
        assertEquals(anchor, following.data.get(0).getId());
        assertTrue(following.data.get(0).is_followed());
        // A page past the end is still a 200 reply, with an empty list.
        Reply<List<UserBean>> pastTheEnd = Host.call(s -> dataManager.getFollowList(s, me.getId(), me.getId(), 2, 10));
        assertEquals(200, pastTheEnd.code);
        assertTrue(pastTheEnd.data.isEmpty());

        // Unfollowing returns the fan count to its starting value.
        Host.<ActionBean>call(s -> dataManager.toggleFollow(s, me.getId(), anchor, "del", "0", "", ""));
        assertEquals(String.valueOf(fans), homepage(anchor, me.getId()).getUser_info().getFans_num());
    }

    @Test
    public void anUploadedAvatarIsServedAtTheUrlItGets() throws Exception {
        // Writes a fixed small byte array to a temp file; the served bytes must match it exactly.
        File avatar = File.createTempFile("avatar", "");
        byte[] content = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0, '-', '-'};
        Files.write(avatar.toPath(), content);
        Reply<UploadBean> uploaded = Host.call(s -> dataManager.uploadAvatar(s, avatar));
        try (InputStream in = new URL(uploaded.data.getFile_url()).openStream()) {
            ByteArrayOutputStream served = new ByteArrayOutputStream();
            // Copies the served stream byte by byte until read returns -1.
            for (int b; (b = in.read()) >= 0; ) {
                served.write(b);
            }
            assertArrayEquals(content, served.toByteArray());
        }
    }

    @Test
    public void aRequestSignedWithAnotherSecretIsRefused() throws Exception {
        // The other server starts under a different signing secret; the property is cleared at
        // once, so it does not reach servers started later.
        System.setProperty("mibo.sign.secret", "another secret");
        MiboServer other = MiboServer.start();
        System.clearProperty("mibo.sign.secret");
        System.setProperty("mibo.root", other.root());
        try {
            // Built after mibo.root was switched, so its APIService is created while the property
            // names the other server.
            DataManager app = new DataManager(APIService.Creator.create(), null, null, RuntimeEnvironment.getApplication());
            Reply<List<LiveListBean>> lives = Host.call(s -> app.getLiveList(s, "", 1, 10));
            assertRefused(lives);
        } finally {
            System.setProperty("mibo.root", server.root());
            other.stop();
        }
    }

    private HomepageBean homepage(String userId, String selfUserId) throws Exception {
        return Host.<HomepageBean>call(s -> dataManager.getHomepage(s, userId, selfUserId)).data;
    }

    /** A refusal by the server: a code of its own, not 200 nor the app's 404 for no reply. */
    private static void assertRefused(Reply<?> reply) {
        assertNotEquals(200, reply.code);
        assertNotEquals(404, reply.code);
        // A refusal must also carry a non-empty message.
        assertFalse(reply.msg.isEmpty());
    }
}
