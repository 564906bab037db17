/*
 * Binds HomeActivity's three @BindView fields by id from a source view tree, and nulls them again
 * on unbind.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.TabBarView;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the message names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpGameType = Utils.findRequiredViewAsType(source, R.id.vp_game_type, "field 'vpGameType'", ViewPager.class);
    target.tabBarAnimView = Utils.findRequiredViewAsType(source, R.id.tabBarAnimView, "field 'tabBarAnimView'", TabBarView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared only after the fields have been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpGameType = null;
    target.tabBarAnimView = null;

    this.target = null;
  }
}
