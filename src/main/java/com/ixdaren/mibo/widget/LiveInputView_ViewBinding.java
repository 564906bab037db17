/*
 * Binds a LiveInputView to its layout: the constructor finds the check box and edit field by id
 * and routes send-button clicks to target.onClick(), and unbind() undoes it and throws if called
 * twice.
 */
package com.ixdaren.mibo.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class LiveInputView_ViewBinding<T extends LiveInputView> implements Unbinder {
  protected T target;

  private View sendButton;

  public LiveInputView_ViewBinding(T target, View source) {
    this.target = target;

    target.inputDm = Utils.findRequiredViewAsType(source, R.id.input_dm, "field 'inputDm'", CheckBox.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.input_send, "method 'onClick'");
    this.sendButton = view;
    // The debouncing listener lets one click through and ignores further clicks until it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputDm = null;
    target.inputEdit = null;

    // The anonymous listener captures target, so it is detached before the button reference is
    // dropped.
    this.sendButton.setOnClickListener(null);
    this.sendButton = null;

    this.target = null;
  }
}
