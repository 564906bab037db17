/*
 * Wires a ChoiceBankerDialog to its inflated layout. The constructor finds the list, the chose
 * button and the exit image in the source view, stores them in the dialog's fields, and routes
 * clicks on the last two to the dialog's onClick. unbind reverses this by clearing those fields
 * and listeners, and it can succeed only once per binding.
 */
package com.ixdaren.mibo.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class ChoiceBankerDialog_ViewBinding<T extends ChoiceBankerDialog> implements Unbinder {
  protected T target;

  private View viewDialogCbChose;

  private View viewDialogCbExit;

  public ChoiceBankerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, so a
    // layout without dialog_cb_list fails at bind time rather than later.
    target.dialogCbList = Utils.findRequiredViewAsType(source, R.id.dialog_cb_list, "field 'dialogCbList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cb_chose, "field 'dialogCbChose' and method 'onClick'");
    target.dialogCbChose = Utils.castView(view, R.id.dialog_cb_chose, "field 'dialogCbChose'", Button.class);
    // The raw view is kept here so that unbind can still detach its listener after the dialog's
    // field has been nulled.
    viewDialogCbChose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cb_exit, "field 'dialogCbExit' and method 'onClick'");
    target.dialogCbExit = Utils.castView(view, R.id.dialog_cb_exit, "field 'dialogCbExit'", ImageView.class);
    viewDialogCbExit = view;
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
    // After a first unbind, target is null, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogCbList = null;
    target.dialogCbChose = null;
    target.dialogCbExit = null;

    viewDialogCbChose.setOnClickListener(null);
    viewDialogCbChose = null;
    viewDialogCbExit.setOnClickListener(null);
    viewDialogCbExit = null;

    this.target = null;
  }
}
