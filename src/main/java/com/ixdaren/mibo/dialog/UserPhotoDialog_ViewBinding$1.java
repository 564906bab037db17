package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced photo-tap handler; forwards to the no-argument onClick, which closes the dialog.
 */
class UserPhotoDialog_ViewBinding$1 extends DebouncingOnClickListener {
  final UserPhotoDialog_ViewBinding binding;
  final UserPhotoDialog dialog;

  UserPhotoDialog_ViewBinding$1(UserPhotoDialog_ViewBinding binding, UserPhotoDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view)
  {
    this.dialog.onClick();
  }
}
