/*
 * Wires a SignDialog to its layout by storing the action button, the title image and the
 * description in the dialog's fields. Clicks on the action button and the exit image are routed to
 * the dialog's onClick. Both clickable views are kept so unbind() can detach their listeners
 * before it clears every field, and a second unbind() throws.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class SignDialog_ViewBinding<T extends SignDialog> implements Unbinder {
    protected T target;

    private View confirmBtnView;

    private View exitView;

    public SignDialog_ViewBinding(T target, View source) {
        this.target = target;

        // A single lookup serves both the btnSign field and the click handler; findRequiredView
        // throws, naming the field and method, if the id is missing.
        View confirmBtn = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onClick'");
        target.btnSign = Utils.castView(confirmBtn, R.id.btn_sign, "field 'btnSign'", Button.class);
        confirmBtnView = confirmBtn;
        // The debouncing listener filters clicks that come in quick succession, so a fast double
        // tap is less likely to call the confirm listener twice.
        confirmBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_exit, "method 'onClick'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnSign = null;
        target.imgTitle = null;
        target.tvDesc = null;

        // Detaching the listeners stops the views from holding on to the dialog after unbinding.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        exitView.setOnClickListener(null);
        exitView = null;

        this.target = null;
    }
}
