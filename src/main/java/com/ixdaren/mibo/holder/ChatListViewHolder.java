/*
 * Row holder for a chat entry with time, photo, content, unsent marker, gift image and gift name;
 * taps on the photo go to this holder's own click handling.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseViewHolder;

public class ChatListViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_chat_time)
    public TextView tvChatTime;
    @BindView(R.id.img_chat_photo)
    public SimpleDraweeView imgChatPhoto;
    @BindView(R.id.tv_chat_content)
    public TextView tvChatContent;
    @BindView(R.id.img_unsend)
    public ImageView imgUnsent;
    @BindView(R.id.img_gift)
    public SimpleDraweeView imgGift;
    @BindView(R.id.tv_gift_name)
    public TextView tvGiftName;

    public ChatListViewHolder(View view) {
        super(view);

        // Relies on imgChatPhoto being bound by the time super returns; a null field would throw
        // here.
        imgChatPhoto.setOnClickListener(this);
    }
}
