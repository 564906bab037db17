/*
 * Shows a ranked list of bill entries, each row with its 1-based rank, a nickname and an amount
 * labelled as a win or a loss. The adapter starts empty. setData replaces the whole list and the
 * win/loss flag together, so every row uses the same label and colour.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.LiveBillBean;

import java.util.ArrayList;
import java.util.List;

public class LiveBillAdapter extends RecyclerView.Adapter<LiveBillAdapter.LiveBillViewHolder> {
    private Context context;
    private List<LiveBillBean.RankBean> rankList;

    /**
     * A single flag covers the whole list, not each row, and setData sets it.
     */
    private boolean loss = false; // false 代表赢了

    public LiveBillAdapter(Context context) {
        this.context = context;
        this.rankList = new ArrayList<>();
    }

    @Override
    public LiveBillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_live_bill, parent, false);
        return new LiveBillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveBillViewHolder holder, int position) {
        LiveBillBean.RankBean rankBean = rankList.get(position);
        // The rank comes from the position, so position 0 shows "1". rankList must therefore
        // already be in rank order.
        holder.itemLiveBillNum.setText(String.valueOf(position + 1));
        if(!loss){
            holder.itemLiveBillMoney.setTextColor(ContextCompat.getColor(context, R.color
                    .cl_FFCB40));
            // %1$s puts earn_num after the win label. The loss branch uses the same format with
            // the loss label and a different colour.
            holder.itemLiveBillMoney.setText(String.format("赢    %1$s",rankBean.getEarn_num()));
        }else{
            holder.itemLiveBillMoney.setTextColor(ContextCompat.getColor(context, R.color
                    .cl_5CFBEA));
            holder.itemLiveBillMoney.setText(String.format("输    %1$s",rankBean.getEarn_num()));
        }
        holder.itemLiveBillName.setText(rankBean.getNick_name());
    }

    @Override
    public int getItemCount() {
        return rankList.size();
    }

    public void setData(List<LiveBillBean.RankBean> rankList, boolean loss) {
        this.loss = loss;
        // Items are copied into the adapter's own list, so later changes to the list passed in do
        // not affect the display. A null list throws NullPointerException in the loop.
        this.rankList.clear();
        for (LiveBillBean.RankBean rankBean:rankList){
            this.rankList.add(rankBean);
        }
        notifyDataSetChanged();
    }

    public class LiveBillViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_live_bill_num)
        TextView itemLiveBillNum;
        @BindView(R.id.item_live_bill_name)
        TextView itemLiveBillName;
        @BindView(R.id.item_live_bill_money)
        TextView itemLiveBillMoney;
        public LiveBillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
