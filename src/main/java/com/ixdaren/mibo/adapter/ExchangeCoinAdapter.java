/*
 * Lists coin exchange options in a RecyclerView, one row per entry in the caller's list. Each bind
 * writes the coin count and diamond count into the row, then attaches the shared click listener if
 * one has been set. The adapter keeps the caller's list object, so the caller must notify the
 * adapter after changing that list.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.ExchangeCoinBean;
import com.ixdaren.mibo.holder.ExchangeListViewHolder;
import com.ixdaren.mibo.listener.OnItemClickListener;

import java.util.List;

/**
 * 兑换硬币适配器
 */
public class ExchangeCoinAdapter extends RecyclerView.Adapter {


    private OnItemClickListener onItemClickListener = null;
    private Context context;
    private List<ExchangeCoinBean> coins;

    public ExchangeCoinAdapter(Context context, List<ExchangeCoinBean> coins) {
        this.context = context;
        this.coins = coins;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createExchangeListViewHolder(parent, viewType);
    }

    public ExchangeListViewHolder createExchangeListViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_exchange_list, parent, false);
        ExchangeListViewHolder viewHolder = new ExchangeListViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindExchangeListViewHolder((ExchangeListViewHolder) holder, position);
    }

    public void bindExchangeListViewHolder(ExchangeListViewHolder holder, int position) {
        // Both values are set on every bind, so a recycled holder never shows the amounts of a
        // previous row.
        holder.tvGoldNum.setText(coins.get(position).getCoin_num());
        holder.tvDiamondNum.setText(coins.get(position).getDiamond_num());

        // The listener reaches a row only when that row is bound after setOnItemClickListener.
        if (onItemClickListener != null) {
            holder.setOnItemClickListener(onItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call.
        return coins.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
