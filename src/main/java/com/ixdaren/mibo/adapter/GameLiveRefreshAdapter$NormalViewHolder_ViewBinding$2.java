package com.ixdaren.mibo.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click relay for the cover image view. It forwards each accepted click to the holder's onClick,
 * which switches on the view id.
 */
class GameLiveRefreshAdapter$NormalViewHolder_ViewBinding$2 extends DebouncingOnClickListener {
    final GameLiveRefreshAdapter$NormalViewHolder_ViewBinding binding;
    final GameLiveRefreshAdapter.NormalViewHolder holder;

    GameLiveRefreshAdapter$NormalViewHolder_ViewBinding$2(GameLiveRefreshAdapter$NormalViewHolder_ViewBinding binding, GameLiveRefreshAdapter.NormalViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // This receives only the clicks that DebouncingOnClickListener lets through, never the raw
        // click.
        this.holder.onClick(view);
    }
}
