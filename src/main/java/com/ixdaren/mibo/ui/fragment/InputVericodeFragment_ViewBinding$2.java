package com.ixdaren.mibo.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on btn_check to the fragment's onClick, which only checks codes of 4
 * characters.
 */
class InputVericodeFragment_ViewBinding$2 extends DebouncingOnClickListener {
  final InputVericodeFragment_ViewBinding binding;

  final InputVericodeFragment fragment;

  InputVericodeFragment_ViewBinding$2(InputVericodeFragment_ViewBinding binding, InputVericodeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
