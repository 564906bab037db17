/*
 * Fills SerachListViewHolder's six view fields from a row view and nulls them in unbind. Lookups
 * run in declaration order, and each throws IllegalStateException naming its field when the id is
 * missing or the view has another class. unbind may run only once, because it leaves target null.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class SerachListViewHolder_ViewBinding<T extends SerachListViewHolder> implements Unbinder {
  protected T target;

  public SerachListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.item_photo_img, "field 'imgPhoto'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.item_sex_img, "field 'imgSex'", ImageView.class);
    // tvRank is resolved as an ImageView, matching its declared type.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.item_tv_rank, "field 'tvRank'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.imgAttention = Utils.findRequiredViewAsType(source, R.id.item_attention_img, "field 'imgAttention'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPhoto = null;
    target.tvNickname = null;
    target.imgSex = null;
    target.tvRank = null;
    target.tvLocation = null;
    target.imgAttention = null;

    // Clearing target last marks the binding as released for the guard above.
    this.target = null;
  }
}
