/*
 * Drives the app's update flow under Robolectric against a MiboServer started before each test and
 * stopped after it, so a release published in one test never reaches the other. The home test
 * resets the saved offer time, publishes a release and checks that the offer shows once and not
 * again on a second launch. The settings test first gets the up-to-date toast, then for a forced
 * release goes through the mobile-network prompt, the install intent, the downloaded file and,
 * with the server gone mid-download, the failure toast.
 */
package com.ixdaren.mibo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import mibo.server.MiboServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A new release offered at home (at most once in half an hour) and checked for in the settings, then downloaded. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {
    private MiboServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stopServer() {
        // Closes the launched screens first; the server is then stopped even where a test has
        // already stopped it, as the settings test does.
        Host.closeAll();
        server.stop();
    }

    @Test
    public void homeOffersANewReleaseAtMostOnceInHalfAnHour() throws Exception {
        Host.register(server, "13800000041", "abc123");
        // A last-offer time of 0 puts the half-hour window long past, so the first launch is
        // allowed to offer the release.
        PreferencesUtil.getInstance().putLong("mibo_update_time", 0);
        // The last argument is false here and true in the settings test, where the offer dialog
        // then hides its close button.
        server.publishRelease("2", "1.1", "修复若干问题", false);
        Host.launch(HomeActivity.class, null);
        Host.run(1500);
        Dialog update = ShadowDialog.getLatestDialog();
        List<String> texts = Host.texts(update.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("最新版本：1.1", "修复若干问题")));
        Host.click(update.findViewById(R.id.img_close));
        assertFalse(update.isShowing());

        // Opened again soon after: no second offer.
        Host.launch(HomeActivity.class, null);
        Host.run(1500);
        // Every dialog shown so far is checked, the closed first offer included, so the assertion
        // fails only for one still showing with an update button.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing() && dialog.findViewById(R.id.btn_update) != null);
        }
    }

    @Test
    public void settingsSayItIsTheLatestThenDownloadAForcedRelease() throws Exception {
        Host.register(server, "13800000042", "abc123");
        SettingActivity settings = Host.launch(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        Host.click(settings.findViewById(R.id.rl_version_code));
        Host.run(1000);
        // With no release published yet, the check answers with the up-to-date toast and no
        // dialog.
        assertEquals("当前是最新版本", Host.toast());

        server.publishRelease("2", "1.1", "修复若干问题", true);
        Dialog update = checkAgain(settings);
        assertEquals(View.GONE, update.findViewById(R.id.img_close).getVisibility());
        // On a mobile network the app asks first.
        Host.click(update.findViewById(R.id.btn_update));
        Dialog metered = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(metered.getWindow().getDecorView()).contains("此操作可能产生流量费用，是否继续"));
        Host.click(metered.findViewById(R.id.dialog_heju_config));
        // The download finishes later than the tap, so the test polls until the install activity
        // has been started.
        Host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file name carries the version code "2", and its bytes are the body the server serves
        // for release 1.1.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "mibo_2.apk");
        assertEquals("mibo 1.1", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        assertEquals("下载中...100%", ((TextView) update.findViewById(R.id.tv_update_now)).getText().toString());
        assertFalse(update.isShowing());

        // The connection lost during the download: the app says so.
        update = checkAgain(settings);
        Host.click(update.findViewById(R.id.btn_update));
        // Stopping the server after tapping update but before confirming the network prompt makes
        // the download itself fail, which must end in the failure toast and a closed offer.
        server.stop();
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_heju_config));
        Host.await(() -> "下载失败".equals(Host.toast()));
        assertEquals("下载失败", Host.toast());
        assertFalse(update.isShowing());
    }

    private static Dialog checkAgain(SettingActivity settings) throws Exception {
        // Runs the looper before the tap as well as after it, then expects the latest dialog to be
        // the offer for 1.1.
        Host.run(1000);
        Host.click(settings.findViewById(R.id.rl_version_code));
        Host.run(1000);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(update.getWindow().getDecorView()).contains("最新版本：1.1"));
        return update;
    }
}
