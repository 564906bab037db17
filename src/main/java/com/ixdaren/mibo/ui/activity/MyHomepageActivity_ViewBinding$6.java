package com.ixdaren.mibo.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on rl_my_attention to the activity's onClick; the debouncing base drops repeated
 * taps in quick succession.
 */
class MyHomepageActivity_ViewBinding$6 extends DebouncingOnClickListener {
  MyHomepageActivity_ViewBinding$6(MyHomepageActivity_ViewBinding binding, MyHomepageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final MyHomepageActivity_ViewBinding binding;
  final MyHomepageActivity activity;
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
