package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards receive clicks to IsNotVipDialog.onClick, debounced.
 */
class IsNotVipDialog_ViewBinding$1 extends DebouncingOnClickListener {
 final IsNotVipDialog_ViewBinding binding;
 final IsNotVipDialog target;

 IsNotVipDialog_ViewBinding$1(IsNotVipDialog_ViewBinding binding, IsNotVipDialog target) {
   this.binding = binding;
   this.target = target;
 }

 @Override
 public void doClick(View p0) {
   target.onClick(p0);
 }
}
