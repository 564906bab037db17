package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.ui.activity.MyDiamondActivity;

/**
 * First-charge offer: the package comes with the first recharge, so its button opens the
 * recharge screen.
 */
public class GiftFristDialog extends BaseSuperDialog implements View.OnClickListener {

    public GiftFristDialog(Context context) {
        super(context);
        setWidth((int) (getScreenWidth() * 0.8f));
        ((TextView) getDialog().findViewById(R.id.dialog_gift_offer_note)).setText("首次充值即可领取首充礼包");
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
