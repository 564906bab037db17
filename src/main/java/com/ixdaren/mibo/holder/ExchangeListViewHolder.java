/*
 * Row holder for an exchange option showing gold and diamond amounts; tapping the whole option
 * layout triggers this holder's click handling.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseViewHolder;

public class ExchangeListViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_gold_num)
    public TextView tvGoldNum;
    @BindView(R.id.tv_diamond_num)
    public TextView tvDiamondNum;
    @BindView(R.id.li_exchange)
    public LinearLayout liExchange;

    public ExchangeListViewHolder(View view) {
        super(view);

        // liExchange must be bound before this line runs.
        liExchange.setOnClickListener(this);
    }
}
