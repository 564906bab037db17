package com.ixdaren.mibo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

/**
 * This binding has no target fields. It only wires the config and cancel clicks to
 * ConfigDialog.onClick.
 */
public class ConfigDialog_ViewBinding<T extends ConfigDialog> implements Unbinder {
  protected T target;

  private View viewConfig;

  private View viewCancel;

  public ConfigDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.config, "method 'onClick'");
    viewConfig = view;
    view.setOnClickListener(new ConfigDialog_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new ConfigDialog_ViewBinding$2(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewConfig.setOnClickListener(null);
    viewConfig = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
