/*
 * Binds the user-info dialog's views from an inflated layout into the dialog's fields and wires
 * seven views to the dialog's single onClick handler. The constructor looks up each view by id in
 * source and stores it on the target. For clickable views it also keeps a private reference so
 * unbind can later detach the listener. unbind reverses this: it clears every bound field, removes
 * each listener and drops the target, after which a second unbind call throws.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class UserinfoDialog_ViewBinding<T extends UserinfoDialog> implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as already cleared, and that is what the
     * check at the start of unbind tests.
     */
    protected T target;

    /**
     * Private references to the clickable views, kept only so unbind can remove their listeners.
     * Three of them (msg, tipoff and exit) have no matching field on the dialog.
     */
    private View nameView;
    private View headView;
    private View followView;
    private View jinyanLayoutView;
    private View msgView;
    private View tipoffView;
    private View exitView;

    public UserinfoDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // TextView. The quoted text names the field in that error message.
        target.dialogUserinfoDima = Utils.findRequiredViewAsType(source, R.id.dialog_userinfo_dima, "field 'dialogUserinfoDima'", TextView.class);
        View view;
        // Clickable views are fetched untyped first, so the same View can both be cast into the
        // dialog field and receive a listener.
        view = Utils.findRequiredView(source, R.id.dialog_userinfo_name, "field 'dialogUserinfoName' and method 'onClick'");
        target.dialogUserinfoName = Utils.castView(view, R.id.dialog_userinfo_name, "field 'dialogUserinfoName'", TextView.class);
        nameView = view;
        // Each listener forwards a debounced click on its view to the dialog's shared onClick,
        // which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.dialogUserinfoSex = Utils.findRequiredViewAsType(source, R.id.dialog_userinfo_sex, "field 'dialogUserinfoSex'", ImageView.class);
        target.dialogUserinfoGrad = Utils.findRequiredViewAsType(source, R.id.dialog_userinfo_grad, "field 'dialogUserinfoGrad'", ImageView.class);
        target.dialogUserinfoAddress = Utils.findRequiredViewAsType(source, R.id.dialog_userinfo_address, "field 'dialogUserinfoAddress'", TextView.class);
        target.dialogUserinfoNote = Utils.findRequiredViewAsType(source, R.id.dialog_userinfo_note, "field 'dialogUserinfoNote'", TextView.class);
        target.dialogUserinfoFans = Utils.findRequiredViewAsType(source, R.id.dialog_userinfo_fans, "field 'dialogUserinfoFans'", TextView.class);
        target.dialogUserinfoGuard = Utils.findRequiredViewAsType(source, R.id.dialog_userinfo_guard, "field 'dialogUserinfoGuard'", TextView.class);
        target.dialogUserinfoTop = Utils.findRequiredViewAsType(source, R.id.dialog_userinfo_top, "field 'dialogUserinfoTop'", LinearLayout.class);
        target.dialogUserinfoBotton = Utils.findRequiredViewAsType(source, R.id.dialog_userinfo_botton, "field 'dialogUserinfoBotton'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.dialog_userinfo_head, "field 'dialogUserinfoHead' and method 'onClick'");
        target.dialogUserinfoHead = Utils.castView(view, R.id.dialog_userinfo_head, "field 'dialogUserinfoHead'", SimpleDraweeView.class);
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_userinfo_follow, "field 'dialogUserinfoFollow' and method 'onClick'");
        target.dialogUserinfoFollow = Utils.castView(view, R.id.dialog_userinfo_follow, "field 'dialogUserinfoFollow'", Button.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The checkbox itself gets no listener. Only its surrounding layout is clickable, so taps
        // reach onClick with the layout's id.
        target.mJinyanView = Utils.findRequiredViewAsType(source, R.id.dialog_userinfo_jinyan, "field 'mJinyanView'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.dialog_userinfo_jinyan_layout, "field 'mJinyanLayout' and method 'onClick'");
        target.mJinyanLayout = Utils.castView(view, R.id.dialog_userinfo_jinyan_layout, "field 'mJinyanLayout'", FrameLayout.class);
        jinyanLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Bound for the click only, with no dialog field, so only the local reference keeps it
        // reachable for unbind.
        view = Utils.findRequiredView(source, R.id.dialog_userinfo_msg, "method 'onClick'");
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_userinfo_tipoff, "method 'onClick'");
        tipoffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_userinfo_exit, "method 'onClick'");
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
        // Guards against a second unbind, which would otherwise dereference the private view
        // fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields lets the dialog drop its references to the view tree once it
        // is unbound.
        target.dialogUserinfoDima = null;
        target.dialogUserinfoName = null;
        target.dialogUserinfoSex = null;
        target.dialogUserinfoGrad = null;
        target.dialogUserinfoAddress = null;
        target.dialogUserinfoNote = null;
        target.dialogUserinfoFans = null;
        target.dialogUserinfoGuard = null;
        target.dialogUserinfoTop = null;
        target.dialogUserinfoBotton = null;
        target.dialogUserinfoHead = null;
        target.dialogUserinfoFollow = null;
        target.mJinyanView = null;
        target.mJinyanLayout = null;

        // Each listener is removed before its reference is dropped, since each anonymous listener
        // captures target and would keep it reachable from the view.
        nameView.setOnClickListener(null);
        nameView = null;
        headView.setOnClickListener(null);
        headView = null;
        followView.setOnClickListener(null);
        followView = null;
        jinyanLayoutView.setOnClickListener(null);
        jinyanLayoutView = null;
        msgView.setOnClickListener(null);
        msgView = null;
        tipoffView.setOnClickListener(null);
        tipoffView = null;
        exitView.setOnClickListener(null);
        exitView = null;

        // Cleared last, so the null check above only trips after a full unbind.
        this.target = null;
    }
}
