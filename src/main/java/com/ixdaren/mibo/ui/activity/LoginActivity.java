/*
 * Login screen offering Weibo, QQ, WeChat and phone sign-in, plus a link to the user agreement. A
 * click in onClick starts the chosen third-party SDK flow with the loading dialog showing. Its
 * success callback hands the token bean to the injected presenter, which answers through
 * showLoginResult or showError, and both of those close the dialog. Weibo and QQ SDK results come
 * back through onActivityResult and are forwarded to their helpers. The presenter is attached in
 * initInjector and detached in onDestroy.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BaseLoginActivity;
import com.ixdaren.mibo.bean.QQTokenBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.WXTokenBean;
import com.ixdaren.mibo.bean.WeiBoTokenBean;
import com.ixdaren.mibo.dialog.HejuDialog;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.event.LoginEvent;
import com.ixdaren.mibo.listener.HejuDialogCallback;
import com.ixdaren.mibo.listener.QQLoginCallback;
import com.ixdaren.mibo.listener.WeiBoLoginCallback;
import com.ixdaren.mibo.listener.WeixinLoginCallback;
import com.ixdaren.mibo.mvp.presenter.LoginPresenter;
import com.ixdaren.mibo.mvp.view.LoginMvpView;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;
import com.ixdaren.mibo.thirdparty.qq.QQShareUtil;
import com.ixdaren.mibo.thirdparty.weibo.WeiBoLoginImpl;
import com.ixdaren.mibo.thirdparty.weixin.WeixinThirdLogin;
import com.ixdaren.mibo.util.DisplayUtil;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class LoginActivity extends BaseLoginActivity implements LoginMvpView{

    @Inject
    LoginPresenter presenter;

    @BindView(R.id.login_cat)
    ImageView mCatView;

    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;

    /**
     * Shown at the start of each third-party login and closed by that flow's error or cancel
     * callback, or by showLoginResult or showError once the presenter answers; it is created in
     * initView, so it is null before then.
     */
    LoadingDialog loadingDialog;

    /**
     * Created in initData, and onDestroy unsubscribes it, so initData must have run before the
     * activity is destroyed; its onEvent finishes this activity when a LoginEvent arrives.
     */
    private RxbusSubscriber<LoginEvent> loginSubscriber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean useBaseStatusBar() {
        return false;
    }

    @Override
    protected void initInjector() {
        // Injection must come first: presenter is null until inject fills it, and attachView would
        // fail without it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Before Lollipop the status bar is hidden outright with the full-screen window flag;
        // newer versions instead lay the content out under the bar in initView.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            //隐藏状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void initView() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //布局延伸到状态栏下方，但不影响Activity本身显示。
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets the content extend behind the status bar, and LAYOUT_STABLE
            // keeps the insets steady as the system bars change; the bar itself stays visible.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }
        loadingDialog = new LoadingDialog(this);

        //设置cat位置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCatView.getLayoutParams();
        // Places the cat image so that its vertical centre sits one and a half
        // quarter-screen-widths from the top. For example, a 1080 px wide screen and a 200 px
        // image give height 270 and topMargin 270 + 135 - 100 = 305.
        int height = (int) (DisplayUtil.getScreenWidth(this) / 4f);
        int marginTop = (int) (height + height / 2f - getResources().getDimensionPixelSize(R.dimen.login_img_height) / 2f);
        layoutParams.topMargin = marginTop;
        mCatView.setLayoutParams(layoutParams);
        super.initView();
    }

    @Override
    protected void initData() {
        loginSubscriber = new RxbusSubscriber<LoginEvent>() {
            @Override
            protected void onEvent(LoginEvent loginEvent) {
                Logger.log("finish");
                finish();
            }
        };

        //是否账号被挤下线
        if(getIntent().getBooleanExtra("is_login_out", false)){
            // Reached only when the launching intent sets is_login_out to true; without the extra,
            // the default false skips the warning dialog, which says the account was signed in on
            // another device.
            Logger.log("显示被挤下线弹窗");
            //账号异地登录即挤下线
            HejuDialog.Builder builder = new HejuDialog.Builder(this);
            builder.setTitle("警告");
            builder.setMessage("您的账号已在其他设备登录!");
            builder.setConfigText("确定");
            builder.setCallback(new HejuDialogCallback() {
                @Override
                public void onDialogShow(HejuDialog dialog) {
                    dialog.dismissDialog();
                    dialog.destroyDialog();

                }

                @Override
                public void onDialogDismiss(HejuDialog dialog) {

                }
            });
            builder.setCancelable(false);
            HejuDialog hejuDialog = builder.build();
            hejuDialog.show();
        }

    }

    @Override
    public void showError(int status, String message) {
        // Called by the presenter when a login request fails; it closes the dialog opened in
        // onClick and shows the message, while status is not used.
        loadingDialog.dismissDialog();
        ToastUtil.show(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initInjector.
        presenter.detachView();
        loginSubscriber.unsubscribe();
    }

    @OnClick
    public void onClick(final View v){
        // Stays null for the three SDK logins, which finish asynchronously in callbacks; only the
        // phone and agreement cases set it, so startActivity below runs only for those two.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.login_weibo_layout:
                TCAgent.onEvent(this, "点击登陆", "微博登录");
                MobclickAgent.onEvent(getContext(), "点击登录", "微博登录");
                loadingDialog.show();

                // The Weibo SDK result reaches this helper through onActivityResult below, which
                // forwards it to the same WeiBoLoginImpl instance.
                WeiBoLoginImpl.getInstance().setActivity(LoginActivity.this).login(new WeiBoLoginCallback() {
                    @Override
                    public void onWeiboLoginSuccess(WeiBoTokenBean weiBoTokenBean) {
                        Logger.log("weiBoTokenBean:", GsonHelper.toJson(weiBoTokenBean));
                        // A null token bean skips the presenter call.
                        if (weiBoTokenBean != null){
                            presenter.loginWeiBo(weiBoTokenBean);
                        }
                    }

                    @Override
                    public void onWeiboLoginError(WeiboException e) {
                        ToastUtil.show(LoginActivity.this, e.getMessage());
                        loadingDialog.dismissDialog();
                    }

                    @Override
                    public void onWeiboLoginStart() {
                        ToastUtil.show(LoginActivity.this, "登录取消");
                        loadingDialog.dismissDialog();
                    }
                });
                break;

            case R.id.login_qq_layout:
                loadingDialog.show();

                TCAgent.onEvent(this, "点击登陆", "QQ登录");
                MobclickAgent.onEvent(getContext(), "点击登录", "QQ登录");

                // QQ results are likewise forwarded from onActivityResult to QQShareUtil's single
                // instance.
                QQShareUtil.getInstance().setActivity(LoginActivity.this).login(new QQLoginCallback() {
                    @Override
                    public void onQQLoginSuccess(QQTokenBean qqTokenBean) {
                        presenter.loginQQ(qqTokenBean);
                    }

                    @Override
                    public void onQQLoginStart() {
                        ToastUtil.show(LoginActivity.this, "登录取消");
                        loadingDialog.dismissDialog();
                    }

                    @Override
                    public void onQQLoginError(String msg) {
                        ToastUtil.show(LoginActivity.this, msg);
                        loadingDialog.dismissDialog();
                    }
                });
                break;

            case R.id.login_wechat_layout:
                TCAgent.onEvent(this, "点击登陆", "微信登录");
                MobclickAgent.onEvent(getContext(), "点击登录", "微信登录");
                loadingDialog.show();
                // Unlike the Weibo and QQ flows, the WeChat start callback only logs, and
                // onActivityResult has no branch for WeChat; the dialog closes through the error
                // callback or the presenter's answer.
                WeixinThirdLogin.getInstance().init(LoginActivity.this).login(new WeixinLoginCallback() {

                    @Override
                    public void onWeixinLoginSuccess(WXTokenBean wxTokenBean) {
                        presenter.loginWeChat(wxTokenBean);
                    }

                    @Override
                    public void onWeixinLoginStart() {
                        Logger.log("登录中...");
                    }

                    @Override
                    public void onWeixinLoginError(String msg) {
                        Logger.log("登录失败...:" + msg);
                        ToastUtil.show(LoginActivity.this, msg);
                        loadingDialog.dismissDialog();
                    }
                });
                break;
            // Phone login and the agreement open their own screens directly, with no loading
            // dialog.
            case R.id.tv_phone_login:
                TCAgent.onEvent(this, "点击登陆", "手机登录");
                MobclickAgent.onEvent(getContext(), "点击登录", "手机登录");
                intent = new Intent(this, PhoneLoginActivity.class);
                break;

            case R.id.login_agreement:
                intent = new Intent(this, UserAgreementActivity.class);
                break;
        }

        if(intent != null){
            startActivity(intent);
        }

    }

    @Override
    public void showLoginResult(UserBean userBean) {

        // Closes the dialog and persists the user, then opens HomeActivity, adding
        // is_register=true only when the account is new.
        loadingDialog.dismissDialog();
        ToastUtil.show(this, "登录成功");
        //登录数据保存本地
        PreferencesUtil.getInstance().saveUser(userBean);

        Intent intent = new Intent(this, HomeActivity.class);
        if(userBean.is_new()){
            intent.putExtra("is_register", true);
        }
        // The IM login below uses the im_id and im_pwd of the returned user. The LoginEvent(1)
        // posted last is what loginSubscriber answers by finishing this activity.
        startActivity(intent);

        //连接IM
        HejuApplication.getInstance().getImHelper().login(userBean.getIm_id(), userBean.getIm_pwd());

        //发布登陆成功事件
        RxBus.getInstance().post(new LoginEvent(1));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.log("requestCode", requestCode + "");
        Logger.log("resultCode", resultCode + "");
        // Logs both codes, then routes only these two request codes, to the Weibo and QQ helpers
        // respectively; any other code gets only the base class handling above.
        if(requestCode == 32973){
            //微博登录回调
            WeiBoLoginImpl.getInstance().onActivityResult(requestCode, resultCode, data);
        }else if(requestCode == 11101){
            //QQ登录回调
            QQShareUtil.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

}
