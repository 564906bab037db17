/*
 * Connects a ForgotPswInputVeriCodeFrm to its layout. It stores the code field, the phone-number
 * label and the verify button on the target. It also routes debounced clicks on the verify button
 * and the check button to onClick. unbind clears all three fields and both listeners. The two
 * clickable views are also kept here, because unbind needs them after the target's fields are
 * gone.
 */
package com.ixdaren.mibo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.ClearEditText;

public class ForgotPswInputVeriCodeFrm_ViewBinding<T extends ForgotPswInputVeriCodeFrm> implements Unbinder {
    protected T target;

    private View verifyView;

    private View checkView;

    public ForgotPswInputVeriCodeFrm_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws at bind time if its id is missing or has the wrong type, so
        // the target's fields are non-null after construction.
        target.etVericode = Utils.findRequiredViewAsType(source, R.id.et_vericode_number, "field 'etVericode'", ClearEditText.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        // One lookup serves both the btVerify field and the click listener. castView checks that
        // the view is a TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.bt_verify, "field 'btVerify' and method 'onClick'");
        target.btVerify = Utils.castView(view, R.id.bt_verify, "field 'btVerify'", TextView.class);
        verifyView = view;
        // bt_verify and btn_check clicks go to ForgotPswInputVeriCodeFrm.onClick with debouncing
        // from the base class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_check, "method 'onClick'");
        checkView = view;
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
        // A second unbind throws, because target is already null. The steps below null every
        // stored view and detach both listeners, so no references survive.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.etVericode = null;
        target.tvPhoneNum = null;
        target.btVerify = null;

        verifyView.setOnClickListener(null);
        verifyView = null;
        checkView.setOnClickListener(null);
        checkView = null;

        this.target = null;
    }
}
