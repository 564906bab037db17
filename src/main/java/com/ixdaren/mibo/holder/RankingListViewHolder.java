package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.base.BaseViewHolder;

/**
 * Only the attention view is wired to the base holder's click handling.
 */
public class RankingListViewHolder extends BaseViewHolder {
    @BindView
    public ImageView imgRankPhoto;
    @BindView
    public TextView tvRankNum;
    @BindView
    public SimpleDraweeView imgPhoto;
    @BindView
    public TextView tvNickname;
    @BindView
    public ImageView imgSex;
    @BindView
    public ImageView tvRank;
    @BindView
    public TextView tvSignature;
    @BindView
    public TextView tvGoldCoin;
    @BindView
    public ImageView imgAttention;

    public RankingListViewHolder(View itemView) {
        super(itemView);
        // This depends on imgAttention being bound before this line runs.
        imgAttention.setOnClickListener(this);
    }
}
