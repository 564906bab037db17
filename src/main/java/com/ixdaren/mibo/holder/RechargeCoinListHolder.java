package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdaren.mibo.base.BaseViewHolder;

/**
 * Only the rlBuy container is wired to the base holder's click handling.
 */
public class RechargeCoinListHolder extends BaseViewHolder {
    @BindView
    public TextView tvTopupCoin;
    @BindView
    public TextView tvVipGive;
    @BindView
    public TextView tvMoney;
    @BindView
    public ImageView imgHot;
    @BindView
    public RelativeLayout rlBuy;

    public RechargeCoinListHolder(View itemView) {
        super(itemView);
        // rlBuy must already be bound here, or this line throws.
        rlBuy.setOnClickListener(this);
    }
}
