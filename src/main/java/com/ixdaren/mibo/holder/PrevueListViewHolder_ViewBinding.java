/*
 * Fills PrevueListViewHolder's seven view fields from a row view by resource id and clears them in
 * unbind. unbind nulls each field and then the target, so a later unbind finds target null and
 * throws IllegalStateException.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class PrevueListViewHolder_ViewBinding<T extends PrevueListViewHolder> implements Unbinder {
  protected T target;

  public PrevueListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another class; imgStartLiving and itemLivelistShare both have click listeners set on
    // them in the holder's constructor.
    target.itemLivelistImg = Utils.findRequiredViewAsType(source, R.id.item_livelist_img, "field 'itemLivelistImg'", SimpleDraweeView.class);
    target.imgStartLiving = Utils.findRequiredViewAsType(source, R.id.img_start_living, "field 'imgStartLiving'", ImageView.class);
    target.itemLivelistDiam = Utils.findRequiredViewAsType(source, R.id.item_livelist_diam, "field 'itemLivelistDiam'", TextView.class);
    target.itemLivelistShare = Utils.findRequiredViewAsType(source, R.id.item_livelist_share, "field 'itemLivelistShare'", ImageView.class);
    target.itemLivelistNote = Utils.findRequiredViewAsType(source, R.id.item_livelist_note, "field 'itemLivelistNote'", TextView.class);
    target.itemLivelistTime = Utils.findRequiredViewAsType(source, R.id.item_livelist_time, "field 'itemLivelistTime'", TextView.class);
    target.itemLivelistPople = Utils.findRequiredViewAsType(source, R.id.item_livelist_pople, "field 'itemLivelistPople'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLivelistImg = null;
    target.imgStartLiving = null;
    target.itemLivelistDiam = null;
    target.itemLivelistShare = null;
    target.itemLivelistNote = null;
    target.itemLivelistTime = null;
    target.itemLivelistPople = null;

    this.target = null;
  }
}
