/*
 * Adapts RecordBean entries to item_record rows for a transaction record list. Each bind writes
 * the entry's log text and creation time into the holder as given, without formatting. It sets no
 * click listener. RecyclerView's create and bind callbacks delegate to the public
 * createItemViewHolder and bindItemViewHolder.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.RecordBean;
import com.ixdaren.mibo.holder.RecordViewHolder;

import java.util.List;

/**
 * 流水记录列表
 *
 */

public class RecordListAdapter extends RecyclerView.Adapter<RecordViewHolder> {

    private Context context;
    private List<RecordBean> records;

    public RecordListAdapter(Context context, List<RecordBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public RecordViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is still
        // passed so the layout params from item_record are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_record, parent, false);
        return new RecordViewHolder(view);
    }

    public void bindItemViewHolder(RecordViewHolder holder, int position) {

        RecordBean bean = records.get(position);

        holder.tvRecord.setText(bean.getLog());
        holder.tvTime.setText(bean.getCreate_time());
    }
}
