/*
 * Binds the four views RecordFragment marks with @BindView: the list, the swipe layout, the
 * load-more footer and the placeholder. Each is looked up by id in the source view and cast to its
 * declared type, and a missing or mistyped view throws at construction. unbind nulls those fields
 * and drops the target.
 */
package com.ixdaren.mibo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.MiboRefreshFooterView;

public class RecordFragment_ViewBinding<T extends RecordFragment> implements Unbinder {
  protected T target;

  public RecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvRecord'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.live_list_swipe, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'footerView'", MiboRefreshFooterView.class);
    target.rlPlaceholder = Utils.findRequiredViewAsType(source, R.id.rl_placeholder, "field 'rlPlaceholder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvRecord = null;
    target.swipeToLoadLayout = null;
    target.footerView = null;
    target.rlPlaceholder = null;

    // Clearing the target is what makes a repeated unbind throw IllegalStateException.
    this.target = null;
  }
}
