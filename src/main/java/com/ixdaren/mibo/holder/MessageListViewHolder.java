/*
 * RecyclerView row holder for a message entry with a SwipeMenuLayout field, binding its own views
 * in the constructor. Taps on the content area and on the delete text go through OnClick to an
 * OnItemClickCallback, which is set after construction. Each callback receives the row's adapter
 * position.
 */
package com.ixdaren.mibo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.widget.SwipeMenuLayout;

public class MessageListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_photo_img)
    public SimpleDraweeView imgPhoto;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.item_sex_img)
    public ImageView imgSex;
    @BindView(R.id.item_tv_rank)
    public ImageView tvRank;
    @BindView(R.id.item_tv_message)
    public TextView tvMessage;
    @BindView(R.id.item_tv_message_time)
    public TextView tvMessageTime;
    @BindView(R.id.item_tv_unread_message)
    public TextView tvUnreadMes;
    @BindView(R.id.mSwipeMenuLayout)
    public SwipeMenuLayout mSwipeMenuLayout;
    private OnItemClickCallback onItemClickCallback;


    public MessageListViewHolder(View view) {
        super(view);
        // Until this line runs, every bound field is null.
        ButterKnife.bind(this, view);
    }

    /**
     * May be called at any time; taps that arrive before a callback is set, or after it is set to
     * null, are logged and otherwise ignored.
     */
    public void setOnItemClickCallback(OnItemClickCallback onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    /**
     * Implemented by the list owner; both methods receive the adapter position, which is
     * NO_POSITION (-1) when the row is not bound.
     */
    public  interface  OnItemClickCallback{  //点击事件回调接口
        void onContentClick(View view, int position);
        void onDeleteClick(int position);
    }

    @OnClick({R.id.mContent, R.id.item_delete_txt})
    public void OnClick(View view){  //点击监听
        // Logs every tap before dispatch, including taps that have no callback to receive them.
        Logger.log("点击事件");
        switch (view.getId()) {
            case R.id.mContent : {  //点击内容项
                if (onItemClickCallback != null) {
                    onItemClickCallback.onContentClick(view, getAdapterPosition());
                }
                break;
            }
            case R.id.item_delete_txt : { //删除
                if (onItemClickCallback != null) {
                    onItemClickCallback.onDeleteClick(getAdapterPosition());
                }
                break;
            }
        }

    }
}
