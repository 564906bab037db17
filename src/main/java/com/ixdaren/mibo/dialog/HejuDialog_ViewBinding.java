/*
 * Connects a HejuDialog to its layout. The title and message text views and the two buttons are
 * looked up into the dialog's fields, and both buttons get debounced listeners that call the
 * dialog's onClick. unbind clears all four fields, removes both listeners and drops the target.
 * After that the dialog's views are null, and a second call throws.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class HejuDialog_ViewBinding<T extends HejuDialog> implements Unbinder {
  protected T target;

  private View configView;

  private View cancelView;

  public HejuDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.dialogHejuTitle = Utils.findRequiredViewAsType(source, R.id.dialog_heju_title, "field 'dialogHejuTitle'", TextView.class);
    target.dialogHejuMsg = Utils.findRequiredViewAsType(source, R.id.dialog_heju_msg, "field 'dialogHejuMsg'", TextView.class);
    // findRequiredView is used instead of the typed lookup so the same View can be kept in
    // configView for unbind before it is cast into the field.
    View button = Utils.findRequiredView(source, R.id.dialog_heju_config, "field 'dialogHejuConfig' and method 'onClick'");
    target.dialogHejuConfig = Utils.castView(button, R.id.dialog_heju_config, "field 'dialogHejuConfig'", Button.class);
    configView = button;
    // Config-button and cancel-button clicks go to HejuDialog.onClick, with repeat taps debounced.
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local button variable is reused for the cancel view, since configView already holds the
    // first one.
    button = Utils.findRequiredView(source, R.id.dialog_heju_cancel, "field 'dialogHejuCancel' and method 'onClick'");
    target.dialogHejuCancel = Utils.castView(button, R.id.dialog_heju_cancel, "field 'dialogHejuCancel'", Button.class);
    cancelView = button;
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null only at the end of unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogHejuTitle = null;
    target.dialogHejuMsg = null;
    target.dialogHejuConfig = null;
    target.dialogHejuCancel = null;

    // Listeners are removed along with the references, so a later tap on a view that outlives the
    // binding does not reach the dialog.
    configView.setOnClickListener(null);
    configView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
