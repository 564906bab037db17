package com.ixdaren.mibo.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards bt_finish_reg clicks to FinishRegFragment.onClick; the base class drops rapid repeat
 * clicks.
 */
class FinishRegFragment_ViewBinding$1 extends DebouncingOnClickListener {
    final FinishRegFragment_ViewBinding binding;
    final FinishRegFragment fragment;

    FinishRegFragment_ViewBinding$1(
            FinishRegFragment_ViewBinding finishRegFragment_ViewBinding, FinishRegFragment finishRegFragment) {
        super();
        this.binding = finishRegFragment_ViewBinding;
        this.fragment = finishRegFragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through so onClick can switch on its id.
        this.fragment.onClick(view);
    }
}
