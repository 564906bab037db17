package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Close-button click handler. Debounced, so rapid repeat taps are delivered as one click.
 */
class UpdateDialog_ViewBinding$1 extends DebouncingOnClickListener {
  final UpdateDialog_ViewBinding binding;
  final UpdateDialog dialog;

  UpdateDialog_ViewBinding$1(UpdateDialog_ViewBinding binding, UpdateDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view)
  {
    this.dialog.onClick(view);
  }
}
