/*
 * Checks, on a bare activity built with the app theme, that GameLiveRefreshAdapter and
 * LiveEmptyRecyclerView switch between the placeholder and the list as the live list fills. It
 * also checks that clicking a row's head reports the live's index in the list, not its adapter
 * position. The test adds to the same list it passed to setLiveList and only calls
 * notifyDataSetChanged, so the assertions depend on the adapter reading that list.
 */
package com.ixdaren.mibo.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.listener.OnLiveListClickListener;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.widget.LiveEmptyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameLiveRefreshAdapterTest {

    @Test
    public void emptyListShowsThePlaceholderAndARowReportsItsLiveIndex() {
        // The theme is applied before setup creates the activity's window.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        controller.get().setTheme(R.style.AppTheme);
        Activity activity = controller.setup().get();
        FrameLayout root = new FrameLayout(activity);
        LiveEmptyRecyclerView list = new LiveEmptyRecyclerView(activity);
        LinearLayout emptyView = new LinearLayout(activity);
        root.addView(list);
        root.addView(emptyView);
        activity.setContentView(root);

        // As GameFragment wires it: the header row alone counts as empty.
        List<LiveListBean> lives = new ArrayList<>();
        GameLiveRefreshAdapter adapter = new GameLiveRefreshAdapter(activity);
        adapter.setLiveList(lives);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.setEmptyView(emptyView);
        // Setting the empty view after the adapter still applies the current state: placeholder
        // visible, list gone.
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // One-element array so the anonymous listener can record the reported position; -1 means
        // no click arrived.
        final int[] opened = {-1};
        adapter.setOnLiveListClickListener(new OnLiveListClickListener() {
            @Override
            public void onLiveItemClick(int position) {
                opened[0] = position;
            }

            @Override
            public void onLiveViewClick(View view, int position) {
            }

            @Override
            public void onLiveFollow(int position) {
            }

            @Override
            public void onLiveShare(int position) {
            }
        });
        lives.add(GsonHelper.fromJson("{\"id\":\"7\",\"anchor_id\":\"9\",\"anchor_name\":\"A\","
                + "\"cover_url\":\"\",\"ticket_price\":\"0\",\"status\":\"1\"}", LiveListBean.class));
        adapter.notifyDataSetChanged();
        // The views swap after notifyDataSetChanged, so the list's state follows data changes, not
        // only setAdapter.
        assertEquals(View.GONE, emptyView.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());

        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at a fixed 480x1600 before any holder is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Runs work posted to the main looper before the holder is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // Adapter position 1 is the first live row after the header at 0; the listener receives 0,
        // its index in lives.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_livelist_head).performClick();
        assertEquals(0, opened[0]);
    }
}
