/*
 * Shows a payment dialog with two pay choices and an exit, and on creation asks the server for a
 * coin package for the stored user. The server's reply replaces the locally saved coin count and
 * is broadcast over RxBus so coin displays refresh. A tap on a pay option builds a fixed order and
 * passes it to ThirdPay. A loading dialog covers the request until the PayCallback reports success
 * or error, and success also closes this dialog.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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
 * Pay dialog. Creating it also requests a coin gift for the current user, whose reply is handled
 * in the constructor's subscriber.
 */
public class VipDialog extends BaseSuperDialog {

    @BindView(R.id.tv_ali_pay)
    StrokeTextView tvAliPay;
    @BindView(R.id.tv_wechat_pay)
    StrokeTextView tvWechatPay;
    /**
     * Created with the same context in the constructor and shared by both pay callbacks, which
     * each dismiss it.
     */
    LoadingDialog loadingDialog;

    public VipDialog(Context context) {
        super(context);
        loadingDialog=new LoadingDialog(context);
        // Reducing params.y by the dialog_home_top dimension moves the window up from its default
        // position by that many pixels.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.y -= context.getResources().getDimensionPixelSize(R.dimen.dialog_home_top);
        window.setAttributes(params);
        //设置动画
        window.setWindowAnimations(R.style.MainDialogStyle);
        // Width is 93% of the screen, truncated by the int cast; for a 1080 px screen that is 1004
        // px.
        setWidth((int) (getScreenWidth() * 0.93f));
        // These fields are read right after super(context), so they must already be bound by the
        // base constructor.
        tvAliPay.setColor(R.color.cl_AD6C10);
        tvWechatPay.setColor(R.color.cl_AD6C10);
        // Not cancelable, so back presses and outside taps do not close it; only the exit button
        // or a successful payment does.
        getDialog().setCancelable(false);
        //请求赠送金币，结果在下面的回调中更新本地余额
        HejuApplication.getInstance().getAppComponent().getDataManager().sendPackage(new SimpleSubscriber<StateDescribeBean<SendGiftBen>>() {
            @Override
            public void onSuccess(StateDescribeBean<SendGiftBen> result) {
                UserBean user = PreferencesUtil.getInstance().getUser();
                Logger.log("------------------------");
                Logger.log("赠送前金币余额:" + user.getCoin_num());
                Logger.log("后台返回金币余额:" + result.getData().getCoin_num());
                Logger.log("------------------------");
                // The server's count overwrites the local one rather than being added to it, and
                // the saved user is what later reads of getUser see.
                user.setCoin_num(result.getData().getCoin_num());
                user.setEncourage_package(true);
                PreferencesUtil.getInstance().saveUser(user);
                RxBus.getInstance().post(new RechargeEven(user.getDiamond_num(),user.getCoin_num()));//通知更新金币显示
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the stored user is left unchanged and only a log line is written.
                Logger.log("赠送失败:code:" + code + " " + msg);
            }
        }, PreferencesUtil.getInstance().getUser().getId(), "3");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip;
    }

    public void show() {
        getDialog().show();
    }


    @OnClick({R.id.dialog_gift_en_ali, R.id.dialog_gift_en_wx, R.id.dialog_gift_en_exit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_gift_en_ali: {
                // Ali and WeChat differ only in the payType code passed on: "2" and "1"
                // respectively.
                startPay("2");
                break;
            }
            case R.id.dialog_gift_en_wx: {
                startPay("1");
                break;
            }
            case R.id.dialog_gift_en_exit: {
                dismissDialog();
                break;
            }
        }
    }

    /**
     * Builds the order parameters for ThirdPay from a fixed set plus payType. The loading dialog
     * is shown once the order request has started, and the PayCallback closes it on either outcome.
     */
    private void startPay(String payType) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("key_price", "3000");
        hashMap.put("key_operation_id", "2");
        hashMap.put("key_operation_value", "6");
        hashMap.put("key_pay_tyep", payType);
        hashMap.put("recharge_type","1");
        // getContext is cast to BaseActivity, so the dialog must be created from a BaseActivity or
        // this throws ClassCastException.
        new ThirdPay((BaseActivity) getContext(), new PayCallback() {
            @Override
            public void onPaySuccess() {
                ToastUtil.show(getContext(), "恭喜充值成功!");
                loadingDialog.dismissDialog();
                // Only success closes the pay dialog. On error it stays open so another option can
                // be tapped.
                dismissDialog();
            }

            @Override
            public void onPayError(String message) {
                ToastUtil.show(getContext(), message);
                loadingDialog.dismissDialog();
            }
        }).createOrder(PreferencesUtil.getInstance().getUser().getId(), hashMap);
        loadingDialog.show();
    }
}
