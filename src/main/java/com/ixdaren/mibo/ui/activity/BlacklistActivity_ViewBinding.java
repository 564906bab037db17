/*
 * Looks up the blacklist screen's toolbar, list, placeholder, swipe layout and footer in the
 * inflated layout and assigns them to the activity's @BindView fields. No listeners are attached
 * here; BlacklistActivity sets up its own. unbind nulls those fields and may be called only once.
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

public class BlacklistActivity_ViewBinding<T extends BlacklistActivity> implements Unbinder {
  /**
   * Cleared by unbind, which then treats null as already unbound.
   */
  protected T target;

  /**
   * Any missing id or wrong view type throws during construction, and the quoted description names
   * the field in the error.
   */
  public BlacklistActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listBlacklist = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listBlacklist'", RecyclerView.class);
    target.rlPlaceholder = Utils.findRequiredViewAsType(source, R.id.rl_placeholder, "field 'rlPlaceholder'", RelativeLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.live_list_swipe, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'footerView'", MiboRefreshFooterView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitleTxt = null;
    target.toolbarRightText = null;
    target.mRightBtn = null;
    target.toolbar = null;
    target.listBlacklist = null;
    target.rlPlaceholder = null;
    target.swipeToLoadLayout = null;
    target.footerView = null;

    // With no listeners to detach, nulling the fields and this reference is all the cleanup
    // needed.
    this.target = null;
  }
}
