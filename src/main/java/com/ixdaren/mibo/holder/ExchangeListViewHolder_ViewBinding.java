/*
 * Sets ExchangeListViewHolder's gold, diamond and layout fields from the row view, and unbind
 * nulls them again. No listeners are managed here, because the holder registers its own.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class ExchangeListViewHolder_ViewBinding<T extends ExchangeListViewHolder> implements Unbinder {
    protected T target;

    public ExchangeListViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.tvGoldNum = Utils.findRequiredViewAsType(view, R.id.tv_gold_num, "field 'tvGoldNum'", TextView.class);
        target.tvDiamondNum = Utils.findRequiredViewAsType(view, R.id.tv_diamond_num, "field 'tvDiamondNum'", TextView.class);
        // The layout view must be a LinearLayout, or the type check throws.
        target.liExchange = Utils.findRequiredViewAsType(view, R.id.li_exchange, "field 'liExchange'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, since the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvGoldNum = null;
        target.tvDiamondNum = null;
        target.liExchange = null;

        this.target = null;
    }
}
