/*
 * Adapts a list of HomepageBean.LiveInfoBean entries to RecyclerView rows inflated from
 * item_prevue_list. RecyclerView's onCreateViewHolder and onBindViewHolder delegate to the public
 * createItemViewHolder and bindItemViewHolder. Binding copies the cover image, ticket price, name,
 * start time and sold count into the holder, and picks the start button icon from the status
 * field. The list is held by reference, so the caller changes it and notifies the adapter itself.
 * A listener set with setOnItemClickListener reaches each holder when it is next bound.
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
import com.ixdaren.mibo.holder.PrevueListViewHolder;
import com.ixdaren.mibo.listener.OnItemClickListener;

import java.util.List;

/**
 * 预告列表适配器
 *
 */

public class PrevueListAdapter extends RecyclerView.Adapter<PrevueListViewHolder> {

    /**
     * Stays null until setOnItemClickListener is called, and rows bound before then get no
     * listener from this adapter.
     */
    private OnItemClickListener clickListener = null;
    private List<HomepageBean.LiveInfoBean> liveInfos;
    private Context context;

    public PrevueListAdapter(Context context, List<HomepageBean.LiveInfoBean> liveInfos) {
        this.context = context;
        this.liveInfos = liveInfos;
    }

    @Override
    public PrevueListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PrevueListViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, since its size is read here.
        return liveInfos.size();
    }

    public PrevueListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_prevue_list, parent, false);
        return new PrevueListViewHolder(view);
    }

    public void bindItemViewHolder(PrevueListViewHolder holder, int position) {

        HomepageBean.LiveInfoBean bean = liveInfos.get(position);

        if (!TextUtils.isEmpty(liveInfos.get(position).getCover_url())) {
            holder.itemLivelistImg.setImageURI(bean.getCover_url());
        }
        // Status "4" selects ic_continue_living, and any other value, null included, selects
        // ic_start_live. Because both branches set an icon, a recycled holder is always reset.
        if (TextUtils.equals(bean.getStatus(), "4")) {
            holder.imgStartLiving.setImageResource(R.mipmap.ic_continue_living);
        } else {
            holder.imgStartLiving.setImageResource(R.mipmap.ic_start_live);
        }
        holder.itemLivelistDiam.setText(bean.getTicket_price());
        holder.itemLivelistNote.setText(bean.getLive_name());
        holder.itemLivelistTime.setText(bean.getStart_time());
        // The sold count is concatenated as given, so ticket_sale "12" shows 已售12人.
        holder.itemLivelistPople.setText("已售" + bean.getTicket_sale() + "人");

        if (clickListener != null) {
            holder.setOnItemClickListener(clickListener);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }
}
