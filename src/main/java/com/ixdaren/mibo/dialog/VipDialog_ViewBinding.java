/*
 * Binds VipDialog's two price labels and wires its Ali, WeChat and exit buttons to the dialog's
 * onClick. Button views are kept privately so unbind can detach their listeners. unbind clears the
 * dialog's fields and the target, and throws if called a second time.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.StrokeTextView;

public class VipDialog_ViewBinding<T extends VipDialog> implements Unbinder {
    protected T target;

    private View aliPayView;
    private View wechatPayView;
    private View exitView;

    public VipDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or has the wrong type, so the layout
        // must contain all five ids.
        target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay, "field 'tvAliPay'", StrokeTextView.class);
        target.tvWechatPay = Utils.findRequiredViewAsType(source, R.id.tv_wechat_pay, "field 'tvWechatPay'", StrokeTextView.class);
        View view;
        // The buttons have no dialog field; only these private references keep them for unbind.
        view = Utils.findRequiredView(source, R.id.dialog_gift_en_ali, "method 'onClick'");
        aliPayView = view;
        // Each listener forwards a debounced click to VipDialog.onClick, which dispatches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_gift_en_wx, "method 'onClick'");
        wechatPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_gift_en_exit, "method 'onClick'");
        exitView = view;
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
        // A null target means unbind already ran. Without this check the second call would fail on
        // the nulled view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAliPay = null;
        target.tvWechatPay = null;

        // Removing each listener before dropping the reference stops the view from keeping the
        // dialog alive through the captured target.
        aliPayView.setOnClickListener(null);
        aliPayView = null;
        wechatPayView.setOnClickListener(null);
        wechatPayView = null;
        exitView.setOnClickListener(null);
        exitView = null;

        this.target = null;
    }
}
