package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the psz icon to the dialog's onClick, debounced by the base class.
 */
class ChoosGameDialog_ViewBinding$1 extends DebouncingOnClickListener {
  final ChoosGameDialog_ViewBinding binding;

  final ChoosGameDialog dialog;

  ChoosGameDialog_ViewBinding$1(ChoosGameDialog_ViewBinding binding, ChoosGameDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
