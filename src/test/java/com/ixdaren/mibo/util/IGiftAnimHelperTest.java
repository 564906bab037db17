package com.ixdaren.mibo.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IGiftAnimHelperTest {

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
        assertEquals(Arrays.asList("PorscheView"), played);
        assertEquals(1, container.getChildCount());

        // Each view reports its end to the helper, which removes it and starts the next gift.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("PorscheView", "SpeedBoatView"), played);
        assertEquals(0, container.getChildCount());
    }
}
