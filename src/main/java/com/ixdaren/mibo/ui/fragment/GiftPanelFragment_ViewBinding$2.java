package com.ixdaren.mibo.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the double-hit button to the fragment's shared onClick handler.
 */
class GiftPanelFragment_ViewBinding$2 extends DebouncingOnClickListener {
  final GiftPanelFragment_ViewBinding binding;

  final GiftPanelFragment fragment;

  GiftPanelFragment_ViewBinding$2(GiftPanelFragment_ViewBinding binding, GiftPanelFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
