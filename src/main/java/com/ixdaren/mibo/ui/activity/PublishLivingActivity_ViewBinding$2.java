package com.ixdaren.mibo.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the publish button to the activity's onClick.
 */
class PublishLivingActivity_ViewBinding$2 extends DebouncingOnClickListener {
  final PublishLivingActivity_ViewBinding binding;

  final PublishLivingActivity target;

  PublishLivingActivity_ViewBinding$2(PublishLivingActivity_ViewBinding binding,
      PublishLivingActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The view passed on is the clicked one, so onClick can tell sources apart by id.
    target.onClick(view);
  }
}
