/*
 * Assigns ChatListViewHolder's six view fields from the row view and nulls them on unbind, without
 * touching any click listeners, since the holder sets the photo listener itself. Both
 * SimpleDraweeView fields must have that type in the layout, or the lookup throws.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class ChatListViewHolder_ViewBinding<T extends ChatListViewHolder> implements Unbinder {
    protected T target;

    public ChatListViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.tvChatTime = Utils.findRequiredViewAsType(view, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
        target.imgChatPhoto = Utils.findRequiredViewAsType(view, R.id.img_chat_photo, "field 'imgChatPhoto'", SimpleDraweeView.class);
        target.tvChatContent = Utils.findRequiredViewAsType(view, R.id.tv_chat_content, "field 'tvChatContent'", TextView.class);
        target.imgUnsent = Utils.findRequiredViewAsType(view, R.id.img_unsend, "field 'imgUnsent'", ImageView.class);
        target.imgGift = Utils.findRequiredViewAsType(view, R.id.img_gift, "field 'imgGift'", SimpleDraweeView.class);
        target.tvGiftName = Utils.findRequiredViewAsType(view, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind is single-use: this check rejects a repeat call after the fields have been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvChatTime = null;
        target.imgChatPhoto = null;
        target.tvChatContent = null;
        target.imgUnsent = null;
        target.imgGift = null;
        target.tvGiftName = null;

        // Clearing the target last makes any later unbind call throw.
        this.target = null;
    }
}
