/*
 * Shows the ticket purchase dialog for one live entry: its name, its ticket price and the user's
 * cached diamond balance. If the entry is already paid, the pay button switches to a disabled
 * purchased state. Paying with diamonds compares the cached balance with the price, then either
 * calls buyLiveTicket with the price or offers a recharge prompt that leads to MyDiamondActivity.
 * Paying with an invite code compares the typed code with the entry's code and, on a match, calls
 * buyLiveTicket with a price of "0". A true result from the server calls onTicketPaySuccess; a
 * false result or a failure calls onTicketPayCancel.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.listener.HejuDialogCallback;
import com.ixdaren.mibo.listener.OnPayTicketCallback;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.ui.activity.MyDiamondActivity;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;

/****
 * 试看票支付dialog
 */

public class TrailerDialog extends BaseSuperDialog {

    @BindView(R.id.li_invite_code)
    LinearLayout liInviteCode;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.trailer_note)
    TextView trailerNote;
    @BindView(R.id.trailer_diam)
    TextView trailerDiam;
    @BindView(R.id.trailer_incode)
    EditText trailerIncode;
    @BindView(R.id.trailer_pay)
    Button btnPay;
    @BindView(R.id.tv_living_start)
    TextView tvLivingStart;
    @BindView(R.id.trailer_diam_low)
    TextView mLowView;

    Context mContext;
    OnPayTicketCallback callback;
    /**
     * Supplies the id, price, invite code, name and paid flag, both when the dialog is built and
     * when the user clicks.
     */
    LiveListBean liveInfo;

    /**
     * liveInfo is stored before initViews because initViews reads it. The width is three quarters
     * of the screen width, for example 1080 px → 810 px.
     */
    public TrailerDialog(Context context, LiveListBean live, OnPayTicketCallback callback) {
        super(context);
        mContext = context;
        liveInfo = live;
        this.callback = callback;
        initViews();
        setWidth((int) (getScreenWidth() * 0.75));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_trailer;
    }

    public void show() {
        getDialog().show();
    }

    @OnClick({R.id.trailer_pay, R.id.trailer_incode_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trailer_pay:

                // Both values are strings parsed with Integer.parseInt, so each must be a valid
                // integer. A balance of 50 against a price of 30 sends the request, and an equal
                // balance is enough. A balance of 20 against 30 shows the recharge prompt.
                int residueDiamond = Integer.parseInt(PreferencesUtil.getInstance().getUser().getDiamond_num());
                int ticketDiamond = Integer.parseInt(liveInfo.getTicket_price());
                if (residueDiamond >= ticketDiamond) {
                    HejuApplication.getInstance().getAppComponent().getDataManager().buyLiveTicket(new SimpleSubscriber<StateDescribeBean<Boolean>>() {
                        @Override
                        public void onSuccess(StateDescribeBean<Boolean> data) {
                            Logger.log("river", "" + String.valueOf(data.getData()));
                            // The Boolean payload is unboxed here, so it must be non-null.
                            if (data.getData()) {
                                if (callback != null)
                                    callback.onTicketPaySuccess();
                            } else {
                                if (callback != null)
                                    callback.onTicketPayCancel();
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            if (callback != null)
                                callback.onTicketPayCancel();
                        }
                    }, PreferencesUtil.getInstance().getUser().getId(), liveInfo.getId(), liveInfo.getTicket_price());
                } else {
                    // Closes this dialog before building the recharge prompt, which cannot be
                    // cancelled. onDialogShow opens MyDiamondActivity, then dismisses and destroys
                    // the prompt; onDialogDismiss only dismisses and destroys it.
                    getDialog().dismiss();
                    HejuDialog.Builder builder = new HejuDialog.Builder(mContext);
                    builder.setTitle("余额不足");
                    builder.setMessage("您的米钻已不足，是否充值？");
                    builder.setConfigText("确定");
                    builder.setCancelText("取消");
                    builder.setCallback(new HejuDialogCallback() {
                        @Override
                        public void onDialogShow(HejuDialog dialog) {
                            Intent intent = new Intent(mContext, MyDiamondActivity.class);
                            mContext.startActivity(intent);
                            dialog.dismissDialog();
                            dialog.destroyDialog();
                        }

                        @Override
                        public void onDialogDismiss(HejuDialog dialog) {
                            dialog.dismissDialog();
                            dialog.destroyDialog();
                        }
                    });
                    builder.setCancelable(false);
                    builder.build().show();
                }
                // Runs on both branches, so the dialog closes even while the purchase request is
                // still pending.
                getDialog().dismiss();
                break;
            case R.id.trailer_incode_pay:
                // The input is trimmed first, so input made only of spaces counts as empty and
                // shows the prompt toast.
                String invitecode = trailerIncode.getText().toString().trim();
                if (TextUtils.isEmpty(invitecode)) {
                    ToastUtil.show(mContext, "请输入邀请码");
                } else {
                    // The code is checked on the client with an exact, case-sensitive match. Only
                    // a match sends the request, with a price of "0".
                    if (TextUtils.equals(invitecode, liveInfo.getInvite_code())) {
                        HejuApplication.getInstance().getAppComponent().getDataManager().buyLiveTicket(new SimpleSubscriber<StateDescribeBean<Boolean>>() {
                            @Override
                            public void onSuccess(StateDescribeBean<Boolean> data) {
                                if (data.getData()) {
                                    if (callback != null)
                                        callback.onTicketPaySuccess();
                                } else {
                                    if (callback != null)
                                        callback.onTicketPayCancel();
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                if (callback != null)
                                    callback.onTicketPayCancel();
                            }
                        }, PreferencesUtil.getInstance().getUser().getId(), liveInfo.getId(), "0");
                    } else {
                        ToastUtil.show(mContext, "邀请码错误");
                    }
                }
                // Closes the dialog after any invite-code click, including after the empty-code or
                // wrong-code toast.
                getDialog().dismiss();
                break;
        }
    }

    /**
     * Needs bound views and liveInfo. setOnClickListener makes a view clickable again, and that
     * happened during binding. So the setClickable(false) below holds only because this method
     * runs after the views are bound.
     */
    private void initViews() {
        trailerNote.setText(liveInfo.getLive_name());
        trailerDiam.setText(liveInfo.getTicket_price());

        // Shows the cached balance as a string through a %1$s format, without parsing it.
        mLowView.setText(String.format("当前剩余米钻: %1$s", PreferencesUtil.getInstance().getUser().getDiamond_num()));

        if (liveInfo.isIs_pay()) {
            liInviteCode.setVisibility(View.GONE);
            btnPay.setText("已购买");
            btnPay.setClickable(false);
            btnPay.setBackground(mContext.getResources().getDrawable(R.drawable.bg_dialog_trailer_already_pay));
            tvLivingStart.setVisibility(View.VISIBLE);
        }
    }
}
