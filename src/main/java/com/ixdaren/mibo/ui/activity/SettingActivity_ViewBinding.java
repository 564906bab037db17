/*
 * Wires a SettingActivity instance to its layout. The constructor looks up six views by id and
 * stores them in the activity's fields. It then finds eight clickable rows or buttons and routes
 * each one's clicks to the activity's single onClick(View). Those clickable views are also kept in
 * this object's own fields so unbind() can detach their listeners later. unbind() clears the
 * activity's fields, the listeners and the held views, and a second call throws.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, which is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * Each view that gets a click listener is held here only so unbind() can remove that listener;
     * the activity itself never receives these views.
     */
    private View viewLogout;
    private View viewClearCache;
    private View viewBindingPhone;
    private View viewBlacklist;
    private View viewContactInformation;
    private View viewEditUserinfo;
    private View viewUserAgreement;
    private View viewVersionCode;

    /**
     * source is the root that the lookups search from; target is final so the anonymous listeners
     * below can call back into it.
     */
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class, so a layout that drops or retypes one of these views fails here at bind time
        // rather than later with a null field.
        target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
        target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
        target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", android.widget.FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mCacheSizeView = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mCacheSizeView'", TextView.class);
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        // The one local view variable is reused for each clickable view, so every view is stored
        // in its own field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
        viewLogout = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
        // double tap does not run onClick twice. Every listener passes the clicked view on, so
        // onClick must tell the eight sources apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_edit_userinfo, "method 'onClick'");
        viewEditUserinfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_blacklist, "method 'onClick'");
        viewBlacklist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contact_information, "method 'onClick'");
        viewContactInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
        viewClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_version_code, "method 'onClick'");
        viewVersionCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_agreement, "method 'onClick'");
        viewUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_binding_phone, "method 'onClick'");
        viewBindingPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Undoes the constructor: it clears the six activity fields, then for each of the eight
     * clickable views removes its listener before dropping the reference, so no listener keeps the
     * activity reachable through the view.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first completed call, so a second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarTitleTxt = null;
        target.toolbarRightText = null;
        target.mRightBtn = null;
        target.toolbar = null;
        target.mCacheSizeView = null;
        target.tvVersionName = null;

        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewEditUserinfo.setOnClickListener(null);
        viewEditUserinfo = null;
        viewBlacklist.setOnClickListener(null);
        viewBlacklist = null;
        viewContactInformation.setOnClickListener(null);
        viewContactInformation = null;
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewVersionCode.setOnClickListener(null);
        viewVersionCode = null;
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
        viewBindingPhone.setOnClickListener(null);
        viewBindingPhone = null;

        // Marks this binding as used up; the check at the top relies on it.
        this.target = null;
    }
}
