/*
 * Binds GuardFragment's list, swipe layout and placeholder by looking up each required id in the
 * root view and casting it, then clears those three fields on unbind.
 */
package com.ixdaren.mibo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;

public class GuardFragment_ViewBinding<T extends GuardFragment> implements Unbinder {
  protected T target;

  public GuardFragment_ViewBinding(T target, View source) {
    // The target is kept so unbind can null the fields of this same fragment.
    this.target = target;

    target.listGuard = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listGuard'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.live_list_swipe, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rlPlaceholder = Utils.findRequiredViewAsType(source, R.id.rl_placeholder, "field 'rlPlaceholder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listGuard = null;
    target.swipeToLoadLayout = null;
    target.rlPlaceholder = null;

    this.target = null;
  }
}
