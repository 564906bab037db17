/*
 * Row holder that exposes seven views as public fields; the start image and the share image both
 * report clicks to the holder itself, through the onClick it inherits from BaseViewHolder.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseViewHolder;

public class PrevueListViewHolder extends BaseViewHolder {
    @BindView(R.id.item_livelist_img)
    public SimpleDraweeView itemLivelistImg;
    @BindView(R.id.img_start_living)
    public ImageView imgStartLiving;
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

    public PrevueListViewHolder(View itemView) {
        super(itemView);
        // Both views must be bound when super(itemView) returns, or these calls throw
        // NullPointerException; because they share one listener, the handler must tell them apart
        // by view id.
        imgStartLiving.setOnClickListener(this);
        itemLivelistShare.setOnClickListener(this);
    }
}
