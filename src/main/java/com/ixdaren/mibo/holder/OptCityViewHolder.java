/*
 * Row holder for a city list: it binds the name view and reports taps anywhere on the row to an
 * optional listener, along with the row's adapter position.
 */
package com.ixdaren.mibo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.listener.OnItemClickListener;

public class OptCityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    @BindView(R.id.item_opt_city_name)
    public TextView mNameView;

    private OnItemClickListener listener = null;

    public OptCityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(listener != null) {
            listener.onItemClick(v, this.getAdapterPosition());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
