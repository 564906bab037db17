/*
 * Binds a list of HomepageBean.LiveInfoBean entries to rows of the item_other_prevue_list layout.
 * Each bind reads the entry at position and fills in the avatar, nickname, sex icon, location,
 * status icon, cover, ticket price, show name, start time and sold count. It then attaches the
 * click listener if one is set. The adapter holds the caller's list itself, so changes to that
 * list appear once the adapter is notified.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.HomepageBean;
import com.ixdaren.mibo.holder.OtherPrevueListViewHolder;
import com.ixdaren.mibo.listener.OnItemClickListener;

import java.util.List;

public class OtherPrevueListAdapter extends RecyclerView.Adapter<OtherPrevueListViewHolder> {

    private Context context;
    private List<HomepageBean.LiveInfoBean> liveInfos;
    private OnItemClickListener itemClickListener = null;

    /**
     * liveInfos must not be null, because getItemCount calls size() on it.
     */
    public OtherPrevueListAdapter(Context context, List<HomepageBean.LiveInfoBean> liveInfos) {
        this.context = context;
        this.liveInfos = liveInfos;
    }

    @Override
    public OtherPrevueListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(OtherPrevueListViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public OtherPrevueListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_other_prevue_list, parent, false);
        return new OtherPrevueListViewHolder(view);
    }

    public void bindItem(OtherPrevueListViewHolder holder, int position) {
        holder.itemLivelistHead.setImageURI(liveInfos.get(position).getAvatar());
        holder.itemLivelistName.setText(liveInfos.get(position).getNick_name());
        //性别
        if (TextUtils.equals(liveInfos.get(position).getSex(), "2")) {
            //女
            holder.itemLivelistSex.setImageResource(R.mipmap.ic_wuman);
        } else if (TextUtils.equals(liveInfos.get(position).getSex(), "1")) {
            //男
            holder.itemLivelistSex.setImageResource(R.mipmap.ic_man);
        } else if (TextUtils.equals(liveInfos.get(position).getSex(), "0")) {
            holder.itemLivelistSex.setImageResource(R.mipmap.ic_sex_unknown);
        }
        // An empty or null location falls back to a fixed placeholder text.
        if (!TextUtils.isEmpty(liveInfos.get(position).getLocation())) {
            holder.itemLivelistLocation.setText(liveInfos.get(position).getLocation());
        } else {
            holder.itemLivelistLocation.setText("火星");
        }

        // The play-count view always gets the same fixed text here, not a number taken from the
        // entry.
        holder.itemLivelistPlayNumber.setText("即将开播...");
        // Status "2" selects ic_poker; every other status, null included, selects ic_notice.
        if (TextUtils.equals(liveInfos.get(position).getStatus(), "2")) {
            holder.imgLivingTyep.setImageResource(R.mipmap.ic_poker);
        } else {
            holder.imgLivingTyep.setImageResource(R.mipmap.ic_notice);

        }
        // With an empty or null cover URL the image is not set, so a recycled row keeps whatever
        // cover it last showed.
        if (!TextUtils.isEmpty(liveInfos.get(position).getCover_url()))
            holder.itemLivelistImg.setImageURI(liveInfos.get(position).getCover_url());
        holder.itemLivelistDiam.setText(liveInfos.get(position).getTicket_price());
        holder.itemLivelistNote.setText(liveInfos.get(position).getLive_name());
        holder.itemLivelistTime.setText(liveInfos.get(position).getStart_time());
        // The sold count is wrapped in fixed prefix and suffix text; for example, a ticket_sale of
        // 12 gives the prefix, then 12, then the suffix.
        holder.itemLivelistPople.setText("已售" + liveInfos.get(position).getTicket_sale() + "人");

        // Attached only when set; a listener set after rows exist reaches them on their next bind.
        if (itemClickListener != null) {
            holder.setOnItemClickListener(itemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return liveInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
