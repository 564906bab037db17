/*
 * Checks that CountTimerView disables its TextView while a 2000 ms countdown shows the seconds
 * left. When the countdown finishes, it must put back the resend prompt and enable the view again.
 */
package com.ixdaren.mibo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountTimerViewTest {

    @Test
    public void resendCountdownTicksDisabledThenRestoresThePromptFromResources() throws Exception {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        CountTimerView timer = new CountTimerView(view);

        timer.startWithDuration(2000);
        String firstTick = null;
        // The 10 s deadline bounds the wait, so a timer that never finishes ends the loop and
        // fails the asserts below instead of hanging.
        long deadline = System.currentTimeMillis() + 10000;
        while (!timer.isFinished() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            // Each pass sleeps real time and then idles the main looper so that work already due
            // there runs and can update the view.
            shadowOf(Looper.getMainLooper()).idle();
            if (firstTick == null && view.getText().length() > 0) {
                firstTick = view.getText().toString();
                assertFalse(view.isEnabled());
            }
        }

        assertEquals("1s后重新获取验证码", firstTick);
        assertTrue(timer.isFinished());
        assertEquals("重新获取验证码", view.getText().toString());
        assertTrue(view.isEnabled());
    }
}
