/*
 * Settings screen: on start it asks the presenter for the cache size, which comes back through
 * showSettingText and sets the version label. The annotated click method first filters each click
 * through ClickTools, then logs most row taps to both TalkingData and Umeng and opens the matching
 * screen or presenter call. Clearing the cache shows loadingDialog until showSettingText or
 * showError dismisses it. Logout clears the stored user, logs out of the IM helper, posts a
 * LogoutEvent, then closes this screen and opens LoginActivity. The help row goes through
 * presenter.loadHelp, which returns a URL to openHelpPage.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.dialog.GiftNewDialog;
import com.ixdaren.mibo.dialog.GiftRegalDialog;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.event.LogoutEvent;
import com.ixdaren.mibo.mvp.presenter.SettingPresenter;
import com.ixdaren.mibo.mvp.view.SettingMvpView;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.util.ClickTools;
import com.ixdaren.mibo.util.DeviceManager;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity implements SettingMvpView
{
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title_txt) TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text) TextView toolbarRightText;
    @BindView(R.id.toolbar_right_btn) FrameLayout mRightBtn;

    @BindView(R.id.tv_cache_size) TextView mCacheSizeView;
    @BindView(R.id.tv_version_name) TextView tvVersionName;

    @Inject SettingPresenter presenter;
    @Inject ClickTools clickTools;
    @Inject GiftRegalDialog giftRegalDialog;
    @Inject GiftNewDialog giftNewDialog;

    private LoadingDialog loadingDialog;

    @Override protected int getLayoutId()
    {
        return R.layout.activity_setting;
    }

    @Override protected void initInjector()
    {
        getActivityComponent().inject(this);
        // presenter is only set by the inject call above, so attachView must follow it.
        presenter.attachView(this);
    }

    @Override protected void initView()
    {
        loadingDialog = new LoadingDialog(this);

        setSupportActionBar(toolbar);
        toolbarTitleTxt.setText("设置");
        mRightBtn.setVisibility(View.GONE);

        // The result arrives later in showSettingText, or in showError on failure.
        presenter.loadCacheSize();
        tvVersionName.setText("V" + DeviceManager.getInstance().getVersionName());
    }

    /**
     * Left empty because every click on this screen arrives through the annotated onClick method.
     */
    @Override protected void initListener()
    {

    }

    @OnClick({
        R.id.rl_edit_userinfo, R.id.rl_blacklist, R.id.rl_version_code, R.id.rl_contact_information,
        R.id.rl_herald, R.id.rl_user_agreement, R.id.rl_clear_cache, R.id.btn_logout, R.id.rl_binding_phone
    }) public void onClick(View view)
    {
        // When isValidClick returns false the click is dropped, except on the version row, which
        // then shows the channel id instead of checking for updates.
        if (!clickTools.isValidClick(view))
        {
            if (view.getId() == R.id.rl_version_code)
            {
                //显示渠道号
                ToastUtil.show(this, DeviceManager.getInstance().getChannelId());
            }
            return;
        }

        switch (view.getId())
        {
            case R.id.rl_edit_userinfo:
                //友盟和TalkingData-统计
                TCAgent.onEvent(getContext(), "点击用户设置", "编辑资料");
                MobclickAgent.onEvent(getContext(), "点击用户设置", "编辑资料");
                startActivity(new Intent(this, EditUserInfoActivity.class));
                break;
            case R.id.rl_blacklist:
                //友盟和TalkingData-统计
                TCAgent.onEvent(getContext(), "点击用户设置", "黑名单");
                MobclickAgent.onEvent(getContext(), "点击用户设置", "黑名单");
                startActivity(new Intent(this, BlacklistActivity.class));
                break;
            case R.id.rl_contact_information:
                //友盟和TalkingData-统计
                TCAgent.onEvent(getContext(), "点击用户设置", "帮助中心");
                MobclickAgent.onEvent(getContext(), "点击用户设置", "帮助中心");
                presenter.loadHelp();
                break;
            case R.id.rl_binding_phone:
                Logger.log("dev", "绑定手机");
                giftNewDialog.show();
                break;
            case R.id.rl_clear_cache:
                //友盟和TalkingData-统计
                TCAgent.onEvent(getContext(), "点击用户设置", "清理缓存");
                MobclickAgent.onEvent(getContext(), "点击用户设置", "清理缓存");
                // The dialog stays up until the presenter answers through showSettingText with the
                // new size or through showError.
                loadingDialog.show();
                presenter.clearCache();
                break;
            case R.id.rl_version_code:
                //友盟和TalkingData-统计
                TCAgent.onEvent(getContext(), "点击用户设置", "版本号");
                MobclickAgent.onEvent(getContext(), "点击用户设置", "版本号");
                presenter.checkUpdate(this);
                break;
            case R.id.rl_user_agreement:
                //友盟和TalkingData-统计
                TCAgent.onEvent(getContext(), "点击用户设置", "用户协议与服务条款");
                MobclickAgent.onEvent(getContext(), "点击用户设置", "用户协议与服务条款");
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.btn_logout:
                ToastUtil.show(this, "退出登录");
                // Logout steps run in order: stored user cleared, IM session closed, LogoutEvent
                // broadcast on RxBus, then the screen is finished.
                PreferencesUtil.getInstance().clearUser();

                HejuApplication.getInstance().getImHelper().logout();

                RxBus.getInstance().post(new LogoutEvent());

                finish();

                // Calling startActivity after finish still works, because finish only schedules
                // the close.
                startActivity(new Intent(this, LoginActivity.class));

                break;
            default:
                break;
        }
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        presenter.detachView();
    }

    @Override public void showError(int code, String msg)
    {
        loadingDialog.dismissDialog();
        ToastUtil.show(this, msg);
    }

    @Override public void showSettingText(String cacheSize)
    {
        // Used both for the first cache-size load and after clearing, so it dismisses the dialog
        // that clearing showed.
        loadingDialog.dismissDialog();
        mCacheSizeView.setText(cacheSize);
    }

    /**
     * Opens the URL from the presenter (help center) in WebActivity;
     * failures are only printed, so nothing actually reaches the declared throws.
     */
    @Override public void openHelpPage(String url) throws Exception
    {
        try
        {
            openWebPage(this, url, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Puts the URL under "web_url" and the boolean under "is_to_main" for WebActivity;
     * openHelpPage always passes false.
     */
    private void openWebPage(Context context, String url, boolean isOriendle) throws Exception
    {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("is_to_main", isOriendle);
        context.startActivity(intent);
    }
}
