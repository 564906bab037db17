/*
 * Looks up the toolbar, its title text and the city RecyclerView by id when constructed, and sets
 * all three back to null on unbind. findRequiredViewAsType throws if an id is missing or the view
 * has another type; calling unbind a second time throws IllegalStateException.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class OptCityActivity_ViewBinding<T extends OptCityActivity> implements Unbinder {
  protected T target;

  public OptCityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.rvOptCity = Utils.findRequiredViewAsType(source, R.id.rv_opt_city, "field 'rvOptCity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.toolbarTitleTxt = null;
    target.rvOptCity = null;

    this.target = null;
  }
}
