/*
 * Wires the views of a WebActivity layout into the activity's fields and routes clicks on the
 * no-network view to its onClick, implementing ButterKnife's Unbinder. The constructor looks up
 * every view in source and must run before the activity touches those fields. unbind reverses this
 * once: it nulls the fields, detaches the listener and then drops the target.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the click listener it set; the matching field on the target
     * is nulled separately.
     */
    private View nonetworkClickView;

    public WebActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webWebview'", WebView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'mLayout'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
        // One lookup serves both the field and the listener. A missing view fails here, and the
        // message names both the field and onClick.
        View view = Utils.findRequiredView(source, R.id.nonetwork, "field 'mNoNetworkView' and method 'onClick'");
        target.mNoNetworkView = Utils.castView(view, R.id.nonetwork, "field 'mNoNetworkView'", LinearLayout.class);
        nonetworkClickView = view;
        // Debounced listener that passes the clicked view on to the target's onClick.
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
        // A second unbind fails fast instead of touching state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.toolbarTitleTxt = null;
        target.toolbar = null;
        target.webWebview = null;
        target.mLayout = null;
        target.mProgressBar = null;
        target.mNoNetworkView = null;

        nonetworkClickView.setOnClickListener(null);
        nonetworkClickView = null;

        // Cleared last, so this null is what the check above tests on a repeat call.
        this.target = null;
    }
}
