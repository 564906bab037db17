/*
 * Binds VipGiftDialog's views and clicks. The constructor finds two text views and a button in the
 * source view and stores them in the dialog's fields. It routes clicks on the button and on the
 * exit image to the dialog's onClick. Both clickable views are also kept here so unbind can remove
 * their listeners; unbind then clears the dialog's fields and may run only once.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class VipGiftDialog_ViewBinding<T extends VipGiftDialog> implements Unbinder {
    protected T target;

    private View btnReceiveView;
    private View imgExitView;

    public VipGiftDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvVipGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_gift_desc, "field 'tvVipGiftDesc'", TextView.class);
        target.tvGoldCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_coin_num, "field 'tvGoldCoinNum'", TextView.class);
        View view;
        // The receive view serves both a field and a click handler, so it is looked up once and
        // then cast; a missing id throws.
        view = Utils.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onClick'");
        target.btnReceive = Utils.castView(view, R.id.btn_receive, "field 'btnReceive'", Button.class);
        btnReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The exit image has no field on the dialog; only its click listener is set.
        view = Utils.findRequiredView(source, R.id.img_exit, "method 'onClick'");
        imgExitView = view;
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

        target.tvVipGiftDesc = null;
        target.tvGoldCoinNum = null;
        target.btnReceive = null;

        btnReceiveView.setOnClickListener(null);
        btnReceiveView = null;
        imgExitView.setOnClickListener(null);
        imgExitView = null;

        this.target = null;
    }
}
