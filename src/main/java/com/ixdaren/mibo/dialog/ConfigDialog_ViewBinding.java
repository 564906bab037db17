/*
 * Binds the ConfigDialog's config and cancel views to its onClick. Neither view is stored on the
 * dialog, so this binding keeps its own references to them. unbind removes both listeners, drops
 * those references and clears target, after which a further unbind throws IllegalStateException.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class ConfigDialog_ViewBinding<T extends ConfigDialog> implements Unbinder {
  protected T target;

  private View viewConfig;

  private View viewCancel;

  public ConfigDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no view with id config; the cancel lookup below does
    // the same for cancel.
    view = Utils.findRequiredView(source, R.id.config, "method 'onClick'");
    viewConfig = view;
    // Taps on the config and cancel views go to the dialog's onClick, debounced by the base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewConfig.setOnClickListener(null);
    viewConfig = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
