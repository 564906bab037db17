/*
 * Runs the account flows through the real screens: phone login, registration with a texted code,
 * password reset, local input checks, the third-party sign-in buttons, the agreement page, logout
 * from settings, and being signed out from another device. One MiboServer, started through Host
 * for the whole class, answers the app's requests and keeps the SMS texts it sent. Host also
 * launches activities, opens the screen the last tap started through launchNext, runs the looper
 * and reads the newest toast. Each test starts signed out with no pending activity starts, and
 * every screen is closed afterwards. The private helpers type into fields, tap, and wait for a
 * condition, most of them ending in the toast the tap produced.
 */
package com.ixdaren.mibo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.ixdaren.mibo.Host;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.util.function.BooleanSupplier;

import mibo.server.MiboServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs as a user runs them from the login screen, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Static so that one server answers every test. It is started before the first test and
     * stopped after the last.
     */
    private static MiboServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signedOut() {
        PreferencesUtil.getInstance().clearUser();
        EMClient.getInstance().logout(true, null);
        // Dropping queued activity starts makes launchNext see only screens started by the current
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void closed() {
        Host.closeAll();
    }

    @Test
    public void phoneLoginSignsInToTheServerAndChat() throws Exception {
        Activity login = Host.launch(LoginActivity.class, null);
        login.findViewById(R.id.tv_phone_login).performClick();
        Activity phone = Host.launchNext();

        // A wrong password leaves the user on the screen: no next activity starts.
        assertEquals("密码错误", logIn(phone, "13900000001", "654321"));
        assertNull(Host.launchNext());

        // Success stores the user, signs chat in as the user's IM id, opens Home and finishes both
        // login screens.
        assertEquals("登录成功", logIn(phone, "13900000001", "123456"));
        UserBean saved = PreferencesUtil.getInstance().getUser();
        assertEquals("13900000001", saved.getPhone());
        assertEquals(saved.getIm_id(), EMClient.getInstance().getCurrentUser());
        assertEquals(HomeActivity.class, Host.launchNext().getClass());
        assertTrue(phone.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerWithTheTextedCodeThenTheNewUserIsSignedIn() throws Exception {
        // @Before runs once per test method, so each pass of the loop signs out itself.
        for (String number : new String[]{"13700000001", "13700000002"}) {
            signedOut();
            Activity phone = Host.launch(PhoneLoginActivity.class, null);
            phone.findViewById(R.id.tv_reg).performClick();
            Activity register = Host.launchNext();

            // An already registered number is refused before any code is sent.
            type(register, R.id.phone_number, "13900000001");
            assertEquals("该手机号已注册", toastAfterClick(register, R.id.bt_get_vericode));
            type(register, R.id.phone_number, number);
            // The wait ends when the code-entry step shows the number label.
            click(register, R.id.bt_get_vericode, () -> register.findViewById(R.id.tv_phone_num) != null);
            assertEquals("验证码已发送至" + number + "手机号码上", text(register, R.id.tv_phone_num));
            // The code is read from the last SMS the server kept for this number, keeping digits
            // only.
            String code = server.lastSms(number).replaceAll("\\D", "");
            // A three-digit code fails the local format check, and a well-formed but wrong code is
            // refused by the server.
            type(register, R.id.et_vericode_number, "123");
            assertEquals("请输入正确的验证码", toastAfterClick(register, R.id.btn_check));
            // Picks a wrong code that cannot equal the real one: "0000", or "1111" when the real
            // code is "0000".
            type(register, R.id.et_vericode_number, code.equals("0000") ? "1111" : "0000");
            assertEquals("验证码错误", toastAfterClick(register, R.id.btn_check));
            type(register, R.id.et_vericode_number, code);
            click(register, R.id.btn_check, () -> register.findViewById(R.id.et_password) != null);
            // "abc12" is too short at 5 characters, and "abcdef" is long enough but has no digit.
            // "abc123" passes both rules.
            type(register, R.id.et_password, "abc12");
            assertEquals("请设置6-16位长度的密码", toastAfterClick(register, R.id.bt_finish_reg));
            type(register, R.id.et_password, "abcdef");
            assertEquals("密码必须为6-16位的数字与字母的组合", toastAfterClick(register, R.id.bt_finish_reg));
            type(register, R.id.et_password, "abc123");
            click(register, R.id.bt_finish_reg, register::isFinishing);

            // Home is read as a started intent from the shadow application rather than launched,
            // which is enough to check its extra.
            Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            assertTrue(home.getBooleanExtra("is_register", false));
            UserBean saved = PreferencesUtil.getInstance().getUser();
            assertEquals(number, saved.getPhone());
            assertEquals(saved.getIm_id(), EMClient.getInstance().getCurrentUser());
            assertTrue(register.isFinishing());
            assertTrue(phone.isFinishing());
        }
    }

    @Test
    public void forgotPasswordSetsANewOneToLogInWith() throws Exception {
        Activity phone = Host.launch(PhoneLoginActivity.class, null);
        phone.findViewById(R.id.tv_forgot_password).performClick();
        Activity forgot = Host.launchNext();

        type(forgot, R.id.phone_number, "13700009999");
        // A number the server does not know is refused for a reset.
        assertEquals("该手机号未注册", toastAfterClick(forgot, R.id.bt_get_vericode));
        type(forgot, R.id.phone_number, "13900000003");
        click(forgot, R.id.bt_get_vericode, () -> forgot.findViewById(R.id.et_vericode_number) != null);
        type(forgot, R.id.et_vericode_number, server.lastSms("13900000003").replaceAll("\\D", ""));
        click(forgot, R.id.btn_check, () -> forgot.findViewById(R.id.et_password) != null);
        type(forgot, R.id.et_password, "12345");
        assertEquals("请设置6-16位长度的密码", toastAfterClick(forgot, R.id.bt_finish_reg));
        type(forgot, R.id.et_password, "new654321");
        click(forgot, R.id.bt_finish_reg, forgot::isFinishing);

        // Finishing the reset leads to the login screen. After that the old password fails and the
        // new one signs in.
        Activity login = Host.launchNext();
        assertEquals(LoginActivity.class, login.getClass());
        login.findViewById(R.id.tv_phone_login).performClick();
        Activity again = Host.launchNext();
        assertEquals("密码错误", logIn(again, "13900000003", "123456"));
        assertEquals("登录成功", logIn(again, "13900000003", "new654321"));
        assertEquals("13900000003", PreferencesUtil.getInstance().getUser().getPhone());
    }

    @Test
    public void theNumberAndPasswordAreCheckedBeforeAskingTheServer() throws Exception {
        Activity phone = Host.launch(PhoneLoginActivity.class, null);
        // Ten digits gives one message, and eleven digits starting with "12" gives the other.
        assertEquals("请输入正确的手机号码", logIn(phone, "1390000000", "123456"));
        assertEquals("请输入合法的手机号码", logIn(phone, "12900000001", "123456"));
        assertEquals("请输入密码", logIn(phone, "13900000001", ""));
        assertEquals("密码长度不得少于6位", logIn(phone, "13900000001", "12345"));
        phone.findViewById(R.id.tv_reg).performClick();
        Activity register = Host.launchNext();
        // On the register screen, an empty number gives the same message as a short one, and a
        // number starting with "2" gives the other. No SMS is recorded for it and no screen opens.
        type(register, R.id.phone_number, "");
        assertEquals("请输入正确的手机号码", toastAfterClick(register, R.id.bt_get_vericode));
        type(register, R.id.phone_number, "23900000001");
        assertEquals("请输入合法的手机号码", toastAfterClick(register, R.id.bt_get_vericode));
        assertNull(server.lastSms("23900000001"));
        assertNull(Host.launchNext());
    }

    @Test
    public void theSignInButtonsEndInTheAppsOwnMessage() throws Exception {
        Activity login = Host.launch(LoginActivity.class, null);
        // Parallel arrays: button i must end in message i, with the latest dialog no longer
        // showing.
        int[] buttons = {R.id.login_wechat_layout, R.id.login_qq_layout, R.id.login_weibo_layout};
        String[] messages = {"请先安装微信客户端", "请安装QQ客户端", "请安装微博客户端"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(messages[i], toastAfterClick(login, buttons[i]));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        assertNull(Host.launchNext());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theAgreementPageShowsTheServersTerms() throws Exception {
        Activity login = Host.launch(LoginActivity.class, null);
        login.findViewById(R.id.login_agreement).performClick();
        Activity agreement = Host.launchNext();
        // The terms arrive from the server after the screen opens, so the checks wait for
        // non-empty content.
        Host.await(() -> text(agreement, R.id.tv_content).length() > 0);

        assertEquals("米播服务条款", text(agreement, R.id.toolbar_title_txt));
        assertTrue(text(agreement, R.id.tv_content).contains("注册即表示您同意遵守本条款"));
    }

    @Test
    public void logoutFromSettingsEndsTheSessionForTheNextUser() throws Exception {
        Host.login("13900000002", "123456");
        Activity home = Host.launch(HomeActivity.class, null);
        // Launched with an intent from Home, so Home stays underneath it.
        Activity me = Host.launch(MyHomepageActivity.class, new Intent(home, MyHomepageActivity.class));
        me.findViewById(R.id.toolbar_right).performClick();
        Activity settings = Host.launchNext();
        // Home finishing is the signal that logout has done its work.
        click(settings, R.id.btn_logout, home::isFinishing);

        assertEquals("退出登录", Host.toast());
        // Only the login screen is left: every screen of the signed-out user closes.
        assertTrue(home.isFinishing());
        assertTrue(me.isFinishing());
        assertTrue(settings.isFinishing());
        // The cleared user is still returned as an object, but with an empty id.
        assertTrue(TextUtils.isEmpty(PreferencesUtil.getInstance().getUser().getId()));
        assertNull(EMClient.getInstance().getCurrentUser());
        Activity login = Host.launchNext();
        assertEquals(LoginActivity.class, login.getClass());

        login.findViewById(R.id.tv_phone_login).performClick();
        // A different user signs in after the logout. Their page must then show their own
        // nickname, not the previous user's.
        assertEquals("登录成功", logIn(Host.launchNext(), "13900000001", "123456"));
        assertEquals("13900000001", PreferencesUtil.getInstance().getUser().getPhone());
        assertEquals(PreferencesUtil.getInstance().getUser().getIm_id(), EMClient.getInstance().getCurrentUser());
        Activity mine = Host.launch(MyHomepageActivity.class);
        String nickname = PreferencesUtil.getInstance().getUser().getNick_name();
        assertTrue("the new user's page", Host.await(() -> nickname.equals(text(mine, R.id.tv_nickname))));
    }

    @Test
    public void signedInOnAnotherDeviceTheLoginScreenSaysSo() throws Exception {
        Host.login("13900000002", "123456");
        Activity home = Host.launch(HomeActivity.class, null);
        Activity me = Host.launch(MyHomepageActivity.class, new Intent(home, MyHomepageActivity.class));

        // Simulates the chat connection dropping with the another-device error. The app is
        // expected to close the signed-in screens, clear the user, and open login with a warning
        // dialog.
        EMClient.getInstance().disconnectForTest(EMError.USER_LOGIN_ANOTHER_DEVICE);
        Host.await(home::isFinishing);

        assertTrue(home.isFinishing());
        assertTrue(me.isFinishing());
        assertTrue(TextUtils.isEmpty(PreferencesUtil.getInstance().getUser().getId()));
        Activity login = Host.launchNext();
        assertEquals(LoginActivity.class, login.getClass());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals("您的账号已在其他设备登录!", ((TextView) warning.findViewById(R.id.dialog_heju_msg)).getText().toString());
    }

    /** Types the number and password on the phone login and taps 登录: the toast it ends in. */
    private static String logIn(Activity phone, String number, String password) throws Exception {
        // Both fields are overwritten on every call, so the same screen can be reused for several
        // attempts.
        type(phone, R.id.phone_number, number);
        type(phone, R.id.phone_password, password);
        return toastAfterClick(phone, R.id.phone_login);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id, BooleanSupplier then) throws Exception {
        // Host.await's result is not checked here. Callers check the screen state themselves after
        // the click.
        activity.findViewById(id).performClick();
        // A frame passes, as between two taps (the app's click listeners drop a tap in the same frame).
        Host.run(20);
        Host.await(then);
    }

    private static String toastAfterClick(Activity activity, int id) throws Exception {
        // Counting toasts before the tap makes the wait end on a new toast even when its text
        // repeats the previous one, as with two wrong-password attempts in a row.
        int before = ShadowToast.shownToastCount();
        click(activity, id, () -> ShadowToast.shownToastCount() > before);
        return Host.toast();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
