/*
 * Uses a local server started once for the class. The test reads the other account's ids and signs
 * in the anchor. From the first page of the live list it picks the anchor's own row and one other
 * row with status "2", and Gson turns them into room-entry beans. It then walks every packaged
 * activity. Each one gets the extras its screen reads, is created through setup, and runs the main
 * looper for a second. The test then checks that it shows content and destroys it before moving to
 * the next.
 */
package com.ixdaren.mibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.AnchorEntryBean;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.listener.ShareCallback;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.thirdparty.weibo.WeiBoShareUtil;
import com.ixdaren.mibo.ui.activity.HomeActivity;
import com.ixdaren.mibo.util.GsonHelper;

import java.util.List;

import mibo.server.MiboServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Every activity the manifest declares is created and shown with the extras its callers pass,
 * signed in as an anchor the way the phone login saves its user, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {
    private static MiboServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test in the class and is stopped in stopServer.
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void everyDeclaredActivityIsCreatedAndShown() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DataManager dataManager = HejuApplication.getInstance().getAppComponent().getDataManager();
        // Logged in through DataManager alone and not saved, only to read its ids; Host.login
        // below makes "me" the app's signed-in user.
        UserBean other = Host.<UserBean>call(s -> dataManager.login(s, 1, "13900000002", "123456", "", "", "")).data;
        UserBean me = Host.login("13900000001", "123456");
        LiveListBean mine = null;
        LiveListBean live = null;
        // Both rows must be among the first ten; if either is missing, the bean building below
        // throws NullPointerException.
        for (LiveListBean row : Host.<List<LiveListBean>>call(s -> dataManager.getLiveList(s, me.getId(), 1, 10)).data) {
            if (row.getAnchor_id().equals(me.getId())) {
                mine = row;
            } else if ("2".equals(row.getStatus())) {
                live = row;
            }
        }
        // The room entries as Gson reads the Live.UserEntry and Live.AnchorEntry replies for these lives.
        UserEntryBean entry = GsonHelper.fromJson(String.format("{anchor_info:{id:'%1$s',nick_name:'%2$s',avatar:'%3$s'},"
                        + "dealer_info:{id:'%1$s',nick_name:'%2$s',coin_num:'0'},user_list:[],"
                        + "notice_info:{pid:'124',nick_name:'%2$s',content:'%8$s'},"
                        + "live_info:{live_id:'%4$s',chatroom_id:'%5$s',look_url:'%6$s',cover_url:'%7$s',type:'0'}}",
                live.getAnchor_id(), live.getAnchor_name(), live.getAnchor_avatar(), live.getId(),
                live.getChatroom_id(), live.getLook_url(), live.getCover_url(), live.getLive_name()), UserEntryBean.class);
        // Built the same way from the anchor's own row, for LiveActivity.
        AnchorEntryBean anchorEntry = GsonHelper.fromJson(String.format("{live_id:'%s',chatroom_id:'%s',push_url:'%s',look_url:'%s'}",
                mine.getId(), mine.getChatroom_id(), mine.getPush_url(), mine.getLook_url()), AnchorEntryBean.class);

        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Pins the declared count at 44, so adding or removing an activity fails here first.
        assertEquals(44, activities.length);
        for (ActivityInfo info : activities) {
            Intent intent = new Intent().setClassName(app, info.name);
            // Case labels match the simple class name after the last dot; any activity not listed
            // starts with the bare explicit intent.
            switch (info.name.substring(info.name.lastIndexOf('.') + 1)) {
                case "ChatActivity":
                    intent.putExtra("hxUserName", other.getIm_id()).putExtra("nickname", other.getNick_name())
                            .putExtra("value_to_userid", other.getId());
                    break;
                case "MyBalaceActivity":
                    intent.putExtra("myBalance", "0");
                    break;
                case "NoanchorActivity":
                case "PlayerActivity":
                    intent.putExtra("look_url", entry.getLive_info().getLook_url()).putExtra("head_list", entry)
                            .putExtra("room_id", entry.getLive_info().getChatroom_id()).putExtra("live_id", live.getId())
                            .putExtra("live_bg", entry.getLive_info().getCover_url());
                    break;
                case "WebActivity":
                    // A file the local server seeds, given as the page to load.
                    intent.putExtra("web_url", server.root() + "files/seed/banner-1.png").putExtra("is_to_main", false);
                    break;
                case "MyFansActivity":
                case "MyAttentionActivity":
                    intent.putExtra("activityType", "othersHomepageActivity").putExtra("userId", other.getId());
                    break;
                case "GuardActivity":
                case "OthersHomepageActivity":
                    intent.putExtra("userId", other.getId());
                    break;
                case "LiveActivity":
                    // LiveActivity gets the anchor's own room, while the player screens above get
                    // the other live room.
                    intent.putExtra("live_info", anchorEntry).putExtra("live_img", mine.getCover_url())
                            .putExtra("live_video", 1).putExtra("live_camera", 1);
                    break;
                case "QQShareActivity":
                    intent.putExtra("live_id", live.getId()).putExtra("share_type", "4");
                    break;
                case "PayActivity":
                    intent.putExtra("key_price", "6").putExtra("key_diamond_num", "60").putExtra("extra_num", "0")
                            .putExtra("key_operation_value", "1").putExtra("recharge_type", "1");
                    break;
                case "ModifyActivity":
                    intent.putExtra("modify_type", "昵称").putExtra("modify_info", me.getNick_name());
                    break;
                case "EndliveActivity":
                    intent.putExtra("anchor_id", me.getId()).putExtra("live_id", mine.getId())
                            .putExtra("room_id", mine.getChatroom_id()).putExtra("anchor_img", me.getAvatar());
                    break;
                case "WBEntryActivity":
                    // Weibo answers a share the app started.
                    ShareBean share = GsonHelper.fromJson(String.format("{title:'%s',link:'%s',imgUrl:'%s'}",
                            live.getLive_name(), server.root(), live.getCover_url()), ShareBean.class);
                    // The HomeActivity made here by Robolectric directly is not paused or
                    // destroyed by this test, and the callbacks ignore the share's outcome.
                    WeiBoShareUtil.getInstance().setActivity(Robolectric.setupActivity(HomeActivity.class)).share(share, new ShareCallback() {
                        @Override
                        public void onShareSuccess(String msg) {
                        }

                        @Override
                        public void onShareError() {
                        }

                        @Override
                        public void onShareCancel() {
                        }
                    });
                    break;
                default:
                    break;
            }
            // Robolectric's setup runs create, start, postCreate, resume and visible in order.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(info.name).asSubclass(Activity.class), intent).setup();
            Activity activity = controller.get();
            // One second of main-looper work in real time, so the requests and posts a screen
            // starts on creation can reach the server and land.
            Host.run(1000);
            // The check passes when the activity is not a BaseActivity, when it has finished
            // itself, or when its first content child is shown; && binds before ||.
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The SDKs' entry activities have no screen of their own.
            assertTrue(info.name, !(activity instanceof BaseActivity) || activity.isFinishing()
                    || content.getChildCount() > 0 && content.getChildAt(0).isShown());
            // Destroyed before the next activity starts, so its loops and timers stop running.
            controller.pause().stop().destroy();
        }
    }
}
