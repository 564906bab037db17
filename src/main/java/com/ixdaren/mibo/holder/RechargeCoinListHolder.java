/*
 * Row holder that exposes four text and image views plus a buy layout; taps on rlBuy go to the
 * onClick the holder inherits from BaseViewHolder.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseViewHolder;

public class RechargeCoinListHolder extends BaseViewHolder {
    @BindView(R.id.tv_topup_coin)
    public TextView tvTopupCoin;
    @BindView(R.id.tv_vip_give)
    public TextView tvVipGive;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.img_hot)
    public ImageView imgHot;
    @BindView(R.id.rl_buy)
    public RelativeLayout rlBuy;

    public RechargeCoinListHolder(View itemView) {
        super(itemView);
        // rlBuy must already be bound when super(itemView) returns, or this call throws
        // NullPointerException.
        rlBuy.setOnClickListener(this);
    }
}
