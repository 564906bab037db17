/*
 * Shows a gift dialog in one of two styles and lets the user start a payment from it. With style
 * 1, the constructor also asks the data manager to send a package for the stored user. On success
 * it copies the returned coin count into the saved UserBean, marks encourage_package true, saves
 * the user and posts a RechargeEven on RxBus. Any other style only sets different note text and
 * color.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.bean.SendGiftBen;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.event.RechargeEven;
import com.ixdaren.mibo.listener.PayCallback;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.thirdparty.thirdPay.ThirdPay;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.StrokeTextView;

import java.util.HashMap;

/**
 * 赠送领取对话框
 */
public class GiftEncourDialog extends BaseSuperDialog {
    @BindView(R.id.dialog_gift_en_note)
    TextView dialogGiftEnNote;
    @BindView(R.id.tv_ali_pay)
    StrokeTextView tvAliPay;
    @BindView(R.id.tv_wechat_pay)
    StrokeTextView tvWechatPay;
    LoadingDialog loadingDialog;

    public GiftEncourDialog(Context context, int style) {
        super(context);
        loadingDialog = new LoadingDialog(context);
        int mWidth = (int) (getScreenWidth() * 0.93f);
        setWidth(mWidth);
        // The bound views are used inside the constructor, so they must already be non-null once
        // the base constructor returns.
        tvAliPay.setColor(R.color.cl_AD6C10);
        tvWechatPay.setColor(R.color.cl_AD6C10);
        // With cancelling off, the dialog closes only through the exit view or a successful
        // payment.
        getDialog().setCancelable(false);
        if (style == 1) {
            dialogGiftEnNote.setTextColor(ContextCompat.getColor(context, R.color.cl_FFA018));
            dialogGiftEnNote.setText(R.string.dialog_en_txt1);
            HejuApplication.getInstance().getAppComponent().getDataManager()
                    .sendPackage(new SimpleSubscriber<StateDescribeBean<SendGiftBen>>() {
                        @Override
                        public void onSuccess(StateDescribeBean<SendGiftBen> bean) {
                            // The new balance is taken from the server response rather than added
                            // locally, so the saved coin count is the one the server returned.
                            UserBean userBean = PreferencesUtil.getInstance().getUser();
                            Logger.d("------------------------");
                            Logger.d("赠送前金币余额:" + userBean.getCoin_num());
                            Logger.d("后台返回金币余额:" + bean.getData().getCoin_num());
                            Logger.d("------------------------");
                            userBean.setCoin_num(bean.getData().getCoin_num());
                            userBean.setEncourage_package(true);
                            PreferencesUtil.getInstance().saveUser(userBean);
                            RxBus.getInstance().post(new RechargeEven(userBean.getDiamond_num(), userBean.getCoin_num()));
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // A failure is only logged, and the stored user and its package flag
                            // stay unchanged.
                            Logger.d("赠送失败:code:" + code + " " + msg);
                        }
                    }, PreferencesUtil.getInstance().getUser().getId(), "3");
        } else {
            dialogGiftEnNote.setTextColor(ContextCompat.getColor(context, R.color.white));
            dialogGiftEnNote.setText(R.string.dialog_en_txt2);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_encourage;
    }

    public void show() {
        getDialog().show();
    }


    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            /* 支付宝支付 */
            case R.id.dialog_gift_en_ali:
                startPay("2");
                break;
            /* 微信支付*/
            case R.id.dialog_gift_en_wx:
                startPay("1");
                break;
            /* 退出 */
            case R.id.dialog_gift_en_exit:
                dismissDialog();
                destroyDialog();
                break;
        }
    }

    private void startPay(String payType) {
        // Only payType differs between the two pay views; the other four entries are the same
        // fixed values for both.
        HashMap<String, String> map = new HashMap<>();
        map.put("key_price", "600");
        map.put("key_operation_id", "2");
        map.put("key_operation_value", "3");
        map.put("key_pay_tyep", payType);
        map.put("recharge_type", "1");
        // getContext() is cast to BaseActivity, so the dialog must be built with such a context,
        // or a tap throws ClassCastException.
        new ThirdPay((BaseActivity) getContext(), new PayCallback() {
            @Override
            public void onPaySuccess() {
                ToastUtil.show(getContext(), "恭喜充值成功!");
                loadingDialog.dismissDialog();
                dismissDialog();
            }

            @Override
            public void onPayError(String msg) {
                ToastUtil.show(getContext(), msg);
                loadingDialog.dismissDialog();
            }
        })
                .createOrder(PreferencesUtil.getInstance().getUser().getId(), map);
        // The loading dialog is shown after createOrder is called. Both pay callbacks dismiss it,
        // but only success also closes this dialog, so after an error the user can pick a pay view
        // again.
        loadingDialog.show();
    }
}
