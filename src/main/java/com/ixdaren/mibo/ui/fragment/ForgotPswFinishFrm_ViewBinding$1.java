package com.ixdaren.mibo.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards bt_finish_reg clicks to ForgotPswFinishFrm.onClick with debouncing from the base class.
 */
class ForgotPswFinishFrm_ViewBinding$1 extends DebouncingOnClickListener {
    final ForgotPswFinishFrm_ViewBinding binding;
    final ForgotPswFinishFrm fragment;

    ForgotPswFinishFrm_ViewBinding$1(
            ForgotPswFinishFrm_ViewBinding finishRegFragment_ViewBinding, ForgotPswFinishFrm finishRegFragment) {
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
