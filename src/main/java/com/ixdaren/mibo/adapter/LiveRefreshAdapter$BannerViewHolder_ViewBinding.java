/*
 * Binds a banner holder's mBanner field to its required live_list_banner view on construction;
 * unbind clears that field and the stored target.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixdaren.mibo.R;

public class LiveRefreshAdapter$BannerViewHolder_ViewBinding<T extends LiveRefreshAdapter.BannerViewHolder> implements Unbinder {
  protected T target;

  public LiveRefreshAdapter$BannerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.live_list_banner, "field 'mBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;

    this.target = null;
  }
}
