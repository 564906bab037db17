/*
 * Lists the candidates for the banker choice. Each row shows its 1-based position, the nickname,
 * the coin amount scaled down by 10,000, and a check box. The box's label and background reflect
 * whether that row's user is the current banker, and its checked state reflects whether that user
 * is selectedUserId. Clicking a box sets or clears selectedUserId and rebinds every row, so at
 * most one row appears checked. setBankerId likewise rebinds everything so the banker label moves.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.util.Logger;

import java.util.List;

/**
 * 请选择庄家界面列表适配器
 */

public class ChoiceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MessageBean> messages;
    private String moneyFormat;

    /**
     * Returns "" when no row is selected, never null, because the constructor and the uncheck path
     * both store "".
     */
    public String getSelectedUserId() {
        return selectedUserId;
    }

    String selectedUserId;

    public ChoiceAdapter(Context context, List<MessageBean> messages) {
        this.context = context;
        this.messages = messages;
        // The money format is read once from resources. It must contain one float placeholder for
        // String.format.
        selectedUserId = "";
        moneyFormat = context.getResources().getString(R.string.choice_money);
    }

    /**
     * bankerId stays null until setBankerId is called. Before that, no row with a non-null user id
     * gets the banker label.
     */
    private String bankerId;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChoiceViewHolder(parent, viewType);
    }

    public ChoiceViewholder createChoiceViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_choice_banker, parent, false);
        ChoiceViewholder viewHolder = new ChoiceViewholder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChoiceViewHolder((ChoiceViewholder) holder, position);
    }

    public void bindChoiceViewHolder(final ChoiceViewholder viewholder, int position) {
        final MessageBean messageBean = messages.get(position);

        viewholder.itemChoicePos.setText(String.valueOf(position + 1) + ".");
        // coin_num is parsed as a long and divided by 10000f: "125000" becomes 12.5. A null or
        // non-numeric value throws NumberFormatException, and very large counts lose precision as
        // a float.
        float money = Long.parseLong(messageBean.getCoin_num()) / 10000f;
        // The formatted string is parsed as HTML, so markup in the format resource styles the
        // amount.
        viewholder.itemChoiceMoney.setText(Html.fromHtml(String.format(moneyFormat, money)));
        if (TextUtils.equals(bankerId, messageBean.getUser_id())) {
            viewholder.itemChoiceCheck.setText("下庄");
            viewholder.itemChoiceCheck.setBackgroundResource(R.drawable.slt_choice_true);
        } else {
            viewholder.itemChoiceCheck.setText("上庄");
            viewholder.itemChoiceCheck.setBackgroundResource(R.drawable.slt_choice_normal);
        }
        Logger.log("messageBean.getUser_id():" + messageBean.getUser_id() + " check_id=" + selectedUserId);
        // The checked state is set on every bind because holders are recycled and would otherwise
        // keep the previous row's state.
        if (TextUtils.equals(selectedUserId, messageBean.getUser_id())) {
            Logger.log("相等");
            viewholder.itemChoiceCheck.setChecked(true);
        } else {
            Logger.log("不相等");
            viewholder.itemChoiceCheck.setChecked(false);
        }
        viewholder.itemChoiceName.setText(messageBean.getNick_name());

        // 监听CheckBox的点击，切换选中的庄家
        viewholder.itemChoiceCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CompoundButton toggles before calling the click listener, so isChecked here
                // already reflects the user's new choice.
                boolean check = viewholder.itemChoiceCheck.isChecked();

                Logger.log("点击前选中:" + check);

                if (check) {
                    selectedUserId = messageBean.getUser_id();
                } else {
                    selectedUserId = "";
                }
                // Rebinding every row is what unchecks the previously selected row, because
                // checked state is derived only from selectedUserId.
                notifyDataSetChanged();

            }
        });

    }

    /**
     * A full refresh is needed because both the old and the new banker rows change label and
     * background.
     */
    public void setBankerId(String bankerId) {
        this.bankerId = bankerId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * The holder is a non-static inner class, so it is created only through an adapter instance,
     * as createChoiceViewHolder does.
     */
    public class ChoiceViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_choice_pos)
        TextView itemChoicePos;
        @BindView(R.id.item_choice_name)
        TextView itemChoiceName;
        @BindView(R.id.item_choice_money)
        TextView itemChoiceMoney;
        @BindView(R.id.item_choice_check)
        CheckBox itemChoiceCheck;

        public ChoiceViewholder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from the item view. They are null until
            // this call returns.
            ButterKnife.bind(this, itemView);
        }

    }

}
