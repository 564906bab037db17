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
import com.ixdaren.mibo.thirdparty.thirdPay.ThirdPay;
import com.ixdaren.mibo.util.PreferencesUtil;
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

    /**
     * The fields annotated with BindView must already be bound when this constructor body runs,
     * because it uses them right away. Style 1 also sends the gift request at once. Any other
     * style only changes the note.
     */
    public GiftEncourDialog(Context context, int style) {
        super(context);
        loadingDialog = new LoadingDialog(context);
        // The width is 93% of the screen, for example 1004 px on a 1080 px screen. Back presses do
        // not cancel the dialog.
        int mWidth = (int) (getScreenWidth() * 0.93f);
        setWidth(mWidth);
        tvAliPay.setColor(R.color.cl_AD6C10);
        tvWechatPay.setColor(R.color.cl_AD6C10);
        getDialog().setCancelable(false);
        if (style == 1) {
            dialogGiftEnNote.setTextColor(ContextCompat.getColor(context, R.color.cl_FFA018));
            dialogGiftEnNote.setText(R.string.dialog_en_txt1);
            // The request is sent only when the dialog is built with style 1, and it uses the
            // stored user's id.
            HejuApplication.getInstance().getAppComponent().getDataManager()
                    .sendPackage(new GiftEncourDialog$1(this), PreferencesUtil.getInstance().getUser().getId(), "3");
        } else {
            dialogGiftEnNote.setTextColor(ContextCompat.getColor(context, R.color.white));
            dialogGiftEnNote.setText(R.string.dialog_en_txt2);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_encourage;
    }

    public void applyWindowSize() {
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
                // The exit button dismisses the dialog and then destroys it. A payment success
                // only dismisses it.
                dismissDialog();
                destroyDialog();
                break;
        }
    }

    /**
     * The order parameters are fixed and only the pay type changes: "2" is sent for the ali button
     * and "1" for wx. The context must be a BaseActivity or the cast throws.
     */
    private void startPay(String payType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key_price", "600");
        map.put("key_operation_id", "2");
        map.put("key_operation_value", "3");
        map.put("key_pay_tyep", payType);
        map.put("recharge_type", "1");
        new ThirdPay((BaseActivity) getContext(), new GiftEncourDialog$2(this))
                .createOrder(PreferencesUtil.getInstance().getUser().getId(), map);
        // The loading dialog is shown after the order request starts. PayCallback hides it on both
        // success and error.
        loadingDialog.applyWindowSize();
    }
}
