/*
 * Butter Knife binding for RecordActivity. The constructor finds the toolbar views, the pager and
 * the tab layout by id under the source view and stores them in the activity's fields. unbind sets
 * those fields to null and drops the target.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class RecordActivity_ViewBinding<T extends RecordActivity> implements Unbinder {
  protected T target;

  public RecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each lookup throws if the id is absent or the view has another type, so the layout must hold
    // a ViewPager and a TabLayout with these ids.
    target.vpRecord = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vpRecord'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ended by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitleTxt = null;
    target.toolbarRightText = null;
    target.mRightBtn = null;
    target.toolbar = null;
    target.vpRecord = null;
    target.tab = null;

    this.target = null;
  }
}
