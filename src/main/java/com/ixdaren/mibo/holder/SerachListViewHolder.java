/*
 * Row holder that exposes six views (photo, nickname, sex and rank images, location and an
 * attention image) as public fields; only the attention image is wired for clicks, to the holder's
 * inherited onClick.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseViewHolder;

public class SerachListViewHolder extends BaseViewHolder {
    @BindView(R.id.item_photo_img)
    public SimpleDraweeView imgPhoto;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.item_sex_img)
    public ImageView imgSex;
    @BindView(R.id.item_tv_rank)
    public ImageView tvRank;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.item_attention_img)
    public ImageView imgAttention;

    public SerachListViewHolder(View itemView) {
        super(itemView);
        // imgAttention must be bound when super(itemView) returns, or this call throws
        // NullPointerException.
        imgAttention.setOnClickListener(this);
    }
}
