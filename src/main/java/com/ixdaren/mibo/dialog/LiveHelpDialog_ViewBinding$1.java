package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards exit clicks to LiveHelpDialog.onClick, which takes no view argument.
 */
class LiveHelpDialog_ViewBinding$1 extends DebouncingOnClickListener {
 final LiveHelpDialog_ViewBinding binding;
 final LiveHelpDialog target;

 LiveHelpDialog_ViewBinding$1(LiveHelpDialog_ViewBinding binding, LiveHelpDialog target) {
   this.binding = binding;
   this.target = target;
 }

 @Override
 public void doClick(View p0) {
   target.onClick();
 }
}
