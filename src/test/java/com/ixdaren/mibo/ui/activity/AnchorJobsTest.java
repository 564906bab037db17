/*
 * Robolectric tests that drive the anchor's screens the way a user would, against a MiboServer
 * started once for the class. Each test logs in through Host or registers a new user, launches
 * screens, clicks views and lets the main looper work through Host.run before reading toasts and
 * views. Some results are then checked directly on the server through data(), which calls
 * DataManager via Host.call. Shared state is the server, the mibo.location system property and the
 * screens Host opened, which are closed after each test. Several tests rely on accounts, trailers
 * and lives already on the server.
 */
package com.ixdaren.mibo.ui.activity;

import static com.ixdaren.mibo.Host.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.AnchorEntryBean;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.PayOrderBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.bean.VeriCodeBean;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.thirdparty.alivclive.DataStatistics;
import com.ixdaren.mibo.thirdparty.greedao.Gift;
import com.ixdaren.mibo.util.GlobalConst;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import mibo.server.MiboServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The anchor's jobs from the personal page the home screen opens: applying to become one,
 * publishing a trailer, going live now or from a trailer into the anchor's room, and ending a
 * live on its summary, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorJobsTest {
    /**
     * Shared by all tests, so registrations, orders and lives made in one test remain for the
     * next. The new users each test registers use distinct phone numbers.
     */
    private static MiboServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @After
    public void closed() {
        // Closes the screens Host launched during the test.
        Host.closeAll();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Keeps the location one test sets from leaking past this class.
        System.clearProperty("mibo.location");
    }

    @Test
    public void aNewUserAppliesWithALifePhoto() throws Exception {
        // newUser registers and also logs in, so the homepage opens for this non-anchor account.
        newUser("13700000001");
        Activity home = launch(new Intent(HejuApplication.getInstance(), MyHomepageActivity.class));
        assertTrue(home.findViewById(R.id.li_is_not_anchor).isShown());
        click(home.findViewById(R.id.btn_apply_anchor));
        // Confirming the certification dialog opens the application form, which next() then
        // launches.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_certification_ok));
        Activity form = next();
        assertTrue(((CompoundButton) form.findViewById(R.id.cbx_lady)).isChecked());

        fillApplication(form, "13700000001", "110101199901011234");
        click(form.findViewById(R.id.btn_submit));
        // Submitting before the life photo is uploaded is refused with a toast.
        assertEquals("请上传一张生活照", Host.toast());
        uploadPicture(form, R.id.rl_idcard_live_img);
        assertEquals("上传成功", text(form, R.id.tv_live));
        click(form.findViewById(R.id.btn_submit));
        // The submit reply is asynchronous, so the looper runs before the toast is read.
        Host.run(500);
        assertEquals("提交成功", Host.toast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void theFormIsCheckedAndAnApplicationUnderReviewIsNotTakenTwice() throws Exception {
        newUser("13700000002");
        // The same application is sent twice. The first succeeds and finishes the form; the second
        // is refused as under review and the form stays open.
        for (int i = 0; i < 2; i++) {
            Activity form = launch(new Intent(HejuApplication.getInstance(), ApplyAnchorActivity.class));
            // A 10-digit phone number fails the phone check first.
            fillApplication(form, "1370000000", "110101199901011234");
            click(form.findViewById(R.id.btn_submit));
            assertEquals("请输入合法的手机号码", Host.toast());
            // With a valid phone, a 14-character ID number fails the ID check.
            fillApplication(form, "13700000002", "11010119990101");
            click(form.findViewById(R.id.btn_submit));
            assertEquals("请输入合法的身份证号码", Host.toast());
            // An 18-character ID ending in X passes, so only the photo is still missing.
            fillApplication(form, "13700000002", "11010119990101123X");
            uploadPicture(form, R.id.rl_idcard_live_img);
            click(form.findViewById(R.id.btn_submit));
            Host.run(500);
            assertEquals(i == 0 ? "提交成功" : "您的申请正在审核中", Host.toast());
            assertEquals(i == 0, form.isFinishing());
        }
        // Until the review, the personal page still offers the application, not publishing.
        Activity home = launch(new Intent(HejuApplication.getInstance(), MyHomepageActivity.class));
        assertTrue(home.findViewById(R.id.li_is_not_anchor).isShown());
        assertFalse(home.findViewById(R.id.btn_publish_living).isShown());
    }

    @Test
    public void twoTrailersShowInMyTrailersAndOnHome() throws Exception {
        // Logs in as an anchor account expected to exist on the server already.
        Host.switchTo("13900000001", "123456");
        Activity home = launch(new Intent(HejuApplication.getInstance(), MyHomepageActivity.class));
        // Each pass publishes one trailer from the homepage. The second pass also sets a duration
        // and a ticket price.
        for (String title : new String[]{"周五夜聊", "周六唱歌"}) {
            click(home.findViewById(R.id.btn_publish_prevue));
            Activity form = next();
            ((EditText) form.findViewById(R.id.et_content)).setText(title);
            click(form.findViewById(R.id.btn_publish_prevue));
            // Without a start time, the publish is refused.
            assertEquals("请添加直开始直播时间", Host.toast());
            click(form.findViewById(R.id.rl_start_time));
            // pick(0) confirms the time picker without moving its wheel, which picks now.
            pick(0);
            if (title.equals("周六唱歌")) {
                click(form.findViewById(R.id.rl_duration));
                // Setting the duration wheel to 2 must display as a 3-hour duration.
                pick(2);
                assertEquals("3小时", text(form, R.id.tv_duration));
                click(form.findViewById(R.id.tv_ticket));
                pick(5);
            }
            // Without touching the ticket wheel, the price stays at its default of 2; the second
            // trailer sets it to 5.
            assertEquals(title.equals("周六唱歌") ? "5" : "2", text(form, R.id.tv_ticket));
            click(form.findViewById(R.id.btn_publish_prevue));
            Host.run(500);
            assertEquals("直播预告发布成功", Host.toast());
            assertTrue(form.isFinishing());
        }
        home = launch(new Intent(HejuApplication.getInstance(), MyHomepageActivity.class));
        // Each trailer's row on the homepage shows its own ticket price.
        assertEquals("2", text(row(home, "周五夜聊").findViewById(R.id.item_livelist_diam)));
        assertEquals("5", text(row(home, "周六唱歌").findViewById(R.id.item_livelist_diam)));
        Activity main = launch(new Intent(HejuApplication.getInstance(), HomeActivity.class));
        // The home screen lists can be longer than the window, so scrollsTo walks their rows until
        // each title appears.
        assertTrue(scrollsTo(main, "周五夜聊") && scrollsTo(main, "周六唱歌"));
    }

    @Test
    public void goingLiveNowPushesFromTheAnchorsRoom() throws Exception {
        Host.switchTo("13900000002", "123456");
        // The assertions below expect this property to be the location shown in the go-live dialog
        // and stored with the live.
        System.setProperty("mibo.location", "广东 广州");
        Activity home = launch(new Intent(HejuApplication.getInstance(), MyHomepageActivity.class));
        click(home.findViewById(R.id.btn_publish_living));
        Activity publish = next();
        click(publish.findViewById(R.id.btn_publish_living));
        // A missing title is refused before any cover is chosen.
        assertEquals("请添加直播标题", Host.toast());
        // Replaces the avatar cover through the gallery and crop flow.
        uploadPicture(publish, R.id.btn_add_cover);
        ((EditText) publish.findViewById(R.id.et_title)).setText("现在开播");
        click(publish.findViewById(R.id.btn_publish_living));
        Host.run(500);

        Dialog goLive = ShadowDialog.getLatestDialog();
        assertEquals("广东 广州", ((TextView) goLive.findViewById(R.id.live_address)).getText().toString());
        // Chooses a video quality and a camera, then starts. The room's Intent must carry them as
        // live_video 5 and live_camera 0.
        click(goLive.findViewById(R.id.live_video_max_high));
        click(goLive.findViewById(R.id.live_camera_post));
        click(goLive.findViewById(R.id.live_on));
        Host.run(500);
        assertTrue(publish.isFinishing());
        Intent room = shadowOf(publish).getNextStartedActivity();
        assertEquals(5, room.getIntExtra("live_video", 0));
        assertEquals(0, room.getIntExtra("live_camera", 1));
        // onAir fires the preview surface callbacks and confirms the room's prompt, so the room
        // actually starts.
        LiveActivity live = onAir(room);
        assertEquals(View.GONE, live.findViewById(R.id.live_bg).getVisibility());
        assertTrue(live.findViewById(R.id.fm_live_start_game).isShown());

        // Expects the new live to be first on page 1 (10 per page), with the title, status "2",
        // the location and an uploaded cover URL.
        LiveListBean listed = this.<List<LiveListBean>>data(s -> Host.dataManager().getLiveList(s, "", 1, 10)).get(0);
        assertEquals("现在开播", listed.getLive_name());
        assertEquals("2", listed.getStatus());
        assertEquals("广东 广州", listed.getLocation());
        assertTrue(listed.getCover_url().startsWith(server.root() + "files/avatar/"));
    }

    @Test
    public void goingLiveFromMyTrailerWithoutALocation() throws Exception {
        Host.switchTo("13900000003", "123456");
        // Cleared so no location is available. The dialog then toasts and shows its unlocated
        // text, and the live is stored with an empty location.
        System.clearProperty("mibo.location");
        Activity home = launch(new Intent(HejuApplication.getInstance(), MyHomepageActivity.class));
        View trailer = row(home, "周末演唱会");
        click(trailer.findViewById(R.id.img_start_living));
        Host.run(500);
        Dialog goLive = ShadowDialog.getLatestDialog();
        // From a trailer, the dialog preselects the high video option, which must reach the room
        // as live_video 4 with live_camera 1.
        assertTrue(((CompoundButton) goLive.findViewById(R.id.live_video_high)).isChecked());
        assertEquals("无法获取当前位置", Host.toast());
        assertEquals("未定位", ((TextView) goLive.findViewById(R.id.live_address)).getText().toString());
        click(goLive.findViewById(R.id.live_on));
        Host.run(500);
        Intent room = shadowOf(home).getNextStartedActivity();
        AnchorEntryBean entry = room.getParcelableExtra("live_info");
        assertEquals(4, room.getIntExtra("live_video", 0));
        assertEquals(1, room.getIntExtra("live_camera", 0));
        onAir(room);
        // The started live is looked up by id among the first ten lives, since it need not be
        // first.
        for (LiveListBean listed : this.<List<LiveListBean>>data(s -> Host.dataManager().getLiveList(s, "", 1, 10))) {
            if (listed.getId().equals(entry.getLive_id())) {
                assertEquals("2", listed.getStatus());
                assertEquals("", listed.getLocation());
            }
        }
    }

    @Test
    public void endingALiveShowsItsViewersAndDiamondsAndItCantGoOnAgain() throws Exception {
        String liveId = "1";
        // Two viewers each pay, enter live 1 and send a gift, so the summary counts two viewers.
        // The 40 diamonds it shows are the sum of both gifts.
        for (String phone : new String[]{"13700000003", "13700000004"}) {
            UserBean viewer = newUser(phone);
            HashMap<String, String> order = new HashMap<>();
            order.put("key_pay_tyep", "1");
            order.put("key_price", "600");
            order.put("key_operation_id", "1");
            order.put("key_operation_value", "1");
            this.<PayOrderBean>data(s -> Host.dataManager().placeOrder(s, viewer.getId(), order));
            // The order is marked paid directly on the server, so the viewer has a balance to send
            // the gift from.
            server.markPaid(server.lastOrder(viewer.getId()));
            this.<UserEntryBean>data(s -> Host.dataManager().userEntryOrExit(s, liveId, viewer.getId(), true));
            this.<Gift>data(s -> Host.dataManager().sendGift(s, viewer.getId(), liveId, "3", "2"));
        }
        UserBean me = Host.switchTo("13900000001", "123456");
        Intent room = new Intent(HejuApplication.getInstance(), LiveActivity.class)
                .putExtra("live_info", this.<AnchorEntryBean>data(s -> Host.dataManager().anchorEntry(s, 1, me.getId(), "")))
                .putExtra("live_video", 4).putExtra("live_camera", 1);
        // Snapshot of report threads already running, so the check after closing looks only for
        // threads this live added.
        List<Thread> reportingBefore = reporting();
        Activity live = launch(room);
        // Back asks for confirmation: cancel keeps the room open, and confirm finishes it.
        live.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_heju_cancel));
        assertFalse(live.isFinishing());
        live.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_heju_config));
        assertTrue(live.isFinishing());
        Host.closeAll();
        // Polls until every report thread now running was already running before the launch, which
        // means the live's own report thread has ended.
        assertTrue("the live's report thread ends", Host.await(() -> reportingBefore.containsAll(reporting())));

        // Finishing the room starts the end-of-live summary.
        Activity end = next();
        assertEquals("2", text(end, R.id.endlive_tv_look));
        assertEquals("40", text(end, R.id.endlive_tv_doma));
        click(end.findViewById(R.id.endlive_bt_back));
        // The summary's back button goes to HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());

        Activity home = launch(new Intent(HejuApplication.getInstance(), MyHomepageActivity.class));
        // Going live again from the ended live's trailer row is refused once the server replies.
        click(row(home, "晚间聊天室").findViewById(R.id.img_start_living));
        Host.run(500);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.live_on));
        Host.run(500);
        assertEquals("该直播已结束", Host.toast());
    }

    @Test
    public void leavingOnTheNetworkPromptLeavesTheLiveToContinue() throws Exception {
        UserBean me = Host.switchTo("13900000002", "123456");
        Intent room = new Intent(HejuApplication.getInstance(), LiveActivity.class)
                .putExtra("live_info", this.<AnchorEntryBean>data(s -> Host.dataManager().anchorEntry(s, 2, me.getId(), "")))
                .putExtra("live_video", 4).putExtra("live_camera", 1);
        Activity live = launch(room);
        // On launch, the room asks whether to continue off wifi. Cancelling finishes the room, but
        // the live is left to go on.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("当前为非wifi环境\n是否继续直播?", text(prompt.findViewById(R.id.dialog_heju_msg)));
        click(prompt.findViewById(R.id.dialog_heju_cancel));
        assertTrue(live.isFinishing());
        Host.closeAll();
        Host.run(500);

        Activity home = launch(new Intent(HejuApplication.getInstance(), MyHomepageActivity.class));
        ImageView start = (ImageView) row(home, "拼三张 一起来").findViewById(R.id.img_start_living);
        // The trailer's start button now shows the continue icon, checked through the drawable's
        // resource id.
        assertEquals(R.mipmap.ic_continue_living, shadowOf(start.getDrawable()).getCreatedFromResId());
    }

    // ---- the way a user fills the screens

    private void fillApplication(Activity form, String phone, String idCard) throws Exception {
        // Form fields and their values in matching order. Only the phone and ID number vary per
        // call.
        int[] fields = {R.id.et_name, R.id.et_age, R.id.et_height, R.id.et_weight, R.id.et_wechat, R.id.et_phone,
                R.id.et_idcard_num};
        String[] values = {"小王", "22", "170", "55", "wx_xiaowang", phone, idCard};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        // Education is chosen from a sheet, then the men option is clicked.
        click(form.findViewById(R.id.li_education));
        click(sheetItem("本科"));
        click(form.findViewById(R.id.rl_men));
    }

    /**
     * Picks a picture from the gallery as the screen asks and crops it, the two system screens
     * answering as they would; the upload's reply reaches the screen.
     */
    private static void uploadPicture(Activity screen, int button) throws Exception {
        // Opens the screen's picture sheet and chooses the gallery item, which starts an activity
        // for a result.
        click(screen.findViewById(button));
        click(sheetItem(screen.getString(R.string.open_picture)));
        // A tiny temporary file with fixed bytes is returned as the gallery's choice.
        File picture = File.createTempFile("picture", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        // The gallery's answer goes to the Intent the screen started, with the file's Uri as data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        // The screen must follow the gallery result with the system crop action.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries no data, so the file is copied to GlobalConst.tempImagePath
        // first, where the screen reads the cropped picture.
        File cropped = new File(GlobalConst.tempImagePath);
        cropped.getParentFile().mkdirs();
        Files.copy(picture.toPath(), cropped.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
        Host.run(500);
    }

    /** Chooses the picker's index-th entry (or, for a time, now) and confirms it. */
    private static void pick(int index) throws Exception {
        // Assumes the latest dialog is an AlertDialog holding NumberPicker wheels. Only the first
        // wheel is ever set.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        // Index 0 leaves the wheel at its initial value, which for the time picker means now.
        if (index > 0) {
            ((NumberPicker) wheels.get(0)).setValue(index);
        }
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Depth-first search collecting views of the given type. It does not descend into a match, so
     * a matching ViewGroup's children are skipped.
     */
    private static void collect(View view, Class<? extends View> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The anchor's room with its camera preview up, which Robolectric's window never makes. */
    private static LiveActivity onAir(Intent room) throws Exception {
        // Robolectric never creates the preview surface, so each registered SurfaceHolder callback
        // gets surfaceCreated by hand. Only then is the dialog the room shows confirmed.
        LiveActivity live = (LiveActivity) launch(room);
        SurfaceView preview = (SurfaceView) live.findViewById(R.id.live_sureface);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_heju_config));
        return live;
    }

    // ---- accounts, as the login and registration screens leave them

    /** A new account, as the registration screens make it. */
    private UserBean newUser(String phone) throws Exception {
        // Requests an SMS code and verifies with the digits of the last SMS the server sent to
        // this phone. It then registers with a fixed password and logs in.
        this.<VeriCodeBean>data(s -> Host.dataManager().getVerifyCode(s, phone, 1));
        // replaceAll strips every non-digit, so a message with a code of 1234 among words yields
        // 1234.
        this.<String>data(s -> Host.dataManager().doVerifyCode(s, 1, phone, server.lastSms(phone).replaceAll("\\D", "")));
        this.<UserBean>data(s -> Host.dataManager().register(s, 1, phone, "abc123"));
        return Host.switchTo(phone, "abc123");
    }

    // ---- the host: screens, the main looper and what the screens show

    private static Activity launch(Intent intent) throws Exception {
        // The class is read from the Intent's component, so the Intent must be explicit.
        Activity activity = Host.launch(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        Host.run(500);
        return activity;
    }

    /** The activity the app started last, as Android launches it. */
    private static Activity next() throws Exception {
        Activity activity = Host.launchNext();
        Host.run(500);
        return activity;
    }

    /** The live report threads (DataStatistics) running now. */
    private static List<Thread> reporting() {
        // A thread counts if any frame of its stack is in DataStatistics. A thread with several
        // such frames is added once per frame, which the containsAll check tolerates.
        List<Thread> threads = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().equals(DataStatistics.class.getName())) {
                    threads.add(thread.getKey());
                }
            }
        }
        return threads;
    }

    private static View sheetItem(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws if no view in the latest dialog shows the text.
        return found.get(0);
    }

    /** The list row showing text. */
    private static View row(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // Climbs parents to the RecyclerView's direct child, the row. It assumes the text sits
        // inside a RecyclerView row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Scrolls the lists on screen row by row until one shows text. */
    private static boolean scrollsTo(Activity activity, String text) {
        List<View> lists = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), RecyclerView.class, lists);
        for (View list : lists) {
            // Lists not visible on screen count as zero rows. Visible ones are scrolled position
            // by position, idling the looper each step so rows bind, until the text shows.
            int rows = list.getGlobalVisibleRect(new android.graphics.Rect()) ? ((RecyclerView) list).getAdapter().getItemCount() : 0;
            for (int i = 0; i < rows && !shows(activity, text); i++) {
                ((RecyclerView) list).scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return shows(activity, text);
    }

    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Runs a DataManager request through Host.call and fails with the reply's message unless the
     * code is 200. Otherwise it returns the reply's data.
     */
    private <T> T data(Consumer<SimpleSubscriber<StateDescribeBean<T>>> request) throws Exception {
        Host.Reply<T> reply = Host.call(request);
        assertEquals(reply.msg, 200, reply.code);
        return reply.data;
    }
}
