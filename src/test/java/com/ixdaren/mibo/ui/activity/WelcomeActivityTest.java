package com.ixdaren.mibo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.time.Duration;

import mibo.server.MiboServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the manifest's launcher counts down on the welcome screen, then opens the login, or
 * the home screen for a user a login has saved.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private static MiboServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MiboServer.start();
        System.setProperty("mibo.root", server.root());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aFreshInstallCountsDownToTheLogin() throws Exception {
        // The app's preferences object outlives a test in this JVM: no user saved, as installed.
        PreferencesUtil.getInstance().clearUser();
        assertEquals(LoginActivity.class.getName(), startedAfterTheCountdown());
    }

    @Test
    public void aSavedUserGoesOnToHome() throws Exception {
        UserBean[] user = new UserBean[1];
        HejuApplication.getInstance().getAppComponent().getDataManager().login(new SimpleSubscriber<StateDescribeBean<UserBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UserBean> bean) {
                user[0] = bean.getData();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        }, 1, "13900000001", "123456", "", "", "");
        for (int i = 0; i < 100 && user[0] == null; i++) {
            run(100);
        }
        user[0].setPassword("123456");
        PreferencesUtil.getInstance().saveUser(user[0]);

        assertEquals(HomeActivity.class.getName(), startedAfterTheCountdown());
    }

    private static String startedAfterTheCountdown() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        run(1000);
        assertNull(shadowOf(app).getNextStartedActivity());
        run(3000);
        assertTrue(welcome.isFinishing());
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** The main looper in step with real time, for the app's threads and requests. */
    private static void run(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
