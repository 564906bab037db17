/*
 * Binds a chat-message row. Seven views are looked up by id into the holder's fields, and the
 * mContent view gets a debounced click listener that forwards to the holder's OnClick. unbind
 * clears the fields, removes that listener and drops both references; a second call throws
 * IllegalStateException.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class LiveChatMsgAdapter$MessageListViewHolder_ViewBinding<T extends LiveChatMsgAdapter.MessageListViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener installed on it.
     */
    private View contentView;

    public LiveChatMsgAdapter$MessageListViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_mes_photo, "field 'imgPhoto'", SimpleDraweeView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_mes_nickname, "field 'tvNickname'", TextView.class);
        target.imgSex = Utils.findRequiredViewAsType(source, R.id.item_sex_img, "field 'imgSex'", ImageView.class);
        // This view is looked up as an ImageView, so the holder field's type must accept one.
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.item_tv_rank, "field 'tvRank'", ImageView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvUnreadMes = Utils.findRequiredViewAsType(source, R.id.tv_unread_mes, "field 'tvUnreadMes'", TextView.class);
        // findRequiredView only checks that the id exists. The message names the method the view
        // is wired to.
        contentView = Utils.findRequiredView(source, R.id.mContent, "method 'OnClick'");
        // The listener is created with the final target parameter, so it keeps a reference to the
        // holder until it is removed in unbind.
        contentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgPhoto = null;
        target.tvNickname = null;
        target.imgSex = null;
        target.tvRank = null;
        target.tvMessage = null;
        target.tvMessageTime = null;
        target.tvUnreadMes = null;

        // Removing the listener also drops the anonymous class's reference to target.
        contentView.setOnClickListener(null);
        contentView = null;

        this.target = null;
    }
}
