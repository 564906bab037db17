package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards confirm clicks to LiveOnDialog.OnClick, debounced.
 */
class LiveOnDialog_ViewBinding$1 extends DebouncingOnClickListener {
 final LiveOnDialog_ViewBinding binding;
 final LiveOnDialog target;

 LiveOnDialog_ViewBinding$1(LiveOnDialog_ViewBinding binding, LiveOnDialog target) {
   this.binding = binding;
   this.target = target;
 }

 @Override
 public void doClick(View p0) {
   target.OnClick(p0);
 }
}
