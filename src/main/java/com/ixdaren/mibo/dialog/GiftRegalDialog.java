package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.content.Intent;

import com.ixdaren.mibo.ui.activity.MyDiamondActivity;

/**
 * Recharge offer for a user short of diamonds: its button opens the recharge screen.
 */
public class GiftRegalDialog extends GiftOfferDialog {

    public GiftRegalDialog(Context context) {
        super(context, "充值即可获得更多米钻，送出更多礼物", "去充值");
    }

    @Override
    protected void takeOffer() {
        getContext().startActivity(new Intent(getContext(), MyDiamondActivity.class));
    }
}
