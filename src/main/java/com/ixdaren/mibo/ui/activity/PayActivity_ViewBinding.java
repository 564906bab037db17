/*
 * Connects a PayActivity to its layout. The constructor finds and casts nine required views into
 * the activity's fields and routes clicks on btn_pay and on both pay-method rows to the activity's
 * onClick. References to those three clickable views are kept here so unbind can remove their
 * listeners. unbind clears the fields, then the listeners, then target, and throws if called a
 * second time.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  private View btnPayView;

  private View rlWechatPayView;

  private View rlAliPayView;

  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws here with the quoted field name in the
    // message.
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    View view;
    // btn_pay is found as a View, cast into btnPay and kept in btnPayView, so one object gets both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // Debounced clicks all go to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbxWechat = Utils.findRequiredViewAsType(source, R.id.cbx_wechat_check, "field 'cbxWechat'", CheckBox.class);
    target.cbxAlipay = Utils.findRequiredViewAsType(source, R.id.cbx_ali_check, "field 'cbxAlipay'", CheckBox.class);
    // The two rows have no field in the activity; rlWechatPayView and rlAliPayView are their only
    // references for unbind.
    view = Utils.findRequiredView(source, R.id.rl_wechat_pay, "method 'onClick'");
    rlWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "method 'onClick'");
    rlAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at its end, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitleTxt = null;
    target.toolbarRightText = null;
    target.mRightBtn = null;
    target.toolbar = null;
    target.tvPrice = null;
    target.tvDesc = null;
    target.btnPay = null;
    target.cbxWechat = null;
    target.cbxAlipay = null;

    // Removing each listener breaks the view's link back to target through the anonymous listener.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlWechatPayView.setOnClickListener(null);
    rlWechatPayView = null;
    rlAliPayView.setOnClickListener(null);
    rlAliPayView = null;
    this.target = null;
  }
}
