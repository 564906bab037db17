/*
 * Binds the main screen's swipe layout, live list, empty view, tab bar and load-more footer from
 * an inflated view tree into MainActivity, and clears those references again on unbind. The
 * binding holds the target only between construction and unbind.
 */
package com.ixdaren.mibo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.LiveEmptyRecyclerView;
import com.ixdaren.mibo.widget.MiboRefreshFooterView;
import com.ixdaren.mibo.widget.TabBarView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails at once with an error naming the field if the id is missing or the view has
   * another type, so a layout change shows up here and not as a later null.
   */
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.live_list_swipe, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.liveListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'liveListView'", LiveEmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tabBarAnimView = Utils.findRequiredViewAsType(source, R.id.tabBarAnimView, "field 'tabBarAnimView'", TabBarView.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'footerView'", MiboRefreshFooterView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeToLoadLayout = null;
    target.liveListView = null;
    target.emptyView = null;
    target.tabBarAnimView = null;
    target.footerView = null;

    this.target = null;
  }
}
