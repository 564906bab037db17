package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.MessageInfoBean;
import com.ixdaren.mibo.holder.MessageListViewHolder;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.thirdparty.huanxin.HXMessageHelper;
import com.ixdaren.mibo.util.DateTimeTools;
import com.ixdaren.mibo.util.LevelHelper;
import com.ixdaren.mibo.util.Logger;

import java.util.Date;
import java.util.List;

/**
 * Shows one conversation per row; swiping to delete removes it from the messages list passed in,
 * which the caller shares.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListViewHolder> {
    private Context context;
    List<MessageInfoBean> messages;
    OnItemClickListener itemClickListener = null;
    private LevelHelper levelHelper;


    public MessageListAdapter(Context context, List<MessageInfoBean> messages) {
        this.context = context;
        this.messages = messages;
        // The level helper comes from the application component, so the application must be set up
        // before this adapter is built.
        this.levelHelper = HejuApplication.getInstance().getAppComponent().getLevelHelper();
    }

    @Override
    public MessageListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(MessageListViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public MessageListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_list, parent, false);
        return new MessageListViewHolder(view);
    }

    public void bindItem(final MessageListViewHolder holder, int position) {
        final MessageInfoBean bean = messages.get(position);
        // An empty avatar clears the recycled row's previous image.
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            holder.imgPhoto.setImageURI(bean.getAvatar());
        } else {
            holder.imgPhoto.setImageURI("");
        }
        holder.tvNickname.setText(bean.getNick_name());
        //显示性别
        if(TextUtils.equals(bean.getSex(), "2")) {
            holder.imgSex.setImageResource(R.mipmap.ic_wuman);
        } else if(TextUtils.equals(bean.getSex(), "1")) {
            holder.imgSex.setImageResource(R.mipmap.ic_man);
        } else {
            holder.imgSex.setImageResource(R.mipmap.ic_sex_unknown);
        }
        //显示vip
        levelHelper.setLevelIcon(holder.tvRank,bean.getLevel());
        holder.tvMessage.setText(bean.getLastContent());

        // getTime is taken as epoch milliseconds.
        Date date = new Date(bean.getTime());
        holder.tvMessageTime.setText(DateTimeTools.formatDate(date, "MM-dd HH:mm"));

        //显示未读消息个数
        int unreadCount = HXMessageHelper.getInstance().getUnreadCount(bean.getHxUsername());
        // The badge is hidden at zero and capped, so 150 unread shows as "99+" and 42 shows as
        // "42".
        if (unreadCount == 0) {
            holder.tvUnreadMes.setVisibility(View.GONE);
        } else if (unreadCount > 99) {
            holder.tvUnreadMes.setVisibility(View.VISIBLE);
            holder.tvUnreadMes.setText("99+");
        } else {
            holder.tvUnreadMes.setVisibility(View.VISIBLE);
            holder.tvUnreadMes.setText(String.valueOf(unreadCount));
        }
        //删除会话
        holder.setOnItemClickCallback(new MessageListViewHolder.OnItemClickCallback() {
            @Override
            public void onDeleteClick(int position) {
                Logger.debug("size:"+"前"+  messages.size()+"");
                // The chat conversation is deleted before the local row is removed, using the bean
                // captured at bind time.
                HXMessageHelper.getInstance().deleteConversation(bean.getHxUsername());
                holder.mSwipeMenuLayout.quickClose();
                // Removes by the position the callback is given, which must still match this bean
                // after any earlier removal.
                messages.remove(position);
                notifyItemRemoved(position);
                Logger.debug("size:" +"后" + messages.size()+"");
            }

            @Override
            public void onContentClick(View view, int position) {
                // The swipe menu is closed before the click is passed on, even when no listener is
                // set.
                holder.mSwipeMenuLayout.quickClose();
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(view, position);
                }
            }

        });

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
