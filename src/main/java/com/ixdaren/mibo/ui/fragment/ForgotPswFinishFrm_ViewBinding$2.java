package com.ixdaren.mibo.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards tv_reg_agreement clicks to ForgotPswFinishFrm.onClick with debouncing from the base
 * class.
 */
class ForgotPswFinishFrm_ViewBinding$2 extends DebouncingOnClickListener {
    final ForgotPswFinishFrm_ViewBinding binding;
    final ForgotPswFinishFrm fragment;

    ForgotPswFinishFrm_ViewBinding$2(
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
