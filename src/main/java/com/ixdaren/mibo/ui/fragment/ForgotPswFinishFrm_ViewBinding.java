/*
 * Connects a ForgotPswFinishFrm to its inflated layout. It stores the password field on the target
 * and routes clicks on the finish button and the agreement link to onClick. unbind reverses both
 * the field assignment and the listeners. The clickable views are held in fields only so that they
 * can be detached later.
 */
package com.ixdaren.mibo.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.ClearEditText;

public class ForgotPswFinishFrm_ViewBinding<T extends ForgotPswFinishFrm> implements Unbinder {
    protected T target;

    private View finishRegView;

    private View regAgreementView;

    public ForgotPswFinishFrm_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This lookup throws at bind time if et_password is missing or has the wrong type, so
        // etPassword is non-null once binding has finished.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_finish_reg, "method 'onClick'");
        finishRegView = view;
        // bt_finish_reg and tv_reg_agreement clicks go to ForgotPswFinishFrm.onClick with
        // debouncing from the base class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reg_agreement, "method 'onClick'");
        regAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is nulled at the end of the first call. The
        // steps after this check release the field and listeners so no view stays referenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.etPassword = null;

        finishRegView.setOnClickListener(null);
        finishRegView = null;
        regAgreementView.setOnClickListener(null);
        regAgreementView = null;

        this.target = null;
    }
}
