/*
 * Lists system messages from MessageBean entries. Each row shows the content and the message time
 * formatted as MM-dd HH:mm. A divider and a look view appear only when the message carries extra
 * data. The click callback type comes from SysMsgListHolder and is handed to each holder during
 * binding once setOnItemClickCallback has been called.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.holder.SysMsgListHolder;
import com.ixdaren.mibo.util.DateTimeTools;

import java.util.Date;
import java.util.List;

public class SysMsgListAdapter extends RecyclerView.Adapter<SysMsgListHolder> {

    private SysMsgListHolder.OnItemClickCallback clickCallback = null;
    private List<MessageBean> messages;
    private Context context;

    public SysMsgListAdapter(Context context, List<MessageBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public SysMsgListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SysMsgListHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public SysMsgListHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sys_msg_list, parent, false);
        return new SysMsgListHolder(view);
    }

    public void bindItemViewHolder(SysMsgListHolder holder, int position) {
        MessageBean bean = messages.get(position);
        holder.tvSysMsgContent.setText(bean.getContent());
        // getTime must be epoch milliseconds, because Date(long) reads it that way. A value in
        // seconds would show a date near 1970.
        final Date date = new Date(bean.getTime());
        holder.tvMsgTime.setText(DateTimeTools.formatDate(date,"MM-dd HH:mm"));

        // Both views are set in both branches, so a recycled holder matches the current message.
        if (bean.getExtra() != null) {
            holder.lineView.setVisibility(View.VISIBLE);
            holder.lookView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
            holder.lookView.setVisibility(View.GONE);
        }

        if (clickCallback != null) {
            holder.setOnItemClickCallback(clickCallback);
        }
    }

    public void setOnItemClickCallback(SysMsgListHolder.OnItemClickCallback callback) {
        clickCallback = callback;
    }
}
