package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.base.BaseViewHolder;

/**
 * Holder for a prevue row. The start-living and share views both go to the base holder's click
 * handling.
 */
public class PrevueListViewHolder extends BaseViewHolder {
    @BindView
    public SimpleDraweeView itemLivelistImg;
    @BindView
    public ImageView imgStartLiving;
    @BindView
    public TextView itemLivelistDiam;
    @BindView
    public ImageView itemLivelistShare;
    @BindView
    public TextView itemLivelistNote;
    @BindView
    public TextView itemLivelistTime;
    @BindView
    public TextView itemLivelistPople;

    public PrevueListViewHolder(View itemView) {
        super(itemView);
        // Like the other holders, this relies on the superclass constructor having bound the
        // fields before these calls.
        imgStartLiving.setOnClickListener(this);
        itemLivelistShare.setOnClickListener(this);
    }
}
