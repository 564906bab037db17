/*
 * Binds six views of a GameFragment's layout to its fields and clears them again. The constructor
 * looks up each view by id in the given source view and casts it to the field's type. unbind nulls
 * the same fields and drops the target, so each binding can be unbound only once.
 */
package com.ixdaren.mibo.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.LiveEmptyRecyclerView;
import com.ixdaren.mibo.widget.MiboRefreshFooterView;

public class GameFragment_ViewBinding<T extends GameFragment> implements Unbinder {
  protected T target;



  public GameFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type. The quoted string names the field in that error.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.live_list_swipe, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.liveListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'liveListView'", LiveEmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'footerView'", MiboRefreshFooterView.class);
    target.mDazzlegView = Utils.findRequiredViewAsType(source, R.id.fm_live_dazzleg_view, "field 'mDazzlegView'", FrameLayout.class);
    target.flReciveCoinView = Utils.findRequiredViewAsType(source, R.id.fl_recive_coin_view, "field 'flReciveCoinView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeToLoadLayout = null;
    target.liveListView = null;
    target.emptyView = null;
    target.footerView = null;
    target.mDazzlegView = null;
    target.flReciveCoinView = null;

    this.target = null;
  }
}
