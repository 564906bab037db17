package com.ixdaren.mibo.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on bt_verify to the fragment's onClick, where a resend is only sent
 * after the countdown ends.
 */
class InputVericodeFragment_ViewBinding$1 extends DebouncingOnClickListener {
  final InputVericodeFragment_ViewBinding binding;

  final InputVericodeFragment fragment;

  InputVericodeFragment_ViewBinding$1(InputVericodeFragment_ViewBinding binding, InputVericodeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
