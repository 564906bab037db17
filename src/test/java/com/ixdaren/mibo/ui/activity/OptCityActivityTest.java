/*
 * Opens the city picker from the profile screen, picks a province and then one of its cities, and
 * checks that the city is saved in the local user, shown on the profile and stored on the server.
 * The tap helper scrolls to a row, checks its name, clicks it and scrolls back to the top, so
 * every list is read from its first rows.
 */
package com.ixdaren.mibo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.util.Arrays;
import java.util.List;

import mibo.server.MiboServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Choosing one's city on the profile: a province, then one of its cities, saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class OptCityActivityTest {
    private MiboServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stopServer() {
        Host.closeAll();
        server.stop();
    }

    @Test
    public void theChosenCityBecomesTheUsersAddress() throws Exception {
        UserBean me = Host.register(server, "13800000031", "abc123");
        // The profile is built through a controller so that it can be paused and resumed after the
        // picker closes.
        ActivityController<EditUserInfoActivity> profile = Robolectric.buildActivity(EditUserInfoActivity.class).setup();
        profile.get().findViewById(R.id.rl_address).performClick();
        Activity cities = Host.launchNext();
        RecyclerView list = (RecyclerView) cities.findViewById(R.id.rv_opt_city);
        // The province list opens with its first three entries.
        assertEquals(Arrays.asList("北京", "天津", "上海"), Host.texts(list).subList(0, 3));

        // If the list shifts, the name check inside tap fails here instead of silently choosing
        // another province.
        tap(list, 19, "广东");
        assertEquals(Arrays.asList("广州", "韶关", "深圳"), Host.texts(list).subList(0, 3));
        tap(list, 2, "深圳");
        Host.run(1000);
        // Choosing a city finishes the picker.
        assertTrue(cities.isFinishing());
        assertEquals("深圳", PreferencesUtil.getInstance().getUser().getAddress());
        // Pausing and resuming the profile makes it show the saved location again.
        profile.pause().resume();
        assertEquals("深圳", ((TextView) profile.get().findViewById(R.id.tv_location)).getText().toString());
        // Searching by my own id returns my own record, whose address comes from the server.
        List<UserBean> found = Host.<List<UserBean>>call(s -> Host.dataManager().doSearch(s, me.getId(), me.getId(), 1, 10)).data;
        assertEquals("深圳", found.get(0).getAddress());
    }

    private static void tap(RecyclerView list, int position, String name) throws InterruptedException {
        list.scrollToPosition(position);
        Host.run(200);
        TextView row = (TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_opt_city_name);
        assertEquals(name, row.getText().toString());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.run(200);
        // Scrolling back to the top means the next list is read from position 0.
        list.scrollToPosition(0);
        Host.run(200);
    }
}
