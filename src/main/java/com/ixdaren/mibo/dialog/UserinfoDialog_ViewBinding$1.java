package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on its view to the dialog's shared onClick, which tells the views
 * apart by id.
 */
class UserinfoDialog_ViewBinding$1 extends DebouncingOnClickListener {
  final UserinfoDialog_ViewBinding binding;
  final UserinfoDialog dialog;

  UserinfoDialog_ViewBinding$1(UserinfoDialog_ViewBinding binding, UserinfoDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
