/*
 * Starts the app through its manifest launch intent under Robolectric and checks where
 * WelcomeActivity sends the user, reading started activities from the application's shadow. Before
 * each test the saved user and the chat login are cleared and the started-activity queue is
 * emptied, so every test begins as a fresh install and nextStarted returns only what that test's
 * screens started. One MiboServer serves the whole class, including the ad image and page that the
 * ad test sets.
 */
package com.ixdaren.mibo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.util.PreferencesUtil;

import mibo.server.MiboServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the manifest's launcher counts down on the welcome screen, then opens the login, or
 * the home screen for a user a login has saved; a launch ad shows from the next start on.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private static MiboServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void installed() {
        // The app's preferences object outlives a test in this JVM: no user saved, as installed.
        PreferencesUtil.getInstance().clearUser();
        // Also signs out of the chat client, so a test can check that the welcome screen signs in
        // again by itself.
        EMClient.getInstance().logout(true, null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void closed() {
        Host.closeAll();
    }

    @Test
    public void aFreshInstallCountsDownToTheLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), startedAfterTheCountdown());
    }

    @Test
    public void aSavedUserGoesOnToHomeSignedInToChatAgain() throws Exception {
        UserBean user = Host.login("13900000001", "123456");
        // Host.login signs in to chat as well; logging out here lets the assertion below show that
        // the start signed in again.
        EMClient.getInstance().logout(true, null);

        assertEquals(HomeActivity.class.getName(), startedAfterTheCountdown());
        assertEquals(user.getIm_id(), EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void theLaunchAdShowsOnTheNextStartWithItsSkipAndItsPage() throws Exception {
        String page = server.root() + "files/help/index.html";
        server.setAd(server.root() + "files/ad.png", page);
        start();
        // The first start only fetches and saves the ad; the test waits until "welcome_value"
        // holds it before closing.
        Host.await(() -> !PreferencesUtil.getInstance().getString("welcome_value").isEmpty());
        Host.closeAll();

        Activity second = start();
        TextView skip = second.findViewById(R.id.welcome_jump);
        Host.await(() -> skip.getVisibility() == View.VISIBLE);
        // The skip label counts down, so 3, 2 or 1 may show when it is read.
        assertTrue(skip.getText().toString().matches("跳过 [1-3]"));
        skip.performClick();
        // No user is saved, so skipping goes to the login.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        UserBean user = Host.login("13900000002", "123456");
        EMClient.getInstance().logout(true, null);
        Activity third = start();
        // Waits for welcome_know to show before tapping the ad image.
        Host.await(() -> third.findViewById(R.id.welcome_know).getVisibility() == View.VISIBLE);
        third.findViewById(R.id.welcome_img).performClick();
        Intent web = nextStarted();
        assertEquals(page, web.getStringExtra("web_url"));
        assertEquals(user.getIm_id(), EMClient.getInstance().getCurrentUser());
        Host.launch(WebActivity.class, web).onBackPressed();
        // Leaving the ad page continues to home because a user is now saved.
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static Activity start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher is not the welcome screen.
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return Host.launch(WelcomeActivity.class, launcher);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String startedAfterTheCountdown() throws InterruptedException {
        Activity welcome = start();
        // Nothing starts at once; only after the 4-second run has the welcome screen finished and
        // started the next one.
        assertNull(nextStarted());
        Host.run(4000);
        assertTrue(welcome.isFinishing());
        return nextStarted().getComponent().getClassName();
    }
}
