package com.ixdaren.mibo;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.VeriCodeBean;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import butterknife.internal.DebouncingOnClickListener;

import mibo.server.MiboServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part for tests: the backend stand-in, the main looper in step with real time, the
 * activities the app starts, and what a user reads off a toast.
 */
public final class Host {

    /** A reply as the app's SimpleSubscriber gets it: code 200 and the data, or the refusal. */
    public static class Reply<T> {
        /**
         * -1 marks that no reply has come yet; call waits while it holds.
         */
        public int code = -1;
        public String msg;
        public T data;
    }

    /**
     * Shared across tests until closeAll clears it.
     */
    private static final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    private Host() {
    }

    /** Starts the backend stand-in on a free port and points the server root setting at it. */
    public static MiboServer startServer() throws Exception {
        MiboServer server = MiboServer.start();
        System.setProperty("mibo.root", server.root());
        EMClient.getInstance().forgetAccountsForTest();
        return server;
    }

    public static DataManager dataManager() {
        return HejuApplication.getInstance().getAppComponent().getDataManager();
    }

    /**
     * The main looper in step with real time, for the app's threads, timers and requests: the
     * looper's clock moves on by the real time that passed, the looper's own work included.
     */
    public static void run(long millis) throws InterruptedException {
        long start = System.nanoTime();
        for (long done = 0; done < millis; ) {
            // Sleeps in slices of at most 20 ms so the app's own threads get real time between
            // looper runs.
            Thread.sleep(Math.min(20, millis - done));
            // Capped at millis, so the looper's clock moves on by exactly millis in all. A slice
            // that slept 23 ms moves it 23 ms.
            long now = Math.min(millis, (System.nanoTime() - start) / 1000000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - done));
            done = now;
        }
    }

    /** Runs the main looper in step with real time until the condition holds (10 s at most); whether it holds. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 s and returns false instead of failing, so the caller decides what to
        // assert.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            run(20);
        }
        return condition.getAsBoolean();
    }

    /** Sends a request through the app's DataManager and waits for its reply. */
    public static <T> Reply<T> call(Consumer<SimpleSubscriber<StateDescribeBean<T>>> request) throws Exception {
        Reply<T> reply = new Reply<>();
        request.accept(new SimpleSubscriber<StateDescribeBean<T>>() {
            @Override
            public void onSuccess(StateDescribeBean<T> bean) {
                reply.data = bean.getData();
                reply.code = 200;
            }

            @Override
            public void onFailure(int code, String msg) {
                reply.msg = msg;
                reply.code = code;
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        // Polls every 10 ms and runs only what is due on the main looper. Its clock does not move,
        // so delayed posts wait.
        while (reply.code == -1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when no reply came within 10 s.
        assertNotEquals("no reply", -1, reply.code);
        return reply;
    }

    /** Signs in as the phone login does: the server's user saved with its password, then chat. */
    public static UserBean login(String phone, String password) throws Exception {
        Reply<UserBean> reply = call(s -> dataManager().login(s, 1, phone, password, "", "", ""));
        // Fails with the server's message when the reply carries no user.
        assertNotEquals(reply.msg, null, reply.data);
        reply.data.setPassword(password);
        PreferencesUtil.getInstance().saveUser(reply.data);
        HejuApplication.getInstance().getImHelper().login(reply.data.getIm_id(), reply.data.getIm_pwd());
        return reply.data;
    }

    /** A new account, as the phone registration makes it (the texted code verified), signed in on this device. */
    public static UserBean register(MiboServer server, String phone, String password) throws Exception {
        // These replies are not checked; a failed step shows up as the login in switchTo failing.
        Host.<VeriCodeBean>call(s -> dataManager().getVerifyCode(s, phone, 1));
        // The code is the digits of the last text sent to the phone.
        String code = server.lastSms(phone).replaceAll("\\D", "");
        Host.<String>call(s -> dataManager().doVerifyCode(s, 1, phone, code));
        Host.<UserBean>call(s -> dataManager().register(s, 1, phone, password));
        return switchTo(phone, password);
    }

    /** The texts a user sees in a view and the views inside it. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views are skipped, and the loop below stops at a hidden group, so nothing under
        // it counts.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** A finger drawn dy pixels down (up if negative) over a view, from its middle. */
    public static void drag(View view, float dy) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves of dy/4 each, 20 ms apart, then the up at 100 ms: dy -200 goes up 50 px a
        // step.
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x, y + dy * step / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * A tap, then the frames after it. ButterKnife takes taps again once the tapped view's post has
     * run, which a window that Robolectric has closed (or a test's end, which drops the looper's
     * posts) never runs; a phone does, so it is done here, before the tap and after it.
     */
    public static void click(View view) throws Exception {
        rearmTaps();
        view.performClick();
        run(100);
        rearmTaps();
    }

    private static void rearmTaps() throws Exception {
        // The flag is static, hence the null target; setting it to true lets the next tap through.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * A finger on the middle of a view as its window shows it: the down and up go to the window at
     * that point, so whatever is drawn on top there takes them. Taps are let through as in click.
     */
    public static void touch(View view) throws Exception {
        rearmTaps();
        int[] at = new int[2];
        // Uses window coordinates, so the touch lands on whatever is drawn at the view's place,
        // not on the view itself.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        run(100);
        rearmTaps();
    }

    /** Launches the activity the app started last, as Android would, or returns null. */
    public static Activity launchNext() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // Needs an intent that names its component.
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Launches an activity with an intent naming it alone. */
    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Launches an activity with the intent its caller builds; closeAll() destroys it. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume to a visible state.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /** The controller of a screen launch() or launchNext() launched, to move it through its life. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> controller(T activity) {
        for (ActivityController<? extends Activity> launch : launched) {
            if (launch.get() == activity) {
                return (ActivityController<T>) launch;
            }
        }
        throw new AssertionError("not launched: " + activity);
    }

    /**
     * Destroys what launch() and launchNext() launched, as Android does when the app ends, so
     * no screen's loops or timers run on into the next test.
     */
    public static void closeAll() {
        // Destroys the newest first; screens already destroyed during the test are skipped.
        for (int i = launched.size() - 1; i >= 0; i--) {
            if (!launched.get(i).get().isDestroyed()) {
                launched.get(i).pause().stop().destroy();
            }
        }
        launched.clear();
    }

    /**
     * Another device signs in: here one device runs at a time, so the account signed in to chat
     * signs out first (and so leaves its rooms), then the phone login saves and signs in this one.
     */
    public static UserBean switchTo(String phone, String password) throws Exception {
        // Signs out first, so the new account's chat sign-in is the only one on this device.
        HejuApplication.getInstance().getImHelper().logout();
        return login(phone, password);
    }

    /** A room message that another device's account (imId) sent, as the chat service brings it to this one. */
    public static void relay(String roomId, String imId, String body) throws InterruptedException {
        // Sent through this device's chat client with the sender set to imId, so it arrives as
        // that account's message. The 100 ms lets its delivery run.
        EMMessage message = EMMessage.createTxtSendMessage(body, roomId);
        message.setChatType(EMMessage.ChatType.ChatRoom);
        message.setFrom(imId);
        EMClient.getInstance().chatManager().sendMessage(message);
        run(100);
    }

    /**
     * Shows frames of a view as the screen would, one each 50 ms of the main looper's clock:
     * Robolectric lays views out but never draws them, and some views advance in onDraw.
     */
    public static void frames(View view, int count) {
        // The view must be laid out with a nonzero size, since Bitmap.createBitmap rejects a width
        // or height of 0.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < count; i++) {
            // The clock moves 50 ms before each frame, so count frames cover count times 50 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            view.draw(canvas);
        }
    }

    /** The text of the last toast the app showed (its toasts carry their own view), or null. */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        // The app's toasts carry their own view, and the text is read from custom_toast_txt inside
        // it.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_txt);
        return text.getText().toString();
    }
}
