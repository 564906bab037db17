package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;

/**
 * The gift offers' dialog (first charge, regal, new user): a note, the offer's button and an
 * exit; the button closes the dialog and takes the offer.
 */
public abstract class GiftOfferDialog extends BaseSuperDialog implements View.OnClickListener {

    public GiftOfferDialog(Context context, String note, String actionText) {
        super(context);
        setWidth((int) (getScreenWidth() * 0.8f));
        ((TextView) getDialog().findViewById(R.id.dialog_gift_offer_note)).setText(note);
        TextView action = (TextView) getDialog().findViewById(R.id.dialog_gift_offer_action);
        action.setText(actionText);
        action.setOnClickListener(this);
        getDialog().findViewById(R.id.dialog_gift_offer_exit).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_offer;
    }

    public void show() {
        getDialog().show();
    }

    @Override
    public void onClick(View view) {
        dismissDialog();
        if (view.getId() == R.id.dialog_gift_offer_action) {
            takeOffer();
        }
    }

    protected abstract void takeOffer();
}
