/*
 * Binds the views of an UpdateDialog layout into the target's fields and sends clicks on the close
 * image and the update button to target.onClick(View). The constructor runs once against the
 * inflated source view. unbind() reverses that work, and it may be called only once, because it
 * clears target and a second call throws.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class UpdateDialog_ViewBinding<T extends UpdateDialog> implements Unbinder {
  /**
   * Kept until unbind, which nulls it so that a repeated unbind can be detected.
   */
  protected T target;

  /**
   * The raw view is held apart from target.imgClose so that unbind can still detach its listener
   * after the target fields are nulled.
   */
  private View imgCloseView;

  private View btnUpdateView;

  public UpdateDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tvUpdateContent'", TextView.class);
    View imgCloseView;
    // findRequiredView throws if source has no view with this id. castView then checks that the
    // view is an ImageView. The uncast View is kept in the local so the listener can be attached
    // to it.
    target.imgClose = Utils.castView(imgCloseView = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'"), R.id.img_close, "field 'imgClose'", ImageView.class);
    this.imgCloseView = imgCloseView;
    // ButterKnife's debouncing listener filters out rapid repeat clicks, so a double tap reaches
    // onClick once.
    imgCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View btnUpdateView;
    target.btnUpdate = Utils.castView(btnUpdateView = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onClick'"), R.id.btn_update, "field 'btnUpdate'", Button.class);
    this.btnUpdateView = btnUpdateView;
    btnUpdateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.tvUpdateNow = Utils.findRequiredViewAsType(source, R.id.tv_update_now, "field 'tvUpdateNow'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvVersion = null;
    target.tvUpdateContent = null;
    target.imgClose = null;
    target.btnUpdate = null;
    target.mProgressBar = null;
    target.tvUpdateNow = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // target through the anonymous listeners.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;

    this.target = null;
  }
}
