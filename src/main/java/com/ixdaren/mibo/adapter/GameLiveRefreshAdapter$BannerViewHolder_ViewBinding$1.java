package com.ixdaren.mibo.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click relay for the first header view bound in the binding constructor. It forwards each
 * accepted click to the holder's onClick.
 */
class GameLiveRefreshAdapter$BannerViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    final GameLiveRefreshAdapter$BannerViewHolder_ViewBinding binding;
    final GameLiveRefreshAdapter.BannerViewHolder holder;

    GameLiveRefreshAdapter$BannerViewHolder_ViewBinding$1(GameLiveRefreshAdapter$BannerViewHolder_ViewBinding binding, GameLiveRefreshAdapter.BannerViewHolder holder) {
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
