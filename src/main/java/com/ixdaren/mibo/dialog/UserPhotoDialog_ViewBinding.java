/*
 * Binds userPhoto and userProg of a UserPhotoDialog and sends clicks on the photo to the target's
 * no-argument onClick(). unbind() clears the fields and the listener, and it may run once.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class UserPhotoDialog_ViewBinding<T extends UserPhotoDialog> implements Unbinder {
  protected T target;

  private View userPhotoView;

  public UserPhotoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View userPhotoView;
    // The id is looked up a single time. The cast SimpleDraweeView goes to the target, and the raw
    // View is kept so unbind can remove its listener.
    target.userPhoto = Utils.castView(userPhotoView = Utils.findRequiredView(source, R.id.user_photo, "field 'userPhoto' and method 'onClick'"), R.id.user_photo, "field 'userPhoto'", SimpleDraweeView.class);
    this.userPhotoView = userPhotoView;
    userPhotoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    target.userProg = Utils.findRequiredViewAsType(source, R.id.user_prog, "field 'userProg'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userPhoto = null;
    target.userProg = null;

    // Removing the listener drops the view's reference to the target held by the anonymous
    // listener.
    userPhotoView.setOnClickListener(null);
    userPhotoView = null;

    this.target = null;
  }
}
