/*
 * Drives the app inside Robolectric by hand. A stack of ActivityControllers mirrors the app's back
 * stack, and the last entry is the resumed screen. Each step of the run loop sleeps in real time
 * and then idles the main looper. It then passes each started intent to launch and tears down
 * activities that are finishing. When a login is configured, it calls actAsUser once per new top
 * screen until the home screen appears. launch and show share the numbers map, so each screenshot
 * carries the order in which its activity was created.
 */
package com.ixdaren.mibo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mibo.server.MiboServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README), not a test: starts the backend stand-in, then does Android's part
 * for the app. Robolectric has created the manifest's application; this launches the activity of
 * the manifest's MAIN/LAUNCHER filter, runs the main looper in step with real time, launches each
 * activity the app starts, destroys each one that finishes, and prints every screen it reaches
 * (activity, visible texts, shown dialogs and toasts) with a PNG under target/screens.
 * Settings: start.seconds (how long the app runs after it is started, default 12);
 * start.login=PHONE:PASSWORD (first a user signs in on the app's phone login screen, then closes
 * the app and starts it again).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Each loop step sleeps this long in real time and then advances the main looper by the same
     * amount, so the app's timers and callbacks keep roughly in step with the clock.
     */
    private static final long STEP_MS = 100;

    private final File screens = new File("target/screens");
    /**
     * Controllers in launch order, with the last one on top; only launch adds entries, and only
     * the run loop removes them.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Creation number of each activity, starting at 1. It is printed on launch and used as the NN
     * prefix of the screenshot file. Entries are never removed, so numbers keep growing after
     * activities are destroyed.
     */
    private final Map<Activity, Integer> numbers = new HashMap<>();
    /**
     * Count of toasts already printed, compared with ShadowToast's running count to notice a new
     * one.
     */
    private int toasts;
    /**
     * The top activity that actAsUser last acted on, so the user acts once per screen and then
     * waits for a different one.
     */
    private Activity actedOn;

    @Test
    public void run() throws Exception {
        // The server is started, and its root is published through the mibo.root system property,
        // before any activity is launched.
        MiboServer server = MiboServer.start();
        System.setProperty("mibo.root", server.root());
        screens.mkdirs();
        // Removes screenshots left by earlier runs, so the folder holds only this run's files.
        for (File old : screens.listFiles()) {
            old.delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        // With no start.login set, the split gives fewer than two parts, so loggedIn starts true
        // and actAsUser never runs; PHONE:PASSWORD gives two parts.
        String[] login = System.getProperty("start.login", "").split(":");
        boolean loggedIn = login.length < 2;
        // The package manager resolves the manifest's launcher activity; the same intent
        // relaunches the app after sign-in.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launcher);
        // Time the current top screen appeared; actAsUser waits until more than a second has
        // passed since then.
        long shownSince = System.currentTimeMillis();
        long seconds = Long.getLong("start.seconds", 12);
        // Wall-clock deadline, e.g. the default 12 gives start plus 12000 ms. While signing in, it
        // is pushed back on every new screen, and it is reset once more after the relaunch, so the
        // configured time counts from the final start.
        long end = shownSince + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(STEP_MS);
            // Advances the paused main looper by one step of virtual time, running posted and
            // delayed work that falls due within it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            // A higher shown count means a toast appeared during this step. The latest toast's
            // view texts are printed, or its plain text when the view holds none.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                List<String> texts = new ArrayList<>();
                collectTexts(ShadowToast.getLatestToast().getView(), texts, false);
                System.out.println("   [toast] " + (texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : texts));
            }
            Intent started;
            // Takes every intent the app started during this step, in order, and launches each as
            // the new top.
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                launch(started);
                shownSince = System.currentTimeMillis();
                // While still signing in, each new screen restarts the countdown, so the run lasts
                // the full period after the latest screen change.
                if (!loggedIn) {
                    end = shownSince + seconds * 1000;
                }
            }
            // Iterates over a copy because finishing controllers are removed from stack inside the
            // loop.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                if (controller.get().isFinishing()) {
                    // Only a finishing top is screenshotted before teardown, and only then is the
                    // entry beneath it brought back. Finishing activities lower in the stack are
                    // removed without a screenshot.
                    boolean wasTop = controller == top();
                    if (wasTop) {
                        show(controller.get());
                    }
                    stack.remove(controller);
                    controller.pause().stop().destroy();
                    if (wasTop && top() != null) {
                        // restart().resume() undoes the pause().stop() that launch applied when
                        // this activity was covered.
                        top().restart().resume();
                    }
                }
            }
            // Every activity has finished, so there is nothing left to drive.
            if (top() == null) {
                System.out.println("-- the app has no screen left --");
                break;
            }
            // Acts on a screen once, and only after it has been on top for more than a second.
            if (!loggedIn && top().get() != actedOn && System.currentTimeMillis() - shownSince > 1000) {
                actedOn = top().get();
                loggedIn = actAsUser(login);
                if (loggedIn) {
                    show(top().get());
                    System.out.println("-- the user closes the app and starts it again --");
                    // Closes the app by popping from the top down, finishing and destroying each
                    // activity. It then relaunches from the launcher intent with a fresh deadline.
                    while (top() != null) {
                        ActivityController<? extends Activity> closed = stack.remove(stack.size() - 1);
                        closed.get().finish();
                        closed.pause().stop().destroy();
                    }
                    launch(launcher);
                    shownSince = System.currentTimeMillis();
                    end = shownSince + seconds * 1000;
                }
            }
        }
        // Final screenshot of whatever is on top when time runs out.
        if (top() != null) {
            show(top().get());
        }
        server.stop();
    }

    /** The user's part of signing in; true once the home screen is reached. */
    private boolean actAsUser(String[] login) {
        // Matches on simple class names. On LoginActivity it taps the phone-login entry; on
        // PhoneLoginActivity it fills in phone and password and submits; any other screen is left
        // alone. It returns true only when HomeActivity is already on top, so reaching home is
        // detected on a later step.
        Activity activity = top().get();
        String name = activity.getClass().getSimpleName();
        if (name.equals("LoginActivity")) {
            activity.findViewById(R.id.tv_phone_login).performClick();
        } else if (name.equals("PhoneLoginActivity")) {
            ((EditText) activity.findViewById(R.id.phone_number)).setText(login[0]);
            ((EditText) activity.findViewById(R.id.phone_password)).setText(login[1]);
            activity.findViewById(R.id.phone_login).performClick();
        }
        return name.equals("HomeActivity");
    }

    /**
     * Top of the mirrored back stack, or null once it is empty; callers check for null first.
     */
    private ActivityController<? extends Activity> top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private void launch(Intent intent) throws Exception {
        // An intent without a component names no class to build, so it is only logged and not
        // followed.
        if (intent.getComponent() == null) {
            System.out.println("   (outside the app: " + intent + ")");
            return;
        }
        // The covered activity's screen is saved first, and then it is paused and stopped, as
        // Android does to an activity that another covers.
        if (top() != null) {
            show(top().get());
            top().pause().stop();
        }
        // Loads the class named by the component; the run ends with an exception if it is missing
        // or is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The printed number equals the one stored just below, because numbers grows by one per
        // launch; e.g. the first launch prints 01 and stores 1.
        System.out.printf("%n== %02d %s%n", numbers.size() + 1, type.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        numbers.put(controller.get(), numbers.size() + 1);
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // new top is fully shown when it is pushed.
        stack.add(controller.setup());
    }

    /** Prints what the screen shows now and saves it as target/screens/NN-Name.png. */
    private void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts, true);
        System.out.println("   " + activity.getClass().getSimpleName() + ": " + texts);
        // The bitmap follows the decor's laid-out size; Math.max(1, ...) keeps createBitmap from
        // getting a zero dimension before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // Only dialogs that are still showing and owned by this activity are drawn. The owner is
        // found by unwrapping ContextWrappers, such as a themed context, until the activity or a
        // non-wrapper is reached.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner != activity && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == activity) {
                View window = dialog.getWindow().getDecorView();
                List<String> dialogTexts = new ArrayList<>();
                collectTexts(window, dialogTexts, true);
                System.out.println("   [dialog] " + dialogTexts);
                // Dims the screen behind the dialog, then draws the dialog window centred. E.g. a
                // 600x400 dialog on a 720x1280 decor is offset by (60, 440).
                canvas.drawColor(0x99000000);
                canvas.save();
                canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        // numbers holds every launched activity, so the prefix is always set. The same file is
        // overwritten each time this activity is shown; e.g. the third launch, PhoneLoginActivity,
        // is saved as 03-PhoneLoginActivity.png.
        File file = new File(screens, String.format("%02d-%s.png", numbers.get(activity), activity.getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first walk that collects each TextView's text in layout order. An empty text falls
     * back to the hint, which may be null and is then skipped. Otherwise the transformation
     * method, such as password masking, is applied so the output matches what is drawn. With
     * shownOnly set, hidden views and their whole subtrees are skipped; toast views are walked
     * with it off.
     */
    private static void collectTexts(View view, List<String> texts, boolean shownOnly) {
        if (view == null || shownOnly && !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text.length() == 0) {
                text = textView.getHint();
            } else if (textView.getTransformationMethod() != null) {
                text = textView.getTransformationMethod().getTransformation(text, textView);
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts, shownOnly);
            }
        }
    }
}
