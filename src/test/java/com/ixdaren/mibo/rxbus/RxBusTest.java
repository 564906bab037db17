/*
 * Checks RxBus delivery to an RxbusSubscriber. Events posted after the subscriber is constructed
 * reach it with no separate subscribe call, and only events of its own type arrive. Delivery is on
 * the main looper, so it happens only once that looper is idled. A subscriber whose onEvent throws
 * still gets the next event, and after unsubscribe it gets nothing.
 */
package com.ixdaren.mibo.rxbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixdaren.mibo.event.LoginEvent;
import com.ixdaren.mibo.event.LogoutEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void aSubscriberGetsItsOwnEventsOnTheMainThreadFromConstructionUntilUnsubscribed() {
        final List<String> received = new ArrayList<>();
        RxbusSubscriber<LoginEvent> subscriber = new RxbusSubscriber<LoginEvent>() {
            @Override
            protected void onEvent(LoginEvent event) {
                received.add(Thread.currentThread() == Looper.getMainLooper().getThread() ? "main" : "other");
                throw new IllegalStateException("a failing receiver stays subscribed");
            }
        };
        // The LogoutEvent is a different type, so only the two LoginEvents should reach onEvent.
        RxBus.getInstance().post(new LogoutEvent());
        RxBus.getInstance().post(new LoginEvent(1));
        RxBus.getInstance().post(new LoginEvent(2));
        shadowOf(Looper.getMainLooper()).idle();
        // Both deliveries arriving, each on the main thread, shows the exception from the first
        // did not end the subscription.
        assertEquals("[main, main]", received.toString());

        subscriber.unsubscribe();
        RxBus.getInstance().post(new LoginEvent(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
    }
}
