package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.ui.activity.MyDiamondActivity;

/**
 * Recharge offer for a user short of diamonds: its button opens the recharge screen.
 */
public class GiftRegalDialog extends BaseSuperDialog implements View.OnClickListener {

    public GiftRegalDialog(Context context) {
        super(context);
        setWidth((int) (getScreenWidth() * 0.8f));
        ((TextView) getDialog().findViewById(R.id.dialog_gift_offer_note)).setText("充值即可获得更多米钻，送出更多礼物");
        TextView action = (TextView) getDialog().findViewById(R.id.dialog_gift_offer_action);
        action.setText("去充值");
        action.setOnClickListener(this);
        getDialog().findViewById(R.id.dialog_gift_offer_exit).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_offer;
    }

    public void applyWindowSize() {
        getDialog().show();
    }

    @Override
    public void onClick(View view) {
        dismissDialog();
        if (view.getId() == R.id.dialog_gift_offer_action) {
            getContext().startActivity(new Intent(getContext(), MyDiamondActivity.class));
        }
    }
}
