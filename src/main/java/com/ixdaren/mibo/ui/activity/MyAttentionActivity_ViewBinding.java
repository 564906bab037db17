/*
 * Connects MyAttentionActivity's toolbar, follow list, swipe layout, placeholder and load-more
 * footer to the views of its inflated layout, and clears them on unbind. No click listeners are
 * installed, so unbind only has to null the fields and drop the target.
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

public class MyAttentionActivity_ViewBinding<T extends MyAttentionActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field, if the id is absent or the view has another type, so
   * binding fails here and does not leave a null field for later.
   */
  public MyAttentionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The list and swipe layout use the ids swipe_target and live_list_swipe, the same ids that
    // MainActivity_ViewBinding uses for its own list and swipe layout.
    target.listMyAttention = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listMyAttention'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.live_list_swipe, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rlPlaceholder = Utils.findRequiredViewAsType(source, R.id.rl_placeholder, "field 'rlPlaceholder'", RelativeLayout.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'footerView'", MiboRefreshFooterView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitleTxt = null;
    target.toolbarRightText = null;
    target.mRightBtn = null;
    target.toolbar = null;
    target.listMyAttention = null;
    target.swipeToLoadLayout = null;
    target.rlPlaceholder = null;
    target.footerView = null;

    this.target = null;
  }
}
