/*
 * Binder for MorePopwindow that assigns its icon and label fields, and sends clicks on the toggle
 * and help rows to the target's single onClick, which tells them apart by view id. unbind sets the
 * fields to null, removes both click listeners and clears the target.
 */
package com.ixdaren.mibo.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class MorePopwindow_ViewBinding<T extends MorePopwindow> implements Unbinder {
  protected T target;

  /**
   * Both row views are kept so unbind can remove their listeners.
   */
  private View moreGoneView;

  private View moreHelpView;

  public MorePopwindow_ViewBinding(final T target, View source) {
    this.target = target;

    target.moreGoneImg = Utils.findRequiredViewAsType(source, R.id.more_gone_img, "field 'moreGoneImg'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.more_gone_txt, "field 'mTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.more_gone, "method 'onClick'");
    moreGoneView = view;
    // The debouncing listener ignores a second click that arrives right after the first, so one
    // tap cannot fire an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_help, "method 'onClick'");
    moreHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moreGoneImg = null;
    target.mTextView = null;

    // Removing the listeners stops the rows from calling a target whose fields are now null.
    moreGoneView.setOnClickListener(null);
    moreGoneView = null;
    moreHelpView.setOnClickListener(null);
    moreHelpView = null;

    this.target = null;
  }
}
