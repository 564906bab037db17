package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the cancel view to the dialog's onClick, debounced by the base class.
 */
class ConfigDialog_ViewBinding$2 extends DebouncingOnClickListener {
  final ConfigDialog_ViewBinding binding;

  final ConfigDialog dialog;

  ConfigDialog_ViewBinding$2(ConfigDialog_ViewBinding binding, ConfigDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
