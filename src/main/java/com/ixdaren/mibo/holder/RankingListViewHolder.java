/*
 * Row holder for a ranked list that exposes nine views as public fields; only the attention image
 * is wired for clicks, to the onClick the holder inherits from BaseViewHolder.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseViewHolder;

public class RankingListViewHolder extends BaseViewHolder {
    @BindView(R.id.img_rank_photo)
    public ImageView imgRankPhoto;
    @BindView(R.id.tv_rank_num)
    public TextView tvRankNum;
    @BindView(R.id.item_photo_img)
    public SimpleDraweeView imgPhoto;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.item_sex_img)
    public ImageView imgSex;
    @BindView(R.id.item_tv_rank)
    public ImageView tvRank;
    @BindView(R.id.tv_signature)
    public TextView tvSignature;
    @BindView(R.id.tv_gold_coin)
    public TextView tvGoldCoin;
    @BindView(R.id.item_attention_img)
    public ImageView imgAttention;

    public RankingListViewHolder(View itemView) {
        super(itemView);
        // imgAttention must be bound by the time super(itemView) returns, or this call throws
        // NullPointerException.
        imgAttention.setOnClickListener(this);
    }
}
