/*
 * Shows the user's coin count and a description text, and opens the recharge or exchange screens.
 * initInjector attaches the presenter, and initView shows a loading dialog, fills the count from
 * the launching intent and asks the presenter to load. The presenter answers through showBalance
 * or showError, and either one dismisses the dialog.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.MyBalancePresenter;
import com.ixdaren.mibo.mvp.view.MyBalanceMvpView;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.StringUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

/**
 * Description:我的余额页面
 */

public class MyBalaceActivity extends BaseActivity implements MyBalanceMvpView {

    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Package-visible so the members injector can assign it directly; null until initInjector
     * runs.
     */
    @Inject
    MyBalancePresenter presenter;
    @BindView(R.id.tv_mibi_num)
    TextView tvMibiNum;
    @BindView(R.id.bt_exchange_mibi)
    Button btExchangeMibi;
    @BindView(R.id.tv_gain_mibi_desc)
    TextView tvGainMibiDesc;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_balace;
    }

    @Override
    protected void initInjector() {
        // Injection must come before attachView, because presenter stays null until the component
        // fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        toolbarTitleTxt.setText("我的余额");
        mRightBtn.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        initBalance();
    }

    public void initBalance() {
        // A missing or empty extra becomes "0", so formatCountShort gets Long 0 instead of a parse
        // of nothing.
        String balance = getIntent().getStringExtra("myBalance");
        if (TextUtils.isEmpty(balance)) {
            balance = "0";
        }
        tvMibiNum.setText(StringUtil.formatCountShort(Long.valueOf(balance)));
        // The reply arrives in showBalance, which fills the description view, not the count.
        presenter.loadBalance();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Both buttons share this handler; the view ID picks the screen, after the same event is sent
     * to both analytics agents.
     */
    @OnClick({R.id.bt_recharge_mibi, R.id.bt_exchange_mibi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_recharge_mibi:
                TCAgent.onEvent(getContext(), "点击我的余额", "充值米币");
                MobclickAgent.onEvent(getContext(), "点击我的余额", "充值米币");
                startActivity(new Intent(this, RechargeCoinActivity.class));
                break;
            case R.id.bt_exchange_mibi:
                TCAgent.onEvent(getContext(), "点击我的余额", "兑换米币");
                MobclickAgent.onEvent(getContext(), "点击我的余额", "兑换米币");
                startActivity(new Intent(this, ExchangeCoinActivity.class));
                break;
        }
    }

    @Override
    public void showError(int code, String msg) {
        loadingDialog.dismissDialog();
        ToastUtil.show(this, msg);
    }

    @Override
    public void showBalance(String balence) {
        loadingDialog.dismissDialog();
        // The text is parsed as HTML, so markup from the presenter shows as styled text.
        tvGainMibiDesc.setText(Html.fromHtml(balence));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including return from the recharge or exchange screens, and
        // replaces the intent's count with the coin number from stored user info.
        tvMibiNum.setText(StringUtil.formatCountShort(Long.valueOf(PreferencesUtil.getInstance().getUserInfo().getCoin_num())));
    }
}
