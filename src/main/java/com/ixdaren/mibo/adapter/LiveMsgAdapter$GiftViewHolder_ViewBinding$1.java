package com.ixdaren.mibo.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap on a gift name to the holder's onClick method.
 */
class LiveMsgAdapter$GiftViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    final LiveMsgAdapter$GiftViewHolder_ViewBinding binding;
    final LiveMsgAdapter.GiftViewHolder target;

    LiveMsgAdapter$GiftViewHolder_ViewBinding$1(LiveMsgAdapter$GiftViewHolder_ViewBinding binding, LiveMsgAdapter.GiftViewHolder holder) {
        this.binding = binding;
        this.target = holder;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeated taps are filtered by DebouncingOnClickListener.
        this.target.onClick(view);
    }
}
