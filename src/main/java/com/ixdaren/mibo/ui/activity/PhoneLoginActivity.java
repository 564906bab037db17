/*
 * Signs a user in with a phone number and password. Clicking login shows a loading dialog and
 * passes the trimmed inputs to the injected PhonePresenter, which answers through this view with
 * either showError or showPhoneBindResult. On success the returned user, with the typed password
 * set on it, is saved to preferences, the home screen is started, the IM helper logs in with the
 * account's IM credentials, and a LoginEvent is posted on RxBus; the subscriber built in initData
 * finishes this screen when such an event arrives. The presenter is attached in initInjector and
 * detached in onDestroy.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.event.LoginEvent;
import com.ixdaren.mibo.mvp.presenter.PhonePresenter;
import com.ixdaren.mibo.mvp.view.PhoneMvpView;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;
import com.ixdaren.mibo.util.DisplayUtil;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.ClearEditText;

import javax.inject.Inject;

/**
 * 手机号登录界面
 */
public class PhoneLoginActivity extends BaseActivity implements PhoneMvpView {


    @BindView(R.id.img_bg_phone_login)
    SimpleDraweeView imgBgPhoneLogin;
    @BindView(R.id.li_phone_login)
    LinearLayout liPhoneLogin;
    @BindView(R.id.phone_number)
    ClearEditText phoneNumber;
    @BindView(R.id.phone_password)
    ClearEditText phonePassword;
    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    PhonePresenter presenter;

    /**
     * Password read at the last login click, kept so showPhoneBindResult can store it on the
     * returned user; it is null until login has been pressed.
     */
    String password;

    /**
     * Finishes the activity on each LoginEvent it receives; built in initData and unsubscribed in
     * onDestroy.
     */
    private RxbusSubscriber<LoginEvent> loginSubscriber;
    /**
     * Created in initView, shown on the login click and dismissed by both presenter callbacks, so
     * it must exist before any click or callback.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected boolean useBaseStatusBar() {
        return false;
    }

    @Override
    protected void initInjector() {
        // The component fills the presenter field, so attachView can only run after this call.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {

        setupTransparentStatus();
        initToolbar(toolbar);
        // The toolbar's right button and title are not used on this screen and are hidden.
        mRightBtn.setVisibility(View.GONE);
        toolbarTitleTxt.setVisibility(View.GONE);

        loadingDialog = new LoadingDialog(this);

    }

    @Override
    protected void initData() {
        // onEvent finishes this screen for any LoginEvent, including the one posted from
        // showPhoneBindResult after a successful login.
        loginSubscriber = new RxbusSubscriber<LoginEvent>() {
            @Override
            protected void onEvent(LoginEvent event) {
                finish();
            }
        };
    }

    @Override
    public void showError(int code, String message) {

        // A presenter error ends the login wait before the message is shown as a toast.
        loadingDialog.dismissDialog();
        ToastUtil.show(this, message);
    }

    @OnClick({R.id.phone_login, R.id.tv_forgot_password, R.id.tv_reg})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.phone_login:

                // The dialog is shown before the request, so it stays up until one of the
                // presenter callbacks dismisses it.
                loadingDialog.show();
                // Both inputs are trimmed, so " 123 " is sent as "123"; empty fields are passed on
                // as empty strings.
                password = phonePassword.getText().toString().trim();
                presenter.loginByPhone(phoneNumber.getText().toString().trim(), password);
                break;
            case R.id.tv_reg:

                startActivity(new Intent(PhoneLoginActivity.this, RegisterActivity.class));
                break;

            case R.id.tv_forgot_password:
                startActivity(new Intent(PhoneLoginActivity.this, ForgotPswActivity.class));
                break;
        }

    }


    private void setupTransparentStatus() {


        // On API 21 and up the layout is drawn under the status bar, and the top padding equal to
        // the status bar height keeps the form below it; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            Logger.debug("getHeight():" + DisplayUtil.getStatusBarHeight(PhoneLoginActivity.this));
            int uiMaskTop = DisplayUtil.getStatusBarHeight(PhoneLoginActivity.this);

            liPhoneLogin.setPadding(0, uiMaskTop, 0, 0);
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets content extend under the status
            // bar while the bar stays visible.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the LoginEvent subscription and detaches the presenter, so neither calls back into
        // the destroyed activity.
        loginSubscriber.unsubscribe();
        presenter.detachView();
    }

    @Override
    public void showPhoneBindResult(UserBean bean) {
        loadingDialog.dismissDialog();
        ToastUtil.show(this, "登录成功");
        // The bean from the presenter gets the password kept from the click before it is saved.
        bean.setPassword(password);
        PreferencesUtil.getInstance().saveUser(bean);
        startActivity(new Intent(PhoneLoginActivity.this, HomeActivity.class));
        HejuApplication.getInstance().getImHelper().login(bean.getIm_id(), bean.getIm_pwd());
        // Any LoginEvent subscriber, loginSubscriber among them, finishes its screen after
        // HomeActivity has already been started.
        RxBus.getInstance().post(new LoginEvent(1));
    }
}
