package com.ixdaren.mibo.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SharePopupWindow_ViewBinding$5 extends DebouncingOnClickListener {
    final SharePopupWindow_ViewBinding binding;

    final SharePopupWindow window;

    SharePopupWindow_ViewBinding$5(SharePopupWindow_ViewBinding binding, SharePopupWindow window) {
        super();
        this.binding = binding;
        this.window = window;
    }

    @Override
    public void doClick(View view) {
        this.window.onClick(view);
    }
}
