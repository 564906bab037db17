package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.base.BaseViewHolder;

/**
 * The share view is the only view here wired to the base holder's click handling.
 */
public class OtherPrevueListViewHolder extends BaseViewHolder {
    @BindView
    public SimpleDraweeView itemLivelistHead;
    @BindView
    public TextView itemLivelistName;
    @BindView
    public ImageView itemLivelistSex;
    @BindView
    public TextView itemLivelistLocation;
    @BindView
    public TextView itemLivelistPlayNumber;

    @BindView
    public SimpleDraweeView itemLivelistImg;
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
    @BindView
    public ImageView imgLivingTyep;

    public OtherPrevueListViewHolder(View itemView) {
        super(itemView);
        // This dereference relies on BaseViewHolder's constructor having filled the bound fields
        // already. If it has not, itemLivelistShare is null and the constructor throws.
        itemLivelistShare.setOnClickListener(this);
    }
}
