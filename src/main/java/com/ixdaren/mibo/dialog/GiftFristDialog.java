package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.content.Intent;

import com.ixdaren.mibo.ui.activity.MyDiamondActivity;

/**
 * First-charge offer: the package comes with the first recharge, so its button opens the
 * recharge screen.
 */
public class GiftFristDialog extends GiftOfferDialog {

    public GiftFristDialog(Context context) {
        super(context, "首次充值即可领取首充礼包", "去充值");
    }

    @Override
    protected void takeOffer() {
        getContext().startActivity(new Intent(getContext(), MyDiamondActivity.class));
    }
}
