/*
 * Binds a GiftEncourDialog to its layout in two parts. The note text and the two StrokeTextView
 * labels are found, type-checked and stored in the dialog's fields, and the ali, wx and exit views
 * get listeners that call the dialog's onClick. unbind nulls the three fields, strips the three
 * listeners, drops the held views and clears target. Calling it twice throws
 * IllegalStateException.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.StrokeTextView;

public class GiftEncourDialog_ViewBinding<T extends GiftEncourDialog> implements Unbinder {
  protected T target;

  private View viewDialogGiftEnAli;

  private View viewDialogGiftEnWx;

  private View viewDialogGiftEnExit;

  public GiftEncourDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The dialog's constructor writes to these three fields, so they must be set before its code
    // reaches those lines.
    target.dialogGiftEnNote = Utils.findRequiredViewAsType(source, R.id.dialog_gift_en_note, "field 'dialogGiftEnNote'", TextView.class);
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay, "field 'tvAliPay'", StrokeTextView.class);
    target.tvWechatPay = Utils.findRequiredViewAsType(source, R.id.tv_wechat_pay, "field 'tvWechatPay'", StrokeTextView.class);
    // The click views are not stored on the dialog; only this binding holds them, so that unbind
    // can reach them.
    view = Utils.findRequiredView(source, R.id.dialog_gift_en_ali, "method 'onClick'");
    viewDialogGiftEnAli = view;
    // Taps on the ali pay, wx pay and exit views go to the dialog's onClick, debounced by the base
    // class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_gift_en_wx, "method 'onClick'");
    viewDialogGiftEnWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_gift_en_exit, "method 'onClick'");
    viewDialogGiftEnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are nulled, any later use of the dialog's view fields throws
    // NullPointerException.
    target.dialogGiftEnNote = null;
    target.tvAliPay = null;
    target.tvWechatPay = null;

    viewDialogGiftEnAli.setOnClickListener(null);
    viewDialogGiftEnAli = null;
    viewDialogGiftEnWx.setOnClickListener(null);
    viewDialogGiftEnWx = null;
    viewDialogGiftEnExit.setOnClickListener(null);
    viewDialogGiftEnExit = null;

    this.target = null;
  }
}
