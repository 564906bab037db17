/*
 * Connects a FinishRegFragment to its inflated layout. The constructor finds the password field
 * and stores it on the target. It then attaches click listeners to the finish button and the
 * agreement link. unbind later undoes each of those steps on the same objects. The two clickable
 * views are kept in fields only so that unbind can detach their listeners.
 */
package com.ixdaren.mibo.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.ClearEditText;

/**
 * 完成注册信息
 */
public class FinishRegFragment_ViewBinding<T extends FinishRegFragment> implements Unbinder {
    protected T target;

    private View finishRegView;

    private View regAgreementView;

    public FinishRegFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if et_password is missing or is not a
        // ClearEditText, so the field is never silently left null.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_finish_reg, "method 'onClick'");
        finishRegView = view;
        // bt_finish_reg and tv_reg_agreement clicks go to FinishRegFragment.onClick; the base class
        // drops rapid repeat clicks.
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
        // A second call throws, because the first call already cleared target. Clearing the field
        // and both listeners drops every view reference that this binding and its target hold.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.etPassword = null;

        finishRegView.setOnClickListener(null);
        finishRegView = null;
        regAgreementView.setOnClickListener(null);
        regAgreementView = null;

        this.target = null;
    }
}
