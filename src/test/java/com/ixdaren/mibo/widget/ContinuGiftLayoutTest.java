/*
 * Checks ContinuGiftLayout's two gift slots by sending it gift messages through addGift and
 * reading each slot's count and name text. The layout is built in code with two ContinuGiftView
 * children, ids gift_1 and gift_2. Robolectric's main looper clock is then advanced to end a
 * slot's display.
 */
package com.ixdaren.mibo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.MessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ContinuGiftLayoutTest {

    /**
     * Builds one gift message in which only sender, gift and send time vary. The send time is in
     * milliseconds, stored as its decimal string, and the nick is "nick" plus the id, so a slot's
     * name text shows which sender it holds.
     */
    private static MessageBean combo(String userId, String giftId, long sentAt) {
        MessageBean bean = new MessageBean();
        bean.setPid("104");
        bean.setUser_id(userId);
        bean.setNick_name("nick" + userId);
        MessageBean.ExtraBean extra = new MessageBean.ExtraBean();
        extra.setGift_id(giftId);
        extra.setGift_name("玫瑰");
        extra.setGift_send_time(String.valueOf(sentAt));
        bean.setExtra(extra);
        return bean;
    }

    @Test
    public void comboHitsOfOneSenderWithinThreeSecondsAddUpInOneSlotAndOthersTakeTheSecond() {
        Context context = RuntimeEnvironment.getApplication();
        ContinuGiftLayout layout = new ContinuGiftLayout(context, null);
        ContinuGiftView first = new ContinuGiftView(context, null);
        first.setId(R.id.gift_1);
        ContinuGiftView second = new ContinuGiftView(context, null);
        second.setId(R.id.gift_2);
        layout.addView(first);
        layout.addView(second);
        // The children were added in code rather than inflated, so onFinishInflate, which an
        // inflater would call, is called by hand once both are in place.
        layout.onFinishInflate();

        // 2500 − 1000 = 1500 ms, under three seconds, so the second hit adds to sender 1's count;
        // sender 2's hit at 2600 then needs the other slot.
        layout.addGift(combo("1", "9", 1000));
        layout.addGift(combo("1", "9", 2500));
        layout.addGift(combo("2", "9", 2600));

        // Sender 1 sits in the gift_2 slot and sender 2 in gift_1, so these asserts fix which slot
        // a gift takes first.
        assertEquals("x2", second.ctGiftSize.getText().toString());
        assertEquals("nick1", second.ctGiftName.getText().toString());
        assertEquals("x1", first.ctGiftSize.getText().toString());
        assertEquals("nick2", first.ctGiftName.getText().toString());

        // 3500 ms after the last hit of the same combo it is a new gift, queued while both slots show.
        layout.addGift(combo("1", "9", 6000));
        assertEquals("x2", second.ctGiftSize.getText().toString());
        assertFalse(layout.isQueueEmpty());

        // Idle for 3000 ms the slot leaves, and the queued gift takes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // x1, not x3: the queued hit starts a count of its own.
        assertEquals("x1", second.ctGiftSize.getText().toString());
        assertTrue(layout.isQueueEmpty());
    }
}
