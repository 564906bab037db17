package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Update-button click handler. Debounced, and routed to the same onClick as the close button.
 */
class UpdateDialog_ViewBinding$2 extends DebouncingOnClickListener {
  final UpdateDialog_ViewBinding binding;
  final UpdateDialog dialog;

  UpdateDialog_ViewBinding$2(UpdateDialog_ViewBinding binding, UpdateDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view)
  {
    this.dialog.onClick(view);
  }
}
