/*
 * Finds the ViewPager by R.id.noanchor_viewpager when constructed and clears it on unbind.
 * findRequiredViewAsType throws if the id is missing.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class NoanchorActivity_ViewBinding<T extends NoanchorActivity> implements Unbinder {
  protected T target;

  public NoanchorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.noanchor_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.viewPager = null;

    this.target = null;
  }
}
