package com.ixdaren.mibo.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to the holder's OnClick. DebouncingOnClickListener drops rapid repeat
 * taps.
 */
class SysMsgListHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final SysMsgListHolder_ViewBinding binding;

  final SysMsgListHolder holder;

  SysMsgListHolder_ViewBinding$1(SysMsgListHolder_ViewBinding binding, SysMsgListHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.OnClick(view);
  }
}
