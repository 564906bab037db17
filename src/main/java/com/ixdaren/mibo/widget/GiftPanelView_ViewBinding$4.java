package com.ixdaren.mibo.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to the panel's onClick with the clicked view.
 */
class GiftPanelView_ViewBinding$4 extends DebouncingOnClickListener {
    final GiftPanelView_ViewBinding binding;
    final GiftPanelView view;

    GiftPanelView_ViewBinding$4(GiftPanelView_ViewBinding binding, GiftPanelView view) {
        super();
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.onClick(v);
    }
}
