/*
 * Binder for MiboRefreshColorHeaderView that finds the still, colour and bottom views in source by
 * id and assigns them to the target's package-private fields; unbind sets those fields and its own
 * target to null.
 */
package com.ixdaren.mibo.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class MiboRefreshColorHeaderView_ViewBinding<T extends MiboRefreshColorHeaderView> implements Unbinder {
  protected T target;

  public MiboRefreshColorHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails with an exception if the id is missing or the view is not the given type;
    // the field text names the field in that error.
    target.mMaxView = Utils.findRequiredViewAsType(source, R.id.rf_mibo_header_img, "field 'mMaxView'", SimpleDraweeView.class);
    target.mClolrView = Utils.findRequiredViewAsType(source, R.id.rf_mibo_header_color, "field 'mClolrView'", SimpleDraweeView.class);
    target.mBottonView = Utils.findRequiredViewAsType(source, R.id.rf_mibo_header_botton, "field 'mBottonView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMaxView = null;
    target.mClolrView = null;
    target.mBottonView = null;

    this.target = null;
  }
}
