/*
 * Shows a list of HeadBean items as RecyclerView rows, each with an avatar image and a VIP level
 * icon. BaseAdapter's createViewHolder and bindViewHolder hooks are overridden to delegate to the
 * protected typed helpers createHeadViewHolder and bindHeadItem, which a subclass can replace. One
 * LevelHelper, fetched from the application component in the constructor, serves every row. Avatar
 * taps go to the listener returned by getOnItemClickListener.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BaseAdapter;
import com.ixdaren.mibo.bean.HeadBean;
import com.ixdaren.mibo.util.LevelHelper;

import java.util.List;

public class LiveHeadAdapter extends BaseAdapter {

    private LevelHelper levelHelper;

    public LiveHeadAdapter(Context ct, List dts) {
        super(ct, dts);
        levelHelper = HejuApplication.getInstance().getAppComponent().getLevelHelper();
    }

    protected void bindHeadItem(LiveHeadViewHolder holder, HeadBean headBean) {
        // Only null is checked: a null avatar shows a fixed URL, while an empty string is still
        // passed to Uri.parse.
        if (headBean.getAvatar() != null) {
            holder.mImageVIew.setImageURI(Uri.parse(headBean.getAvatar()));
        } else {
            holder.mImageVIew.setImageURI(Uri.parse("http://www.placeholder-home.example"));
        }
        levelHelper.setVipIcon(holder.mVipLevelView, headBean.getVip_level());
    }

    protected LiveHeadViewHolder createHeadViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_head, parent, false);
        return new LiveHeadViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return createHeadViewHolder(parent);
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        // The list is raw, so every element must be a HeadBean or this cast throws
        // ClassCastException.
        bindHeadItem((LiveHeadViewHolder) holder, (HeadBean) data);
    }

    public class LiveHeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_live_head_img)
        SimpleDraweeView mImageVIew;

        @BindView(R.id.item_live_head_vip)
        ImageView mVipLevelView;

        public LiveHeadViewHolder(View view) {
            super(view);
            // Binding once here, when the holder is created, means the views are looked up per new
            // row and not again on each bind.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_live_head_img)
        public void onClick(View v){
            if (null != getOnItemClickListener()){
                // Passes the value of getAdapterPosition() as the clicked item to the listener.
                getOnItemClickListener().onItemClick(v, getAdapterPosition());
            }
        }
    }
}
