/*
 * Uses ButterKnife to bind the RecyclerView and SwipeToLoadLayout of LiveChatSysFragment by id,
 * and fails if either view is missing or has the wrong type. unbind nulls both fields and the
 * target, and a repeated unbind throws IllegalStateException.
 */
package com.ixdaren.mibo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;

public class LiveChatSysFragment_ViewBinding<T extends LiveChatSysFragment> implements Unbinder {
  protected T target;

  public LiveChatSysFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.live_list_swipe, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.recyclerView = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}
