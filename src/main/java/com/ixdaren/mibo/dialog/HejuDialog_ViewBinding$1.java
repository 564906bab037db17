package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends config-button clicks to HejuDialog.onClick, with repeat taps debounced.
 */
class HejuDialog_ViewBinding$1 extends DebouncingOnClickListener {
 final HejuDialog_ViewBinding binding;
 final HejuDialog target;

 HejuDialog_ViewBinding$1(HejuDialog_ViewBinding binding, HejuDialog target) {
   this.binding = binding;
   this.target = target;
 }

 @Override
 public void doClick(View p0) {
   target.onClick(p0);
 }
}
