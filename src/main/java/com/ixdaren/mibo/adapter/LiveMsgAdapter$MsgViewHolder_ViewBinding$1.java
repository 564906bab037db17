package com.ixdaren.mibo.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced tap on a text-row name to the holder's onClick method.
 */
class LiveMsgAdapter$MsgViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    final LiveMsgAdapter$MsgViewHolder_ViewBinding binding;
    final LiveMsgAdapter.MsgViewHolder target;

    LiveMsgAdapter$MsgViewHolder_ViewBinding$1(LiveMsgAdapter$MsgViewHolder_ViewBinding binding, LiveMsgAdapter.MsgViewHolder holder) {
        this.binding = binding;
        this.target = holder;
    }

    @Override
    public void doClick(View view) {
        // Taps that arrive too close together are ignored by the base class.
        this.target.onClick(view);
    }
}
