/*
 * Binds an EndliveActivity's two text views and its head image to views found by id under source,
 * and routes taps on the back button to target.onClick. unbind reverses this by clearing those
 * fields and the button's listener, and a second unbind throws IllegalStateException.
 */
package com.ixdaren.mibo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class EndliveActivity_ViewBinding<T extends EndliveActivity> implements Unbinder {
  protected T target;

  private View backButtonView;

  public EndliveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view has another type;
    // the quoted field description is used in that error.
    target.endliveTvLook = Utils.findRequiredViewAsType(source, R.id.endlive_tv_look, "field 'endliveTvLook'", TextView.class);
    target.endliveTvDoma = Utils.findRequiredViewAsType(source, R.id.endlive_tv_doma, "field 'endliveTvDoma'", TextView.class);
    target.mAnchorHeadView = Utils.findRequiredViewAsType(source, R.id.endlive_iv_mibo, "field 'mAnchorHeadView'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.endlive_bt_back, "method 'onClick'");
    backButtonView = view;
    // Butterknife's debouncing listener ignores a tap that follows too closely on the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.endliveTvLook = null;
    target.endliveTvDoma = null;
    target.mAnchorHeadView = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer holds the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
