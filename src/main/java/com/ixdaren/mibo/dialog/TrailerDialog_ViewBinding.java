/*
 * Connects a TrailerDialog to its inflated views. It fills the dialog's eight bound fields from
 * source and routes clicks on trailer_pay and trailer_incode_pay to TrailerDialog.onClick. unbind
 * nulls those eight fields, detaches both listeners, and can run only once; a second call throws
 * IllegalStateException.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class TrailerDialog_ViewBinding<T extends TrailerDialog> implements Unbinder {
  protected T target;

  private View viewTrailerPay;

  /**
   * The invite-code pay view has no field in the dialog. It is kept here only so that unbind can
   * remove its listener.
   */
  private View viewTrailerIncodePay;

  public TrailerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.trailerNote = Utils.findRequiredViewAsType(source, R.id.trailer_note, "field 'trailerNote'", TextView.class);
    target.trailerDiam = Utils.findRequiredViewAsType(source, R.id.trailer_diam, "field 'trailerDiam'", TextView.class);
    target.trailerIncode = Utils.findRequiredViewAsType(source, R.id.trailer_incode, "field 'trailerIncode'", EditText.class);
    // The pay button is both a field and a click source, so this one lookup serves both the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.trailer_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.trailer_pay, "field 'btnPay'", Button.class);
    viewTrailerPay = view;
    // The debouncing listener turns itself off and posts a re-enable to the view. A second tap
    // before that posted action runs is dropped, and this applies across every such listener, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.liInviteCode = Utils.findRequiredViewAsType(source, R.id.li_invite_code, "field 'liInviteCode'", LinearLayout.class);
    target.tvLivingStart = Utils.findRequiredViewAsType(source, R.id.tv_living_start, "field 'tvLivingStart'", TextView.class);
    target.mLowView = Utils.findRequiredViewAsType(source, R.id.trailer_diam_low, "field 'mLowView'", TextView.class);
    // Only the listener is attached; the view is not stored in any TrailerDialog field.
    view = Utils.findRequiredView(source, R.id.trailer_incode_pay, "method 'onClick'");
    viewTrailerIncodePay = view;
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
    // A null target means unbind has already run, so a second call fails rather than clearing the
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.trailerNote = null;
    target.trailerDiam = null;
    target.trailerIncode = null;
    target.btnPay = null;
    target.liInviteCode = null;
    target.tvLivingStart = null;
    target.mLowView = null;

    viewTrailerPay.setOnClickListener(null);
    viewTrailerPay = null;
    viewTrailerIncodePay.setOnClickListener(null);
    viewTrailerIncodePay = null;

    this.target = null;
  }
}
