package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards play clicks to the dialog's onClick. The debouncing base filters out rapid repeat taps.
 */
class GiftStayDialog_ViewBinding$1 extends DebouncingOnClickListener {
 final GiftStayDialog_ViewBinding binding;
 final GiftStayDialog target;

 GiftStayDialog_ViewBinding$1(GiftStayDialog_ViewBinding binding, GiftStayDialog target) {
   this.binding = binding;
   this.target = target;
 }

 @Override
 public void doClick(View p0) {
   target.onClick(p0);
 }
}
