package com.ixdaren.mibo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.util.PreferencesUtil;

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
        server = Host.startServer();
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
        Host.login("13900000001", "123456");

        assertEquals(HomeActivity.class.getName(), startedAfterTheCountdown());
    }

    private static String startedAfterTheCountdown() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        Host.run(4000);
        assertTrue(welcome.isFinishing());
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }
}
