/*
 * Shows report reasons from a string array as rows with a name and a checkbox, keeping one choice
 * in selectedPosition. A tap stores that row's adapter position and redraws the whole list, so
 * only the matching row's box ends up checked. The caller reads the choice back with
 * getSelectedPosition.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdaren.mibo.R;

/**
 * 举报原因列表适配器
 *
 */

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {

    private Context context;
    private String[] items;

    /**
     * An index into items that starts at 0, so the first reason is checked before any tap.
     */
    private int selectedPosition = 0;

    public ReportAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public ReportViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report, parent, false);
        return new ReportViewHolder(view);
    }

    public void bindItemViewHolder(ReportViewHolder holder, int position) {
        holder.itemReportName.setText(items[position]);
        // Each bind sets the box explicitly, so a recycled holder never keeps an old checked
        // state.
        if (selectedPosition == position) {
            holder.itemReportCb.setChecked(true);
        } else {
            holder.itemReportCb.setChecked(false);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_report_name)
        public TextView itemReportName;
        @BindView(R.id.item_report_cb)
        public CheckBox itemReportCb;

        public ReportViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) during an update, and
            // then no row matches and none is checked. The full refresh that follows rebinds both
            // the old and new selected rows.
            selectedPosition = getAdapterPosition();
            notifyDataSetChanged();
        }
    }
}
