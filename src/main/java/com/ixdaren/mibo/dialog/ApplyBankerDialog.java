package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.ui.activity.RechargeCoinActivity;

/* 申请上庄的弹窗：确认申请，或米币不足时去充值 */
public class ApplyBankerDialog extends BaseSuperDialog implements View.OnClickListener {

    private final boolean rechargeMode;
    private OnApplyClickListener listener;

    /**
     * @param rechargeMode the button opens the coin recharge instead of applying
     */
    public ApplyBankerDialog(Context context, String title, String message, String buttonText, boolean rechargeMode) {
        super(context);
        this.rechargeMode = rechargeMode;
        setWidth((int) (getScreenWidth() * 0.75f));
        ((TextView) getDialog().findViewById(R.id.dialog_apply_banker_title)).setText(title);
        ((TextView) getDialog().findViewById(R.id.dialog_apply_banker_msg)).setText(message);
        Button button = (Button) getDialog().findViewById(R.id.dialog_apply_banker_btn);
        button.setText(buttonText);
        button.setOnClickListener(this);
        getDialog().findViewById(R.id.dialog_apply_banker_exit).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_apply_banker;
    }

    public ApplyBankerDialog setOnApplyClickListener(OnApplyClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        getDialog().show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_apply_banker_btn) {
            if (rechargeMode) {
                getContext().startActivity(new Intent(getContext(), RechargeCoinActivity.class));
            } else if (listener != null) {
                listener.onApplyClick();
            }
        }
        dismissDialog();
    }

    public interface OnApplyClickListener {
        void onApplyClick();
    }
}
