package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.MessageInfoBean;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.thirdparty.huanxin.HXMessageHelper;
import com.ixdaren.mibo.util.DateTimeTools;
import com.ixdaren.mibo.util.LevelHelper;
import com.ixdaren.mibo.util.Logger;

import java.util.Date;
import java.util.List;

/**
 * Conversation list. Each row shows the avatar, sex, level, last message, time and unread badge of
 * one chat.
 */
public class LiveChatMsgAdapter extends RecyclerView.Adapter<LiveChatMsgAdapter.MessageListViewHolder> {
    private Context context;
    private OnItemClickCallback callback;
    private List<MessageInfoBean> messages;

    public LiveChatMsgAdapter(Context context, List<MessageInfoBean> messages) {
        this.context = context;
        this.messages = messages;
        // levelHelper is set before any row is bound, and every bind relies on it.
        levelHelper = HejuApplication.getInstance().getAppComponent().getLevelHelper();
    }

    @Override
    public MessageListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_live_chat_list, parent, false);
        return new MessageListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageListViewHolder holder, int position) {
        MessageInfoBean info = messages.get(position);
        // A missing avatar clears the recycled holder's previous image.
        if(!TextUtils.isEmpty(info.getAvatar())){
            holder.imgPhoto.setImageURI(info.getAvatar());
        }else {
            holder.imgPhoto.setImageURI("");
        }
        holder.tvNickname.setText(info.getNick_name());
        // "2" is female, "1" is male, and anything else, null included, shows the unknown icon.
        if(TextUtils.equals(info.getSex(),"2")){
            holder.imgSex.setImageResource(R.mipmap.ic_wuman);
        }else if(TextUtils.equals(info.getSex(),"1")){
            holder.imgSex.setImageResource(R.mipmap.ic_man);
        }else{
            holder.imgSex.setImageResource(R.mipmap.ic_sex_unknown);
        }
        levelHelper.setLevelIcon(holder.tvRank,info.getLevel());
        holder.tvMessage.setText(info.getLastContent());
        // Date reads getTime as milliseconds since the epoch, and the result is shown as month-day
        // hour:minute.
        Date date = new Date(info.getTime());
        holder.tvMessageTime.setText(DateTimeTools.formatDate(date, "MM-dd HH:mm"));
        // The badge is hidden at 0 and capped at "99+": 150 unread shows "99+", while 42 shows
        // "42".
        int unreadMes = HXMessageHelper.getInstance().getUnreadCount(info.getHxUsername());
        if(unreadMes == 0){
            holder.tvUnreadMes.setVisibility(View.GONE);
        }else if(unreadMes > 99){
            holder.tvUnreadMes.setVisibility(View.VISIBLE);
            holder.tvUnreadMes.setText("99+");
        }else{
            holder.tvUnreadMes.setVisibility(View.VISIBLE);
            holder.tvUnreadMes.setText(String.valueOf(unreadMes));
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    private OnItemClickListener itemClickListener = null;

    private LevelHelper levelHelper;

    public void setOnItemClickCallback(OnItemClickCallback callback){
        this.callback = callback;
    }

    public class MessageListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_mes_photo)
        public SimpleDraweeView imgPhoto;
        @BindView(R.id.tv_mes_nickname)
        public TextView tvNickname;
        @BindView(R.id.item_sex_img)
        public ImageView imgSex;
        @BindView(R.id.item_tv_rank)
        public ImageView tvRank;
        @BindView(R.id.tv_message)
        public TextView tvMessage;
        @BindView(R.id.tv_message_time)
        public TextView tvMessageTime;
        @BindView(R.id.tv_unread_mes)
        public TextView tvUnreadMes;

        public MessageListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Only taps on R.id.mContent are forwarded, and only while a callback is set. Nothing else
         * in the row reacts.
         */
        @OnClick({
                 R.id.mContent})
        public void OnClick(View v){
            Logger.log("点击事件");
            switch (v.getId()){
                case R.id.mContent:
                   if(callback != null){
                       callback.onItemClick(v,getAdapterPosition());
                   }
                   break;
            }
        }
    }

    /**
     * Receives the clicked view and the holder's position at the moment of the tap.
     */
    public interface OnItemClickCallback{
        void onItemClick(View v, int position);
    }
}
