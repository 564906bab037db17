/*
 * Binds the balance activity's views by ID into its package-visible fields and wires both buttons
 * to its onClick; unbind undoes every field and listener. Each lookup is required, so a layout
 * without any of these IDs fails while this constructor runs.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class MyBalaceActivity_ViewBinding<T extends MyBalaceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listeners; the recharge button has no field on the
   * activity.
   */
  private View rechargeMibiView;
  private View exchangeMibiView;

  public MyBalaceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMibiNum = Utils.findRequiredViewAsType(source, R.id.tv_mibi_num, "field 'tvMibiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_exchange_mibi, "field 'btExchangeMibi' and method 'onClick'");
    target.btExchangeMibi = Utils.castView(view, R.id.bt_exchange_mibi, "field 'btExchangeMibi'", Button.class);
    exchangeMibiView = view;
    // The debouncing listener drops rapid repeat clicks before handing the view to the activity's
    // onClick, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvGainMibiDesc = Utils.findRequiredViewAsType(source, R.id.tv_gain_mibi_desc, "field 'tvGainMibiDesc'", TextView.class);
    // Looked up only for its click listener, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.bt_recharge_mibi, "method 'onClick'");
    rechargeMibiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitleTxt = null;
    target.toolbarRightText = null;
    target.mRightBtn = null;
    target.toolbar = null;
    target.tvMibiNum = null;
    target.btExchangeMibi = null;
    target.tvGainMibiDesc = null;

    exchangeMibiView.setOnClickListener(null);
    exchangeMibiView = null;
    rechargeMibiView.setOnClickListener(null);
    rechargeMibiView = null;

    this.target = null;
  }
}
