package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the choose button that forwards to the dialog's onClick, with the debounce of
 * its base class.
 */
class ChoiceBankerDialog_ViewBinding$1 extends DebouncingOnClickListener {
  final ChoiceBankerDialog_ViewBinding binding;

  final ChoiceBankerDialog dialog;

  ChoiceBankerDialog_ViewBinding$1(ChoiceBankerDialog_ViewBinding binding, ChoiceBankerDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
