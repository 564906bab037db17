/*
 * Links the eight @BindView fields of MyFansActivity to views found by id under source. If a view
 * is missing or has the wrong type, findRequiredViewAsType throws, and the field name given here
 * is used in the message. unbind sets every one of those fields to null and then drops target. A
 * second unbind call therefore throws instead of passing silently. Code that uses these views
 * after unbind will meet nulls.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.MiboRefreshFooterView;

public class MyFansActivity_ViewBinding<T extends MyFansActivity> implements Unbinder {
  protected T target;

  public MyFansActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the declared field type, so a layout change that swaps a view's class
    // fails here and not later.
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listMyFans = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listMyFans'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.live_list_swipe, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rlPlaceholder = Utils.findRequiredViewAsType(source, R.id.rl_placeholder, "field 'rlPlaceholder'", RelativeLayout.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'footerView'", MiboRefreshFooterView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of unbind, so this check catches repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitleTxt = null;
    target.toolbarRightText = null;
    target.mRightBtn = null;
    target.toolbar = null;
    target.listMyFans = null;
    target.swipeToLoadLayout = null;
    target.rlPlaceholder = null;
    target.footerView = null;

    this.target = null;
  }
}
