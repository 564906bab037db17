/*
 * Butter Knife binding that looks up AnchorFragment's four @BindView views in the inflated layout,
 * assigns them to the fragment's fields and clears them again in unbind.
 */
package com.ixdaren.mibo.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.LiveEmptyRecyclerView;
import com.ixdaren.mibo.widget.MiboRefreshFooterView;

public class AnchorFragment_ViewBinding<T extends AnchorFragment> implements Unbinder {
  protected T target;

  public AnchorFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.live_list_swipe, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.liveListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'liveListView'", LiveEmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'footerView'", MiboRefreshFooterView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeToLoadLayout = null;
    target.liveListView = null;
    target.emptyView = null;
    target.footerView = null;

    this.target = null;
  }
}
