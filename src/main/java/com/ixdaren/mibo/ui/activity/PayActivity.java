/*
 * Shows one recharge order and sends it for payment. readIntentExtras takes the price, amounts and
 * recharge type from the launching Intent, fills the price and description labels, and stores the
 * request fields in params. onClick then either switches the pay method in params or, for the pay
 * button, logs analytics events and passes params with the current user's id to
 * ThirdPay.createOrder. The LoadingDialog shown at that point is dismissed by ThirdPay's callbacks
 * or by the presenter's showError. The injected presenter is attached in initInjector and detached
 * in onDestroy.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.listener.PayCallback;
import com.ixdaren.mibo.mvp.presenter.PayPresenter;
import com.ixdaren.mibo.mvp.view.PayMvpView;
import com.ixdaren.mibo.thirdparty.thirdPay.ThirdPay;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.StringUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

// 支付界面
public class PayActivity extends BaseActivity implements PayMvpView {

    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_price)
    TextView tvPrice;           //价格
    @BindView(R.id.tv_desc)
    TextView tvDesc;            //描述
    @BindView(R.id.btn_pay)
    Button btnPay;              // 支付按钮
    @Inject
    PayPresenter presenter;
    /**
     * Raw Intent extras; each is null if the caller did not supply it.
     */
    String price;
    String diamondNum;
    String operationValue;
    String extraNum;
    /**
     * The default "1" is replaced by whatever readIntentExtras reads, including null.
     */
    String rechargeType = "1";

    /**
     * Request fields shared by readIntentExtras, which fills them, and onClick, which overwrites
     * key_pay_tyep and sends the map.
     */
    HashMap<String, String> params = new HashMap<>();

    private String payType = "1";// 支付方式 1微信 2支付宝
    @BindView(R.id.cbx_wechat_check)
    CheckBox cbxWechat;
    @BindView(R.id.cbx_ali_check)
    CheckBox cbxAlipay;

    LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initInjector() {
        // Injection must come first, because presenter is null until inject sets it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        initToolbar(toolbar);
        toolbarTitleTxt.setText("支付订单");
        mRightBtn.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this);
        // btnPay, tvPrice and tvDesc must already be bound, since their text is set in
        // readIntentExtras.
        readIntentExtras();
    }

    /**
     * 读取传入的参数
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        price = intent.getStringExtra("key_price");
        diamondNum = intent.getStringExtra("key_diamond_num");
        extraNum = intent.getStringExtra("extra_num");
        operationValue = intent.getStringExtra("key_operation_value");
        rechargeType = intent.getStringExtra("recharge_type");
        btnPay.setText("立即支付  " + String.format("\uffe5%1$s", price));
        tvPrice.setText(String.format("\uffe5%1$s", price));
        // Type "1" uses the diamond wording and adds the bonus only when extra_num is not "0"; any
        // other type, or null, uses the 米币 wording with extraNum printed raw.
        if (TextUtils.equals(rechargeType, "1")) {
            if (TextUtils.equals("0", extraNum)) {
                tvDesc.setText(String.format("%1$s", "充值" + diamondNum + "钻石"));
            } else {
                // Long.valueOf needs extraNum to be a whole-number string; the bonus is shortened
                // by StringUtil.formatCountShort before display.
                tvDesc.setText(String.format("%1$s", "充值" + diamondNum + "钻石" + "  赠送"
                        + StringUtil.formatCountShort(Long.valueOf(extraNum)) + "米币"));
            }
        } else {
            tvDesc.setText(String.format("%1$s", "充值" + diamondNum + "米币" + "  赠送" + extraNum + "米币"));
        }

        // price must be a whole-number string; it is multiplied by 100, so "30" is sent as "3000"
        // while the labels above keep "30".
        String moneyStr = String.valueOf(Long.valueOf(price) * 100);
        Logger.log("moneyStr", moneyStr);

        // 请求参数
        params.put("key_price", moneyStr);
        // The operation id is fixed at "1"; operationValue carries its value.
        params.put("key_operation_id", "1");
        params.put("key_operation_value",
                operationValue); // operation_id对应的值
        // Seeded with the default pay type; the pay-method rows replace it later.
        params.put("key_pay_tyep", payType);
        params.put("recharge_type", rechargeType);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Handles both pay-method rows and the pay button; the row cases keep payType, the two check
     * boxes and params in step.
     */
    @OnClick({R.id.rl_wechat_pay, R.id.rl_ali_pay, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat_pay:
                payType = "1";
                cbxWechat.setChecked(true);
                cbxAlipay.setChecked(false);
                params.put("key_pay_tyep", payType);
                break;
            case R.id.rl_ali_pay:
                payType = "2";
                cbxWechat.setChecked(false);
                cbxAlipay.setChecked(true);
                params.put("key_pay_tyep", payType);
                break;
            case R.id.btn_pay:
                // Shows the loading dialog; the callbacks below dismiss it on both
                // outcomes.
                loadingDialog.show();

                Map<String, String> map04 = new HashMap<>();
                // The analytics map logs the unscaled price extra and labels any payType other
                // than "2" as WeChat.
                map04.put("充值金额", getIntent().getStringExtra("key_price"));
                map04.put("充值方式", TextUtils.equals(payType, "2") ? "支付宝" : "微信");
                TCAgent.onEvent(getContext(), "点击充值米钻", "", map04);
                MobclickAgent.onEvent(getContext(), "点击充值米钻", map04);


                // createOrder gets the same params map, so the pay method picked last is the one
                // sent; on success the activity finishes, on error it stays open for another try.
                new ThirdPay(PayActivity.this, new PayCallback() {
                    @Override
                    public void onPaySuccess() {
                        loadingDialog.dismissDialog();
                        ToastUtil.show(PayActivity.this, "充值成功");
                        finish();
                    }

                    @Override
                    public void onPayError(String msg) {
                        loadingDialog.dismissDialog();
                        ToastUtil.show(PayActivity.this, msg);
                    }
                }).createOrder(PreferencesUtil.getInstance().getUser().getId(), params);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initInjector.
        presenter.detachView();
    }

    // implements PayMvpView
    @Override
    public void showError(int code, String msg) {
        // Presenter errors show msg and close the loading dialog; code is not used.
        ToastUtil.show(this,msg);
        loadingDialog.dismissDialog();
    }
}
