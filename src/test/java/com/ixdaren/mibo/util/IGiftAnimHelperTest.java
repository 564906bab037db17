/*
 * Checks IGiftAnimHelper's queue of big-gift animations and EffectGiftImageView's handling of an
 * effect file the server lacks. The queue test records the class name of each view added to the
 * container, enqueues three gifts by target name, and expects one view at a time in arrival order,
 * no view for an unknown target, and an empty container once the main looper has run the
 * animations out. The effect test points the view at a missing file on a MiboServer and expects
 * the end callback with nothing saved in the gift cache.
 */
package com.ixdaren.mibo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dazzlegift.common.IGiftAnimationListener;
import com.ixdaren.mibo.widget.EffectGiftImageView;

import mibo.server.MiboServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IGiftAnimHelperTest {

    /**
     * Builds a minimal gift message; its target string selects which animation the helper plays.
     */
    private static MessageBean gift(String target) {
        MessageBean bean = new MessageBean();
        bean.setPid("103");
        bean.setNick_name("fan");
        MessageBean.ExtraBean extra = new MessageBean.ExtraBean();
        extra.setGift_target(target);
        bean.setExtra(extra);
        return bean;
    }

    @Test
    public void bigGiftsPlayOneAtATimeInArrivalOrderAndUnknownOnesAreSkipped() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);
        final List<String> played = new ArrayList<>();
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Records each view as it is added, so the list shows the order in which
                // animations started.
                played.add(child.getClass().getSimpleName());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        UserBean anchor = new UserBean();
        anchor.setNick_name("anchor");
        IGiftAnimHelper helper = new IGiftAnimHelper();
        helper.attach(context, container, anchor);

        helper.enqueue(gift("porsche"));
        helper.enqueue(gift("no-such-gift"));
        helper.enqueue(gift("boat"));
        // Right after the three enqueues only the first gift has a view; the others wait.
        assertEquals(Arrays.asList("PorscheView"), played);
        assertEquals(1, container.getChildCount());

        // Each view reports its end to the helper, which removes it and starts the next gift.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("PorscheView", "SpeedBoatView"), played);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void anEffectTheServerDoesNotHaveEndsAndIsNotKept() throws Exception {
        MiboServer server = Host.startServer();
        String url = server.root() + "files/effect-none.gif";
        MessageBean bean = gift("");
        bean.getExtra().setGift_effect_url(url);
        final boolean[] ended = {false};
        EffectGiftImageView effect = new EffectGiftImageView(RuntimeEnvironment.getApplication());
        effect.setAnimationListener(new IGiftAnimationListener() {
            @Override
            public void onAnimationStart(View view) {
            }

            @Override
            public void onAnimationEnd(View view) {
                ended[0] = true;
            }
        });
        effect.show(bean);
        // Host.await returns whether the condition came true, so a view that never reports its end
        // fails here.
        assertTrue("the end", Host.await(() -> ended[0]));
        server.stop();
        // The cache file is named by the URL's MD5 in giftsDir; the failed download leaves no file
        // there.
        assertFalse(new File(GlobalConst.giftsDir, MD5.encode(url)).exists());
    }
}
