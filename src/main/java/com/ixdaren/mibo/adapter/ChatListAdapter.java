/*
 * Shows a chat history in which each message is laid out as mine or someone else's, depending on
 * whether its sender id equals the stored current user's id. Binding decides whether to show a
 * time header, loads the avatar, then shows either text or a gift image with a sent/received
 * caption based on the message's pid. It also toggles the unsent marker and attaches the shared
 * click listener. getItemViewType and bindChatListViewHolder both read the current user from
 * PreferencesUtil, so that user must be available whenever rows are laid out.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.holder.ChatListViewHolder;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.util.DateTimeTools;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.util.Date;
import java.util.List;

/**
 * 聊天记录适配器
 */
public class ChatListAdapter extends RecyclerView.Adapter {


    private OnItemClickListener onItemClickListener = null;
    private Context context;
    private List<MessageBean> messages;
    /**
     * These view type values are what getItemViewType returns and what createChatListViewHolder
     * uses to pick a layout: 0 for own messages, 1 for others.
     */
    private static int viewTypeMyself = 0;
    private static int viewTypeOthers = 1;
    private LayoutInflater inflater;

    public ChatListAdapter(Context context, List<MessageBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatListViewHolder(parent, viewType);
    }

    public ChatListViewHolder createChatListViewHolder(ViewGroup parent, int viewType) {
        // The inflater is fetched again on every create. It is only used inside this method, which
        // is why the field is not initialised in the constructor.
        inflater = LayoutInflater.from(context);
        View view;
        if (viewType == viewTypeMyself) {
            view = inflater.inflate(R.layout.item_chat_list_myself, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_chat_list_others, parent, false);
        }
        ChatListViewHolder viewHolder = new ChatListViewHolder(view);

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Comparing ids with TextUtils.equals tolerates a null id on either side. Two null ids
        // count as equal and would give the "myself" layout.
        if (TextUtils.equals(messages.get(position).getUser_id(), PreferencesUtil.getInstance().getUser().getId())) {
            return viewTypeMyself;
        } else {
            return viewTypeOthers;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChatListViewHolder((ChatListViewHolder) holder, position);
    }

    public void bindChatListViewHolder(ChatListViewHolder holder, int position) {

        //显示时间
        Date date = new Date(messages.get(position).getTime());
        // The header is hidden when this message is less than 1,200,000 ms (20 minutes) after the
        // previous one. For example, if the previous message was at 10:00, one at 10:15 hides it
        // and one at 10:25 shows it. The first row always shows it.
        if ((position > 0)
                && ((messages.get(position).getTime() - messages.get(position - 1).getTime())
                < 1000 * 20 * 60)) {
            holder.tvChatTime.setVisibility(View.GONE);
        } else {
            holder.tvChatTime.setVisibility(View.VISIBLE);
            holder.tvChatTime.setText(DateTimeTools.formatDate(date, "MM-dd HH:mm"));
        }
        //加载图片
        if (!TextUtils.isEmpty(messages.get(position).getAvatar()))
            holder.imgChatPhoto.setImageURI(messages.get(position).getAvatar());
        else
            holder.imgChatPhoto.setImageURI("");

        // pid "110" is a plain text message: the content text is shown and both gift views are
        // hidden. Pids other than "110" and "103" change none of these views, so they keep the
        // visibility from the holder's previous bind.
        if (TextUtils.equals("110", messages.get(position).getPid())) {
            holder.tvChatContent.setVisibility(View.VISIBLE);
            holder.imgGift.setVisibility(View.GONE);
            holder.tvGiftName.setVisibility(View.GONE);
            holder.tvChatContent.setText(messages.get(position).getContent());
        }
        //显示礼物
        if (TextUtils.equals("103", messages.get(position).getPid())
                && (messages.get(position).getExtra() !=null) ){
            // A gift message with no thumbnail URL falls back to the plain text layout in the else
            // branch.
            if (!TextUtils.isEmpty(
                    messages.get(position).getExtra().getGift_thumb_url())) {
                holder.tvChatContent.setVisibility(View.GONE);
                holder.imgGift.setVisibility(View.VISIBLE);
                holder.tvGiftName.setVisibility(View.VISIBLE);
                holder.imgGift.setImageURI(
                        messages.get(position).getExtra().getGift_thumb_url());
                // The caption prefix depends on whether the current user sent the gift, using the
                // same id comparison as getItemViewType.
                if (TextUtils.equals(messages.get(position).getUser_id(),
                        PreferencesUtil.getInstance().getUser().getId())){
                    holder.tvGiftName.setText("送出了"
                            +messages.get(position).getContent());
                }else{
                    holder.tvGiftName.setText("收到了"
                            +messages.get(position).getContent());
                }
            } else {
                holder.tvChatContent.setVisibility(View.VISIBLE);
                holder.imgGift.setVisibility(View.GONE);
                holder.tvGiftName.setVisibility(View.GONE);
                holder.tvChatContent.setText(messages.get(position).getContent());
            }
        }

        // Logs the sent flag for every bound row.
        Logger.log(messages.get(position).isSent()+"");
        //是否发送成功
        if (messages.get(position).isSent()){
            holder.imgUnsent.setVisibility(View.VISIBLE);
        }else{
            holder.imgUnsent.setVisibility(View.GONE);
        }


        // The listener is attached only at bind time, so it reaches existing rows only as they are
        // rebound.
        if (onItemClickListener != null) {
            holder.setOnItemClickListener(onItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
