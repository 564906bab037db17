/*
 * Binds RechargeCoinListHolder's five view fields by resource id and clears them in unbind, which
 * nulls each field and the target and throws IllegalStateException if called again.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class RechargeCoinListHolder_ViewBinding<T extends RechargeCoinListHolder> implements Unbinder {
  protected T target;

  public RechargeCoinListHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTopupCoin = Utils.findRequiredViewAsType(source, R.id.tv_topup_coin, "field 'tvTopupCoin'", TextView.class);
    target.tvVipGive = Utils.findRequiredViewAsType(source, R.id.tv_vip_give, "field 'tvVipGive'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.imgHot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'imgHot'", ImageView.class);
    // The lookup throws IllegalStateException if R.id.rl_buy is missing from the row or is not a
    // RelativeLayout.
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopupCoin = null;
    target.tvVipGive = null;
    target.tvMoney = null;
    target.imgHot = null;
    target.rlBuy = null;

    this.target = null;
  }
}
