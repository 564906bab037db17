package com.ixdaren.mibo.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a debounced tap on a combo-gift name to the holder's onClick method.
 */
class LiveMsgAdapter$GiftCmboViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    final LiveMsgAdapter$GiftCmboViewHolder_ViewBinding binding;
    final LiveMsgAdapter.GiftCmboViewHolder target;

    LiveMsgAdapter$GiftCmboViewHolder_ViewBinding$1(LiveMsgAdapter$GiftCmboViewHolder_ViewBinding binding, LiveMsgAdapter.GiftCmboViewHolder holder) {
        this.binding = binding;
        this.target = holder;
    }

    @Override
    public void doClick(View view) {
        // Taps that come too fast after the previous one are ignored by the base class.
        this.target.onClick(view);
    }
}
