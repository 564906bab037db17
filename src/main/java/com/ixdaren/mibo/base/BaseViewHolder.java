package com.ixdaren.mibo.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixdaren.mibo.listener.OnItemClickListener;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnItemClickListener listener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Binding happens before the click listener is set, so every item view routes its clicks
        // through onClick.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A click with no listener set is ignored; otherwise the listener gets the clicked view
        // and its adapter position.
        if (this.listener != null) {
            this.listener.onItemClick(v, getAdapterPosition());
        }
    }
}
