/*
 * Robolectric tests of the profile and social screens against one MiboServer started for the
 * class. Each test registers fresh accounts or logs in as an existing anchor through Host, then
 * drives the screens by clicks. Host.await waits for asynchronous replies to reach a view or a
 * toast before the test asserts on them. Results are also read back from the server through
 * Host.call. clickText, clickRow and find locate views by exact text and are package-visible.
 */
package com.ixdaren.mibo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.ActionBean;
import com.ixdaren.mibo.bean.HomepageBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import mibo.server.MiboServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The homepages: one's own, another user's, follows, fans, the blacklist and the profile's edits. */
@RunWith(RobolectricTestRunner.class)
public class HomepageJobsTest {
    /**
     * One server for every test in the class, so accounts registered in one test remain for later
     * ones.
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

    /** Clicks the first view under root, or in the latest dialog when root is null, showing this text. */
    static void clickText(View root, String text) throws Exception {
        // A null root means the whole window of the latest dialog is searched.
        View found = find(root == null ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : root, text);
        // Fails with the text in the message rather than clicking null.
        assertTrue("no view shows " + text, found != null);
        Host.click(found);
    }

    /** Scrolls the list to the row showing this text and taps the row. */
    static void clickRow(RecyclerView list, String text) throws Exception {
        clickRow(list, text, 0);
    }

    /** Scrolls the list to the row showing this text and taps the row's view of this id (0: the row). */
    static void clickRow(RecyclerView list, String text, int viewId) throws Exception {
        // Positions are scrolled to one at a time, idling the looper so the row binds. A position
        // whose holder is still null is skipped, and no match at all throws.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && find(row.itemView, text) != null) {
                // viewId 0 taps the whole row; any other id taps that child, which must exist in
                // the row.
                Host.click(viewId == 0 ? row.itemView : row.itemView.findViewById(viewId));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View find(View view, String text) {
        // Matches only the exact text of a TextView or subclass and returns the first match, depth
        // first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void myHomepageShowsTheProfileCountsAndTrailers() throws Exception {
        // Two new users follow the anchor through the data layer, so the page's fan count must
        // read 2.
        UserBean fan1 = Host.register(server, "13700000011", "abcdef");
        UserBean fan2 = Host.register(server, "13700000012", "abcdef");
        UserBean me = Host.switchTo("13900000003", "123456");
        for (UserBean fan : new UserBean[]{fan1, fan2}) {
            Host.<ActionBean>call(s -> Host.dataManager().toggleFollow(s, fan.getId(), me.getId(), "add", "0", "", ""));
        }

        MyHomepageActivity page = Host.launch(MyHomepageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyHomepageActivity.class));
        // The profile loads asynchronously; an empty nickname means it has not arrived yet.
        assertTrue("the profile", Host.await(() -> !text(page, R.id.tv_nickname).isEmpty()));

        assertEquals("糖糖", text(page, R.id.tv_nickname));
        assertEquals("ID:" + me.getId(), text(page, R.id.tv_user_id));
        assertEquals("周末唱歌给你听", text(page, R.id.tv_signature));
        // Counts render as the label, a newline and the number.
        assertEquals("粉丝\n2", text(page, R.id.tv_my_fans));
        assertEquals("关注\n0", text(page, R.id.tv_my_attention));
        assertEquals(View.VISIBLE, page.findViewById(R.id.li_is_anchor).getVisibility());
        RecyclerView trailers = (RecyclerView) page.findViewById(R.id.list_prevue);
        // The anchor is expected to have exactly one trailer on the server.
        assertEquals(1, trailers.getAdapter().getItemCount());
        assertEquals("周末演唱会", text(page, R.id.item_livelist_note));
    }

    @Test
    public void theProfileEditsSaveEachField() throws Exception {
        UserBean me = Host.register(server, "13700000021", "abcdef");
        Host.switchTo("13700000021", "abcdef");
        MyHomepageActivity home = Host.launch(MyHomepageActivity.class);
        Host.click(home.findViewById(R.id.img_user_photo));
        Activity editing = Host.launchNext();

        Host.click(editing.findViewById(R.id.rl_nickname));
        Activity modify = Host.launchNext();
        ((EditText) modify.findViewById(R.id.et_modify_info)).setText("");
        // An empty edit is refused with a toast and nothing is saved.
        Host.click(modify.findViewById(R.id.toolbar_right));
        assertEquals("修改内容不能为空", Host.toast());
        ((EditText) modify.findViewById(R.id.et_modify_info)).setText("小明");
        // Leaving the app for a moment keeps what was typed.
        Host.controller(modify).pause().resume();
        Host.click(modify.findViewById(R.id.toolbar_right));
        assertTrue("the nickname saved", Host.await(modify::isFinishing));

        Host.click(editing.findViewById(R.id.rl_signature));
        modify = Host.launchNext();
        ((EditText) modify.findViewById(R.id.et_modify_info)).setText("你好世界");
        Host.click(modify.findViewById(R.id.toolbar_right));
        assertTrue("the signature saved", Host.await(modify::isFinishing));

        Host.click(editing.findViewById(R.id.rl_address));
        Activity city = Host.launchNext();
        RecyclerView places = (RecyclerView) city.findViewById(R.id.rv_opt_city);
        // The city picker takes two taps: a province row, then a city row after the list
        // refreshes. Choosing the city finishes the screen.
        clickRow(places, "四川");
        Host.run(100);
        clickRow(places, "成都");
        assertTrue("the city saved", Host.await(city::isFinishing));

        // Resuming the editing screen before the sex edit means the fields read below are the ones
        // it showed after the other screens closed.
        Host.controller(editing).pause().resume();
        Host.click(editing.findViewById(R.id.rl_sex));
        clickText(null, "女");
        assertTrue("the sex saved", Host.await(() -> "女".equals(text(editing, R.id.tv_sex))));
        assertEquals("小明", text(editing, R.id.tv_nickname));
        assertEquals("你好世界", text(editing, R.id.tv_signature));
        assertEquals("成都", text(editing, R.id.tv_location));

        HomepageBean saved = Host.<HomepageBean>call(s -> Host.dataManager().getHomepage(s, me.getId(), me.getId())).data;
        // Sex is stored as 2 for the female option chosen above.
        assertEquals("小明 你好世界 2 成都", saved.getUser_info().getNick_name() + " " + saved.getUser_info().getSignature()
                + " " + saved.getUser_info().getSex() + " " + saved.getUser_info().getAddress());
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheAvatar() throws Exception {
        UserBean me = Host.register(server, "13700000031", "abcdef");
        Host.switchTo("13700000031", "abcdef");
        EditUserInfoActivity edit = Host.launch(EditUserInfoActivity.class);
        Host.click(edit.findViewById(R.id.rl_head));
        clickText(null, "从相册选择");
        // The gallery request is the next activity started for a result.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The gallery hands back a picture; the crop writes its square where it is asked to.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(picture), crop.intent.getData());
        // The crop's EXTRA_OUTPUT names where the screen expects the square, so the picture is
        // copied there before the crop result.
        File square = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        square.getParentFile().mkdirs();
        Files.copy(picture.toPath(), square.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // Waits until the stored user's avatar points at an uploaded file, then checks that the
        // server holds the same URL.
        assertTrue("the avatar saved", Host.await(() -> PreferencesUtil.getInstance().getUser().getAvatar().contains("/files/avatar/")));
        String avatar = PreferencesUtil.getInstance().getUser().getAvatar();
        assertEquals(avatar, Host.<HomepageBean>call(s -> Host.dataManager().getHomepage(s, me.getId(), me.getId()))
                .data.getUser_info().getAvatar());
        // Shown: the picture's request is for the uploaded file.
        assertTrue(((SimpleDraweeView) edit.findViewById(R.id.img_user_photo)).getController().toString().contains("uri=" + avatar + ","));
    }

    @Test
    public void aCameraShotStillGoesToTheCropWhenTheScreenWasRecreatedMeanwhile() throws Exception {
        Host.register(server, "13700000032", "abcdef");
        Host.switchTo("13700000032", "abcdef");
        EditUserInfoActivity edit = Host.launch(EditUserInfoActivity.class);
        Host.click(edit.findViewById(R.id.rl_head));
        clickText(null, "拍照");
        // EXTRA_OUTPUT of the camera request gives the file the shot is written to.
        File shot = new File(((Uri) shadowOf(edit).getNextStartedActivityForResult().intent
                .getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The system ends the screen while the camera is in front, and builds it again for the result.
        EditUserInfoActivity again = Host.controller(edit).recreate().get();
        shadowOf(again).callOnActivityResult(3, Activity.RESULT_OK, null);
        assertEquals(Uri.fromFile(shot), shadowOf(again).getNextStartedActivityForResult().intent.getData());
    }

    @Test
    public void aHomepageWithoutUserInfoOrWithFourGuardsStillShowsTheRest() throws Exception {
        Host.register(server, "13700000033", "abcdef");
        Host.switchTo("13700000033", "abcdef");
        // A homepage with four guards and no user info. Showing it on an already loaded page must
        // leave the loaded fields in place.
        HomepageBean fourGuards = GsonHelper.fromJson("{guard_info:[{avatar:'a',address:'上海'},"
                + "{avatar:'b',address:'上海'},{avatar:'c',address:'上海'},{avatar:'d',address:'上海'}]}", HomepageBean.class);
        OthersHomepageActivity page = Host.launch(OthersHomepageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OthersHomepageActivity.class).putExtra("userId", "10001"));
        assertTrue("the homepage", Host.await(() -> !text(page, R.id.tv_nickname).isEmpty()));
        page.showOtherHomepage(fourGuards);
        assertEquals("关注", text(page, R.id.tv_to_attention));

        MyHomepageActivity home = Host.launch(MyHomepageActivity.class);
        assertTrue("my homepage", Host.await(() -> !text(home, R.id.tv_nickname).isEmpty()));
        String nickname = text(home, R.id.tv_nickname);
        home.showHomepage(fourGuards);
        assertEquals(nickname, text(home, R.id.tv_nickname));
    }

    @Test
    public void followingFromHomepagesShowsInTheListsWithFollowBack() throws Exception {
        UserBean fan = Host.register(server, "13700000041", "abcdef");
        UserBean other = Host.register(server, "13700000043", "abcdef");
        UserBean me = Host.register(server, "13700000042", "abcdef");
        // Two users follow me, so my fan count is 2 whatever happens below.
        for (UserBean follower : new UserBean[]{fan, other}) {
            Host.<ActionBean>call(s -> Host.dataManager().toggleFollow(s, follower.getId(), me.getId(), "add", "0", "", ""));
        }
        Host.switchTo("13700000042", "abcdef");

        // Three anchors are expected on the server. Each is followed from its page, and the last
        // is unfollowed again, leaving two follows.
        for (String anchor : new String[]{"10001", "10002", "10003"}) {
            Activity page = Host.launch(OthersHomepageActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), OthersHomepageActivity.class).putExtra("userId", anchor));
            assertTrue("the homepage", Host.await(() -> !text(page, R.id.tv_nickname).isEmpty()));
            assertEquals("关注", text(page, R.id.tv_to_attention));
            // The text is the two-character label, a newline and the count. substring(3) keeps the
            // count, so for example 7 must become 8.
            String fans = text(page, R.id.tv_my_fans);
            Host.click(page.findViewById(R.id.tv_to_attention));
            assertTrue("the follow", Host.await(() -> "已关注".equals(text(page, R.id.tv_to_attention))));
            assertEquals("关注成功", Host.toast());
            // The fan count refreshes on resume.
            Host.controller(page).pause().resume();
            assertTrue("the new count", Host.await(() -> !fans.equals(text(page, R.id.tv_my_fans))));
            assertEquals("粉丝\n" + (Integer.parseInt(fans.substring(3)) + 1), text(page, R.id.tv_my_fans));
            if (anchor.equals("10003")) {
                Host.click(page.findViewById(R.id.tv_to_attention));
                assertTrue("the unfollow", Host.await(() -> "关注".equals(text(page, R.id.tv_to_attention))));
                assertEquals("取消关注成功", Host.toast());
            }
        }

        MyHomepageActivity home = Host.launch(MyHomepageActivity.class);
        assertTrue("my counts", Host.await(() -> "关注\n2".equals(text(home, R.id.tv_my_attention))));
        assertEquals("粉丝\n2", text(home, R.id.tv_my_fans));
        Host.click(home.findViewById(R.id.rl_my_attention));
        Activity following = Host.launchNext();
        assertEquals("我的关注", text(following, R.id.toolbar_title_txt));
        assertTrue("my follows", Host.await(() -> ((RecyclerView) following.findViewById(R.id.swipe_target)).getAdapter().getItemCount() == 2));
        // Tapping a followed user's row opens that user's homepage, with the id as userId.
        clickRow((RecyclerView) following.findViewById(R.id.swipe_target), "小鹿");
        assertEquals("10001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("userId"));
        Host.click(home.findViewById(R.id.rl_my_fans));
        Activity fans = Host.launchNext();
        RecyclerView rows = (RecyclerView) fans.findViewById(R.id.swipe_target);
        assertTrue("my fans", Host.await(() -> rows.getAdapter().getItemCount() == 2));
        // The row's attention button follows the fan back.
        clickRow(rows, fan.getNick_name(), R.id.item_attention_img);
        assertTrue("the follow back", Host.await(() -> "关注成功".equals(Host.toast())));
        assertTrue(Host.<Boolean>call(s -> Host.dataManager().isMyFollow(s, me.getId(), fan.getId())).data);
    }

    @Test
    public void blockingFromHomepagesAndTheBlacklistScreen() throws Exception {
        UserBean first = Host.register(server, "13700000051", "abcdef");
        UserBean second = Host.register(server, "13700000052", "abcdef");
        UserBean me = Host.register(server, "13700000053", "abcdef");
        Host.switchTo("13700000053", "abcdef");
        // Both users are blocked from their pages. page keeps the last one shown, which is then
        // unblocked, leaving only the first on the blacklist.
        Activity page = null;
        for (UserBean other : new UserBean[]{first, second}) {
            Activity shown = Host.launch(OthersHomepageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    OthersHomepageActivity.class).putExtra("userId", other.getId()));
            assertTrue("the homepage", Host.await(() -> !text(shown, R.id.tv_nickname).isEmpty()));
            assertEquals("拉黑", text(shown, R.id.tv_to_black));
            Host.click(shown.findViewById(R.id.tv_to_black));
            clickText(null, "确定");
            assertTrue("the block", Host.await(() -> "已拉黑".equals(text(shown, R.id.tv_to_black))));
            assertEquals("成功拉进黑名单", Host.toast());
            page = shown;
        }
        Activity secondPage = page;
        Host.click(secondPage.findViewById(R.id.tv_to_black));
        assertTrue("the unblock", Host.await(() -> "拉黑".equals(text(secondPage, R.id.tv_to_black))));
        assertEquals("取消黑名单", Host.toast());

        SettingActivity settings = Host.launch(SettingActivity.class);
        Host.click(settings.findViewById(R.id.rl_blacklist));
        Activity blacklist = Host.launchNext();
        RecyclerView rows = (RecyclerView) blacklist.findViewById(R.id.swipe_target);
        assertTrue("the blacklist", Host.await(() -> rows.getAdapter().getItemCount() == 1));
        // item_del_img removes the row's user from the blacklist.
        clickRow(rows, first.getNick_name(), R.id.item_del_img);
        assertTrue("the removal", Host.await(() -> rows.getAdapter().getItemCount() == 0));
        assertEquals("移除黑名单", Host.toast());
        assertTrue(Host.<List<UserBean>>call(s -> Host.dataManager().getBlackList(s, me.getId(), 1, 10)).data.isEmpty());
    }

    @Test
    public void theProfileEditRefusesSensitiveWordsAndCutsLongNames() throws Exception {
        UserBean me = Host.register(server, "13700000032", "abcdef");
        Host.switchTo("13700000032", "abcdef");
        for (String type : new String[]{"昵称", "个性签名"}) {
            Activity modify = Host.launch(ModifyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    ModifyActivity.class).putExtra("modify_type", type).putExtra("modify_info", ""));
            EditText input = (EditText) modify.findViewById(R.id.et_modify_info);
            // A sensitive word is refused with a toast, and the screen stays open.
            input.setText("我是草泥马");
            Host.click(modify.findViewById(R.id.toolbar_right));
            assertEquals("输入内容包含敏感字符,请重新输入", Host.toast());
            assertFalse(modify.isFinishing());
            // 33 characters typed are cut by the input to 11 for a nickname and to 30 for a
            // signature.
            input.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三");
            assertEquals(type.equals("昵称") ? 11 : 30, input.getText().length());
        }
        // Nothing was saved: the nickname is unchanged and the signature is still empty.
        HomepageBean saved = Host.<HomepageBean>call(s -> Host.dataManager().getHomepage(s, me.getId(), me.getId())).data;
        assertEquals(me.getNick_name(), saved.getUser_info().getNick_name());
        assertEquals("", saved.getUser_info().getSignature());
    }
}
