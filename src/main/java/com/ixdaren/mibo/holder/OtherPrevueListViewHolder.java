/*
 * Row holder that exposes twelve views of one list row as public fields for the adapter to fill.
 * Only the share image gets a click listener, and that listener is the holder itself, so share
 * taps go to the onClick it inherits from BaseViewHolder.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseViewHolder;

public class OtherPrevueListViewHolder extends BaseViewHolder {
    @BindView(R.id.item_livelist_head)
    public SimpleDraweeView itemLivelistHead;
    @BindView(R.id.item_livelist_name)
    public TextView itemLivelistName;
    @BindView(R.id.item_livelist_sex)
    public ImageView itemLivelistSex;
    @BindView(R.id.item_livelist_location)
    public TextView itemLivelistLocation;
    @BindView(R.id.item_livelist_play_number)
    public TextView itemLivelistPlayNumber;

    @BindView(R.id.item_livelist_img)
    public SimpleDraweeView itemLivelistImg;
    @BindView(R.id.item_livelist_diam)
    public TextView itemLivelistDiam;
    @BindView(R.id.item_livelist_share)
    public ImageView itemLivelistShare;

    @BindView(R.id.item_livelist_note)
    public TextView itemLivelistNote;
    @BindView(R.id.item_livelist_time)
    public TextView itemLivelistTime;
    @BindView(R.id.item_livelist_pople)
    public TextView itemLivelistPople;
    @BindView(R.id.img_living_tyep)
    public ImageView imgLivingTyep;

    public OtherPrevueListViewHolder(View itemView) {
        super(itemView);
        // itemLivelistShare must already be bound when super(itemView) returns, or this call
        // throws NullPointerException.
        itemLivelistShare.setOnClickListener(this);
    }
}
