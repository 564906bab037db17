package com.ixdaren.mibo.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards bt_get_vericode clicks to ForgotPswGetVeriCodeFrm.onClick; the base class drops rapid
 * repeat clicks.
 */
class ForgotPswGetVeriCodeFrm_ViewBinding$1 extends DebouncingOnClickListener {
    final ForgotPswGetVeriCodeFrm_ViewBinding binding;
    final ForgotPswGetVeriCodeFrm fragment;

    ForgotPswGetVeriCodeFrm_ViewBinding$1(
            ForgotPswGetVeriCodeFrm_ViewBinding getVeriCodeFragment_ViewBinding, ForgotPswGetVeriCodeFrm getVeriCodeFragment) {
        super();
        this.binding = getVeriCodeFragment_ViewBinding;
        this.fragment = getVeriCodeFragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through so onClick can switch on its id.
        this.fragment.onClick(view);
    }
}
