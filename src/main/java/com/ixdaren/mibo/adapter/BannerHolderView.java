/*
 * Supplies one banner carousel page. createView inflates the item layout and binds bannerImg, and
 * UpdateUI then loads the item's image URL into it. createView must run before UpdateUI, because
 * bannerImg is set only by the binding.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.BannerBean;

public class BannerHolderView implements Holder<BannerBean> {
    @BindView(R.id.banner_img)
    SimpleDraweeView bannerImg;
    private View rootView;

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        bannerImg.setImageURI(Uri.parse(data.getImg()));
    }
}
