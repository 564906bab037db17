/*
 * Connects a LoadingDialog to its layout by looking up the loading image view and storing it in
 * the dialog's field; unbind() clears that field and the stored target, and can run only once.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class LoadingDialog_ViewBinding<T extends LoadingDialog> implements Unbinder {
  protected T target;

  public LoadingDialog_ViewBinding(T target, View source) {
    this.target = target;
    // Throws if the layout has no view with this id or if that view is not an ImageView, so a
    // layout mismatch shows up at bind time.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    this.target = null;
  }
}
