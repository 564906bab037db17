/*
 * Fills RankingListViewHolder's nine view fields from a row view and nulls them in unbind. Each
 * field is found by resource id and checked against its declared class. The target reference
 * records whether the binding is live, so unbind may run only once.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class RankingListViewHolder_ViewBinding<T extends RankingListViewHolder> implements Unbinder {
  protected T target;

  public RankingListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgRankPhoto = Utils.findRequiredViewAsType(source, R.id.img_rank_photo, "field 'imgRankPhoto'", ImageView.class);
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNum'", TextView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.item_photo_img, "field 'imgPhoto'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.item_sex_img, "field 'imgSex'", ImageView.class);
    // tvRank is requested as an ImageView, matching its declared type, so the view at
    // R.id.item_tv_rank must be an ImageView or binding throws IllegalStateException.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.item_tv_rank, "field 'tvRank'", ImageView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvGoldCoin = Utils.findRequiredViewAsType(source, R.id.tv_gold_coin, "field 'tvGoldCoin'", TextView.class);
    target.imgAttention = Utils.findRequiredViewAsType(source, R.id.item_attention_img, "field 'imgAttention'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the first call sets target to null at its end, so the next
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgRankPhoto = null;
    target.tvRankNum = null;
    target.imgPhoto = null;
    target.tvNickname = null;
    target.imgSex = null;
    target.tvRank = null;
    target.tvSignature = null;
    target.tvGoldCoin = null;
    target.imgAttention = null;

    this.target = null;
  }
}
