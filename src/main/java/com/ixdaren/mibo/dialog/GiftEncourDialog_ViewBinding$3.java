package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the exit view to the dialog's onClick, debounced by the base class.
 */
class GiftEncourDialog_ViewBinding$3 extends DebouncingOnClickListener {
  final GiftEncourDialog_ViewBinding binding;

  final GiftEncourDialog dialog;

  GiftEncourDialog_ViewBinding$3(GiftEncourDialog_ViewBinding binding, GiftEncourDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
