/*
 * Row holder for a guard ranking entry with a top-three badge, serial number, photo, nickname, sex
 * icon, diamond count and rank image. It registers no click listeners itself.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseViewHolder;

public class GuardListViewHolder extends BaseViewHolder {

    @BindView(R.id.img_top_three)
    public ImageView imgTopThree;
    @BindView(R.id.tv_serial_num)
    public TextView tvSerialNum;
    @BindView(R.id.item_photo_img)
    public SimpleDraweeView itemPhotoImg;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.item_sex_img)
    public ImageView itemSexImg;
    @BindView(R.id.tv_diamond_num)
    public TextView tvDiamondNum;
    @BindView(R.id.item_tv_rank)
    public ImageView tvRank;

    /**
     * Only passes the row view to the base class; no fields are touched here.
     */
    public GuardListViewHolder(View view) {
        super(view);

    }
}
