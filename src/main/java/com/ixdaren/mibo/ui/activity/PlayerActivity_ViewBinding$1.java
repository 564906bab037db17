package com.ixdaren.mibo.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the clean view to the activity's onClick.
 */
class PlayerActivity_ViewBinding$1 extends DebouncingOnClickListener {
  final PlayerActivity_ViewBinding binding;

  final PlayerActivity target;

  PlayerActivity_ViewBinding$1(PlayerActivity_ViewBinding binding, PlayerActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The view passed on is the clicked one, so onClick can tell sources apart by id.
    target.onClick(view);
  }
}
