package com.ixdaren.mibo.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the avatar to the holder's onClick handler.
 */
class LiveHeadAdapter$LiveHeadViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    final LiveHeadAdapter$LiveHeadViewHolder_ViewBinding binding;
    final LiveHeadAdapter.LiveHeadViewHolder target;

    LiveHeadAdapter$LiveHeadViewHolder_ViewBinding$1(LiveHeadAdapter$LiveHeadViewHolder_ViewBinding binding, LiveHeadAdapter.LiveHeadViewHolder holder) {
        this.binding = binding;
        this.target = holder;
    }

    @Override
    public void doClick(View view) {
        // A click arriving soon after the last one is dropped by the debouncing base class.
        this.target.onClick(view);
    }
}
