/*
 * Binds a ChoosGameDialog to its layout. The psz and dnn icons are found, cast to ImageView and
 * stored in the dialog's fields, while the exit view is looked up only to attach a click listener.
 * The three raw views are kept in this object so unbind can clear their listeners. unbind also
 * nulls the two dialog fields and then the target, so a second call throws IllegalStateException.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class ChoosGameDialog_ViewBinding<T extends ChoosGameDialog> implements Unbinder {
  protected T target;

  private View viewDialogChoosePsz;

  private View viewDialogChooseDnn;

  private View viewDialogChooseExit;

  public ChoosGameDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, and the message names the field and
    // method being bound so the failure can be traced.
    view = Utils.findRequiredView(source, R.id.dialog_choose_psz, "field 'dialogChoosePsz' and method 'onClick'");
    target.dialogChoosePsz = Utils.castView(view, R.id.dialog_choose_psz, "field 'dialogChoosePsz'", ImageView.class);
    viewDialogChoosePsz = view;
    // Taps on the psz icon, the dnn icon and the exit view go to the dialog's onClick, debounced by
    // the base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_choose_dnn, "field 'dialogChooseDnn' and method 'onClick'");
    target.dialogChooseDnn = Utils.castView(view, R.id.dialog_choose_dnn, "field 'dialogChooseDnn'", ImageView.class);
    viewDialogChooseDnn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The exit view has no field on the dialog, so only its listener is set, and the sole
    // reference to it is viewDialogChooseExit.
    view = Utils.findRequiredView(source, R.id.dialog_choose_exit, "method 'onClick'");
    viewDialogChooseExit = view;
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

    target.dialogChoosePsz = null;
    target.dialogChooseDnn = null;

    viewDialogChoosePsz.setOnClickListener(null);
    viewDialogChoosePsz = null;
    viewDialogChooseDnn.setOnClickListener(null);
    viewDialogChooseDnn = null;
    viewDialogChooseExit.setOnClickListener(null);
    viewDialogChooseExit = null;

    this.target = null;
  }
}
