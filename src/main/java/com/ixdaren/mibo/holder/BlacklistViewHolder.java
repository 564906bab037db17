/*
 * Row holder for a blacklist entry showing photo, nickname, sex, location and rank icons; taps on
 * the delete icon go to this holder's own click handling.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseViewHolder;

public class BlacklistViewHolder extends BaseViewHolder {

    @BindView(R.id.item_photo_img)
    public SimpleDraweeView imgPhoto;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.item_sex_img)
    public ImageView imgSex;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.item_del_img)
    public ImageView imgDel;
    @BindView(R.id.item_tv_rank)
    public ImageView tvRank;

    public BlacklistViewHolder(View view) {
        super(view);

        // imgDel must already be bound when super returns, or this line throws
        // NullPointerException.
        imgDel.setOnClickListener(this);
    }
}
