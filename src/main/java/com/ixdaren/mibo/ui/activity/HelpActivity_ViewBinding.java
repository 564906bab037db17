/*
 * Butter Knife binding that assigns the six @BindView fields of HelpActivity, including the lucky
 * pan and its start button, and nulls them in unbind. A missing id or a wrong view type makes the
 * constructor throw. No click listeners are wired here, because the activity sets its own in
 * initListener.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.LuckyPanView;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
    protected T target;

    public HelpActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.toolbarTitleTxt = Utils.findRequiredViewAsType(view, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
        target.toolbarRightText = Utils.findRequiredViewAsType(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
        target.mRightBtn = Utils.findRequiredViewAsType(view, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mLuckyPanView = Utils.findRequiredViewAsType(view, R.id.luckyPanView, "field 'mLuckyPanView'", LuckyPanView.class);
        target.mStartBtn = Utils.findRequiredViewAsType(view, R.id.id_start_btn, "field 'mStartBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target becomes null at the end of the first unbind, so a second call throws here instead
        // of clearing the fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.toolbarTitleTxt = null;
        target.toolbarRightText = null;
        target.mRightBtn = null;
        target.toolbar = null;
        target.mLuckyPanView = null;
        target.mStartBtn = null;

        this.target = null;
    }
}
