/*
 * Robolectric tests drive the settings and feedback screens against one local MiboServer, started
 * once for the class and stopped after all tests. Each test registers its own phone number,
 * switches to that account, launches screens through Host and clicks views. It then polls with
 * Host.await until the expected text, toast or started activity appears. The settings test first
 * seeds the app folder with two files of known size so the shown cache size is predictable.
 * Host.closeAll runs after each test so no screen carries over into the next.
 */
package com.ixdaren.mibo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.util.GlobalConst;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import mibo.server.MiboServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings screen's entries (cache, help, version) and the feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    /**
     * Shared by every test; set in startServer and stopped in stopServer, so a test must not stop
     * it itself.
     */
    private static MiboServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @After
    public void closeScreens() {
        Host.closeAll();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Casts the found view to TextView, so an id of another view type throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsMeasureAndClearTheCacheOpenHelpAndCheckTheVersion() throws Exception {
        // The server lives for the whole class, so this number differs from the one the feedback
        // test registers.
        Host.register(server, "13700000081", "abcdef");
        Host.switchTo("13700000081", "abcdef");
        // The app's folder as after a fresh install and two gift pictures cached.
        try (Stream<Path> old = Files.walk(new File(GlobalConst.rootDir).toPath())) {
            // Reverse order visits children before their parents, so each directory is already
            // empty when its turn comes to be deleted.
            old.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        } catch (NoSuchFileException e) {
            // nothing kept yet
        }
        File gifts = new File(GlobalConst.giftsDir);
        gifts.mkdirs();
        // Two files of 1024 bytes make 2048 bytes, which the screen is expected to show as 2.00KB,
        // and 0B once cleared.
        Files.write(new File(gifts, "1.gif").toPath(), new byte[1024]);
        Files.write(new File(gifts, "2.gif").toPath(), new byte[1024]);

        SettingActivity settings = Host.launch(SettingActivity.class);
        assertEquals("V1.0", text(settings, R.id.tv_version_name));
        assertTrue("the cache size", Host.await(() -> "2.00KB".equals(text(settings, R.id.tv_cache_size))));
        Host.click(settings.findViewById(R.id.rl_clear_cache));
        assertTrue("the cache cleared", Host.await(() -> "0B".equals(text(settings, R.id.tv_cache_size))));
        assertFalse(new File(gifts, "1.gif").exists());

        Host.click(settings.findViewById(R.id.rl_contact_information));
        // Peeking leaves the started intent queued, so getNextStartedActivity below still returns
        // it.
        assertTrue("the help centre", Host.await(() -> shadowOf(settings).peekNextStartedActivity() != null));
        Intent help = shadowOf(settings).getNextStartedActivity();
        assertEquals(server.root() + "files/help/index.html", help.getStringExtra("web_url"));
        WebActivity page = Host.launch(WebActivity.class, help);
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals(help.getStringExtra("web_url"), shadowOf(web).getLastLoadedUrl());
        // Its links on the server stay in the page, with its bridges; a link to another host opens outside.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.root() + "files/help/faq.html"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/news"));
        assertEquals(Uri.parse("https://example.com/news"), shadowOf(page).getNextStartedActivity().getData());

        Host.click(settings.findViewById(R.id.rl_version_code));
        // The version check reports its result only through a toast, so the test polls the latest
        // toast.
        assertTrue("the version check", Host.await(() -> "当前是最新版本".equals(Host.toast())));
    }

    @Test
    public void feedbackIsSentOnlyWithEnoughTextAndARating() throws Exception {
        Host.register(server, "13700000091", "abcdef");
        Host.switchTo("13700000091", "abcdef");
        // Each pass launches a fresh feedback screen, so both pieces of advice go through the same
        // checks.
        for (String advice : new String[]{"礼物特效很好看", "希望多一些游戏"}) {
            Activity feedback = Host.launch(FeedbackActivity.class);
            ((EditText) feedback.findViewById(R.id.et_content)).setText("好");
            Host.click(feedback.findViewById(R.id.btn_submit_feedback));
            assertEquals("请输入多于5个字符的建议", Host.toast());
            ((EditText) feedback.findViewById(R.id.et_content)).setText(advice);
            Host.click(feedback.findViewById(R.id.btn_submit_feedback));
            // With long enough text, the missing rating is reported next.
            assertEquals("请选择满意度", Host.toast());
            Host.click(feedback.findViewById(R.id.rb_excellent));
            ((EditText) feedback.findViewById(R.id.et_contact)).setText("13700000091");
            Host.click(feedback.findViewById(R.id.btn_submit_feedback));
            // The screen finishing marks the feedback as sent; the thanks toast is checked after
            // it.
            assertTrue("the thanks", Host.await(feedback::isFinishing));
            assertEquals("您的意见是我们改进的动力，感谢支持！", Host.toast());
        }
    }
}
