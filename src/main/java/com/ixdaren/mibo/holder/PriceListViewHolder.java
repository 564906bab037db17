/*
 * Row holder that wraps one MyDiamondItemView and sends taps on its buyLayout to the holder's
 * inherited onClick.
 */
package com.ixdaren.mibo.holder;

import android.view.View;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseViewHolder;
import com.ixdaren.mibo.widget.MyDiamondItemView;

public class PriceListViewHolder extends BaseViewHolder {
    @BindView(R.id.mdiv_item)
    public MyDiamondItemView myDiamondItemView;

    public PriceListViewHolder(View itemView) {
        super(itemView);
        // Reaches into the item view's public buyLayout field, which must be non-null here.
        myDiamondItemView.buyLayout.setOnClickListener(this);
    }
}
