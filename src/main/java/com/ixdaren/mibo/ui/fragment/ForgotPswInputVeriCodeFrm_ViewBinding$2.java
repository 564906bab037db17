package com.ixdaren.mibo.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards btn_check clicks to ForgotPswInputVeriCodeFrm.onClick with debouncing from the base
 * class.
 */
class ForgotPswInputVeriCodeFrm_ViewBinding$2 extends DebouncingOnClickListener {
    final ForgotPswInputVeriCodeFrm_ViewBinding binding;
    final ForgotPswInputVeriCodeFrm fragment;

    ForgotPswInputVeriCodeFrm_ViewBinding$2(
            ForgotPswInputVeriCodeFrm_ViewBinding inputVeriCodeFragment_ViewBinding,
            ForgotPswInputVeriCodeFrm inputVeriCodeFragment) {
        super();
        this.binding = inputVeriCodeFragment_ViewBinding;
        this.fragment = inputVeriCodeFragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through so onClick can switch on its id.
        this.fragment.onClick(view);
    }
}
