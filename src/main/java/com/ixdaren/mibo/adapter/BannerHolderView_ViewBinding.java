/*
 * Fills the banner holder's image field from the inflated view and clears it on unbind. The
 * required-view lookup throws if the id is absent or has another type, and a second unbind throws
 * because target is already null.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class BannerHolderView_ViewBinding<T extends BannerHolderView> implements Unbinder {
  protected T target;

  public BannerHolderView_ViewBinding(T target, View source) {
    this.target = target;

    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerImg = null;

    this.target = null;
  }
}
