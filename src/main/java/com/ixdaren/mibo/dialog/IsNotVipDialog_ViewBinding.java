/*
 * Hooks the receive and exit buttons of an IsNotVipDialog to its onClick with debounced listeners.
 * The dialog has no bound view fields, so the binding keeps the two views only to remove their
 * listeners in unbind.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class IsNotVipDialog_ViewBinding<T extends IsNotVipDialog> implements Unbinder {
  protected T target;

  private View receiveView;

  private View exitView;

  public IsNotVipDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // The description names only the method, because the view is needed for its click and is not
    // stored on the dialog.
    View button = Utils.findRequiredView(source, R.id.btn_receive, "method 'onClick'");
    receiveView = button;
    // Receive and exit clicks go to IsNotVipDialog.onClick, debounced.
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    button = Utils.findRequiredView(source, R.id.dialog_exit, "method 'onClick'");
    exitView = button;
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // This unbind reads the field directly instead of copying it to a local, and a repeated call
    // still throws because target is nulled last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listeners stops taps on these views from reaching the dialog after unbind.
    receiveView.setOnClickListener(null);
    receiveView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    target = null;
  }
}
