/*
 * Connects a TaskDialog to its inflated views. It looks up btn_receive and list_task into the
 * dialog's fields, and routes clicks on btn_receive and img_exit to TaskDialog.onClick through
 * debouncing listeners. unbind clears the fields and the listeners, and can run only once; a
 * second call throws IllegalStateException.
 */
package com.ixdaren.mibo.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class TaskDialog_ViewBinding<T extends TaskDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener; img_exit has no field in the dialog.
   */
  private View viewBtnReceive;

  private View viewImgExit;

  public TaskDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source. The text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onClick'");
    target.btnReceive = Utils.castView(view, R.id.btn_receive, "field 'btnReceive'", Button.class);
    viewBtnReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_task, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_exit, "method 'onClick'");
    viewImgExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnReceive = null;
    target.recyclerView = null;

    viewBtnReceive.setOnClickListener(null);
    viewBtnReceive = null;
    viewImgExit.setOnClickListener(null);
    viewImgExit = null;

    this.target = null;
  }
}
