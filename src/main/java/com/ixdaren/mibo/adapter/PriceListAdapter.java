/*
 * Binds PriceBean entries to item_price_list rows for the diamond price list. Each row's
 * myDiamondItemView gets the entry's bonus count, price and diamond count. onCreateViewHolder and
 * onBindViewHolder delegate to the public create and bind methods, and the optional click listener
 * is handed to each holder at bind time.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.PriceBean;
import com.ixdaren.mibo.holder.PriceListViewHolder;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.util.StringUtil;

import java.util.List;

/**
 * 钻石价格列表适配器
 *
 */

public class PriceListAdapter extends RecyclerView.Adapter<PriceListViewHolder> {

    private OnItemClickListener clickListener = null; // item 点击监听
    private Context context;
    private List<PriceBean> prices;

    public PriceListAdapter(Context context, List<PriceBean> prices) {
        this.context = context;
        this.prices = prices;
    }

    @Override
    public PriceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PriceListViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    public PriceListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_price_list, parent, false);
        return new PriceListViewHolder(view);
    }

    public void bindItemViewHolder(PriceListViewHolder holder, int position) {
        // extra_num must parse as a decimal long, since Long.valueOf throws NumberFormatException
        // otherwise. The parsed value is shortened by StringUtil.formatCountShort and wrapped as
        // 送…米币.
        holder.myDiamondItemView.setTvDonateNum("送" + StringUtil.formatCountShort(Long.valueOf(prices.get(position).getExtra_num())) + "米币");
        holder.myDiamondItemView.setTvMoney(prices.get(position).getPrice());
        holder.myDiamondItemView.setTvTopUpNum(prices.get(position).getDiamond_num());

        // The listener is attached per bind, so one set after rows are shown reaches them only
        // when they are rebound.
        if (clickListener != null) {
            holder.setOnItemClickListener(clickListener);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }
}
