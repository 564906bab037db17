/*
 * Connects a ForgotPswGetVeriCodeFrm to its layout. It stores the phone-number field on the target
 * and routes debounced clicks on the get-code button to onClick. unbind clears the field and that
 * listener again.
 */
package com.ixdaren.mibo.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.ClearEditText;

public class ForgotPswGetVeriCodeFrm_ViewBinding<T extends ForgotPswGetVeriCodeFrm> implements Unbinder {
    protected T target;

    private View getVeriCodeView;

    public ForgotPswGetVeriCodeFrm_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This throws at bind time if phone_number is missing or is not a ClearEditText.
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_get_vericode, "method 'onClick'");
        getVeriCodeView = view;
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
        // A repeat call throws, because the first call set target to null. Removing the listener
        // and the references leaves nothing pointing at the destroyed view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.phoneNumber = null;

        getVeriCodeView.setOnClickListener(null);
        getVeriCodeView = null;

        this.target = null;
    }
}
