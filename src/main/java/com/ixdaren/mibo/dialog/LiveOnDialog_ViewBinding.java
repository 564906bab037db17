/*
 * Binds the two radio groups, the address text and the location toggle into a LiveOnDialog, and
 * routes debounced taps on the confirm and exit views to its OnClick. The LiveOnDialog constructor
 * body sets listeners on these fields, so they must be filled before that code runs. unbind nulls
 * the four fields and removes the two listeners.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class LiveOnDialog_ViewBinding<T extends LiveOnDialog> implements Unbinder {
  protected T target;

  private View confirmView;

  private View exitView;

  public LiveOnDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.liveVideo = Utils.findRequiredViewAsType(source, R.id.live_video, "field 'liveVideo'", RadioGroup.class);
    target.liveCamera = Utils.findRequiredViewAsType(source, R.id.live_camera, "field 'liveCamera'", RadioGroup.class);
    target.liveAddress = Utils.findRequiredViewAsType(source, R.id.live_address, "field 'liveAddress'", TextView.class);
    target.liveAddressLocation = Utils.findRequiredViewAsType(source, R.id.live_address_location, "field 'liveAddressLocation'", ToggleButton.class);
    // The dialog's handler is named OnClick with a capital O, and the binding calls it by that
    // name.
    View button = Utils.findRequiredView(source, R.id.live_on, "method 'OnClick'");
    confirmView = button;
    // Confirm and exit clicks go to LiveOnDialog.OnClick, debounced.
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    button = Utils.findRequiredView(source, R.id.live_on_exit, "method 'OnClick'");
    exitView = button;
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.liveVideo = null;
    target.liveCamera = null;
    target.liveAddress = null;
    target.liveAddressLocation = null;

    // With the listeners removed, a tap after unbind no longer calls OnClick on a dialog whose
    // views are null.
    confirmView.setOnClickListener(null);
    confirmView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    this.target = null;
  }
}
