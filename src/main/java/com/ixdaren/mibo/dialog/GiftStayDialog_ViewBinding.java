/*
 * Wires a GiftStayDialog to its layout. The constructor looks up the note text and the play button
 * into the dialog's fields, hooks both the play and exit buttons to its onClick, and reads a
 * string resource into its str field. unbind reverses the wiring by clearing the view fields and
 * both click listeners, and it may run only once.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.StrokeTextView;

public class GiftStayDialog_ViewBinding<T extends GiftStayDialog> implements Unbinder {
  protected T target;

  private View playView;

  private View exitView;

  public GiftStayDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.dialogGiftStayNote = Utils.findRequiredViewAsType(source, R.id.dialog_gift_stay_note, "field 'dialogGiftStayNote'", TextView.class);
    // The play view is fetched once as a plain View, so the same reference can be cast into the
    // field and also kept for unbind.
    View button = Utils.findRequiredView(source, R.id.dialog_gift_stay_play, "field 'dialogGiftStayPlay' and method 'onClick'");
    target.dialogGiftStayPlay = Utils.castView(button, R.id.dialog_gift_stay_play, "field 'dialogGiftStayPlay'", StrokeTextView.class);
    playView = button;
    // Play and exit clicks go to the dialog's onClick. The debouncing base filters out rapid repeat
    // taps.
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exit button has no field on the dialog, so only its listener is set, and unbind has to
    // clear it through exitView.
    button = Utils.findRequiredView(source, R.id.dialog_gift_stay_exit, "method 'onClick'");
    exitView = button;
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // str is a resource string, not a view, so unbind leaves it in place.
    target.str = source.getResources().getString(R.string.dialof_gift_stay);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogGiftStayNote = null;
    target.dialogGiftStayPlay = null;

    playView.setOnClickListener(null);
    playView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    this.target = null;
  }
}
