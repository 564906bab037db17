package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.base.BaseViewHolder;

/**
 * Only the attention view is wired to click handling.
 */
public class SerachListViewHolder extends BaseViewHolder {
    @BindView
    public SimpleDraweeView imgPhoto;
    @BindView
    public TextView tvNickname;
    @BindView
    public ImageView imgSex;
    @BindView
    public ImageView tvRank;
    @BindView
    public TextView tvLocation;
    @BindView
    public ImageView imgAttention;

    public SerachListViewHolder(View itemView) {
        super(itemView);
        imgAttention.setOnClickListener(this);
    }
}
