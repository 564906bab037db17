package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to VipDialog.onClick, which dispatches on the view id.
 */
class VipDialog_ViewBinding$3 extends DebouncingOnClickListener {
  final VipDialog_ViewBinding binding;
  final VipDialog dialog;

  VipDialog_ViewBinding$3(VipDialog_ViewBinding binding, VipDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
