/*
 * Opens the user search on a fresh server with two new users, then searches by an empty word, by
 * part of a name, by an id and by a name no one has. The name search and the id search go through
 * the title button and through the keyboard's search key respectively, and both fill the same
 * list. The id search then follows the one user found and opens their page. The names helper reads
 * each row on screen by its first text.
 */
package com.ixdaren.mibo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.UserBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mibo.server.MiboServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching users by part of a name or by id, following one and opening their page. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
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
    public void usersAreFoundByNameOrIdFollowedAndOpened() throws Exception {
        UserBean friend = Host.register(server, "13800000012", "abc123");
        UserBean me = Host.register(server, "13800000011", "abc123");
        SearchActivity search = Host.launch(SearchActivity.class, null);
        Host.run(1000);
        EditText edit = (EditText) search.findViewById(R.id.searchEdit);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.swipe_target);
        // Everyone at first: the three anchors and the two new users.
        assertEquals(5, list.getAdapter().getItemCount());

        // Nothing typed: the keyboard's search key asks for a word.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键词", Host.toast());

        edit.setText("用户");
        // The title's right button runs the same search as the keyboard key.
        search.findViewById(R.id.title_right).performClick();
        Host.run(1000);
        // Both new users match the shared name part, listed with the one registered first ahead of
        // the other.
        assertEquals(Arrays.asList("用户0012", "用户0011"), names(list));

        // Searching by an id narrows the list to that single user.
        edit.setText(friend.getId());
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.run(1000);
        assertEquals(Arrays.asList("用户0012"), names(list));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_attention_img).performClick();
        Host.run(1000);
        assertEquals("关注成功", Host.toast());
        assertTrue(Host.<Boolean>call(s -> Host.dataManager().isMyFollow(s, me.getId(), friend.getId())).data);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the row starts OthersHomepageActivity with the user's id in its userId extra.
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(OthersHomepageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(friend.getId(), page.getStringExtra("userId"));

        // No one by that name: the placeholder instead of the list.
        edit.setText("没有这个人");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.run(1000);
        // A search with no match shows the placeholder and hides the list.
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_placeholder).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first text of each on-screen row is taken as its name; only rows laid out are
            // children.
            names.add(Host.texts(list.getChildAt(i)).get(0));
        }
        return names;
    }
}
