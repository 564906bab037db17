/*
 * Butter Knife binding that assigns the five @BindView fields of ForgotPswActivity from a root
 * view and clears them in unbind. findRequiredViewAsType throws if an id is absent or its view has
 * the wrong type, so the layout must contain all five. unbind may run once only.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class ForgotPswActivity_ViewBinding<T extends ForgotPswActivity> implements Unbinder {
    protected T target;

    public ForgotPswActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.toolbarTitleTxt = Utils.findRequiredViewAsType(view, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
        target.toolbarRightText = Utils.findRequiredViewAsType(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
        target.mRightBtn = Utils.findRequiredViewAsType(view, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.liForgotPsw = Utils.findRequiredViewAsType(view, R.id.li_forgot_psw, "field 'liForgotPsw'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call is caught here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarTitleTxt = null;
        target.toolbarRightText = null;
        target.mRightBtn = null;
        target.toolbar = null;
        target.liForgotPsw = null;

        this.target = null;
    }
}
