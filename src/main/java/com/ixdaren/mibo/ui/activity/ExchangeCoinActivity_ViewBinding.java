/*
 * Assigns six view fields of an ExchangeCoinActivity by looking each up by id under source, and
 * nulls them again in unbind. No click listeners are attached, so only the fields need clearing.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.ScrollRecyclerView;

public class ExchangeCoinActivity_ViewBinding<T extends ExchangeCoinActivity> implements Unbinder {
  protected T target;

  public ExchangeCoinActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from source or the view has another type; the quoted
    // description names the field in that error.
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listExchange = Utils.findRequiredViewAsType(source, R.id.list_exchange, "field 'listExchange'", ScrollRecyclerView.class);
    target.tvAllDiamondNum = Utils.findRequiredViewAsType(source, R.id.tv_all_diamond_num, "field 'tvAllDiamondNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitleTxt = null;
    target.toolbarRightText = null;
    target.mRightBtn = null;
    target.toolbar = null;
    target.listExchange = null;
    target.tvAllDiamondNum = null;

    // Dropping target last lets the guard above detect a second unbind.
    this.target = null;
  }
}
