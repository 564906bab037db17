/*
 * RecyclerView row holder for a live-list entry that binds its own views in the constructor. Taps
 * on four views are forwarded to an OnLiveListClickListener together with the row's adapter
 * position. The listener is fixed at construction and may be null, in which case taps are ignored.
 * Clicks reach onClick through LiveListViewHolder_ViewBinding, which ButterKnife.bind uses to
 * attach debounced listeners.
 */
package com.ixdaren.mibo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.listener.OnLiveListClickListener;

public class LiveListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_livelist_head)
    public SimpleDraweeView itemLivelistHead;
    @BindView(R.id.item_livelist_name)
    public TextView itemLivelistName;
    @BindView(R.id.item_livelist_sex)
    public ImageView itemLivelistSex;
    @BindView(R.id.item_livelist_location)
    public TextView itemLivelistLocation;
    @BindView(R.id.item_livelist_type)
    public ImageView itemLivelistType;
    @BindView(R.id.item_livelist_play_number)
    public TextView itemLivelistPlayNumber;
    @BindView(R.id.item_livelist_img)
    public SimpleDraweeView itemLivelistImg;
    @BindView(R.id.item_livelist_diam)
    public TextView itemLivelistDiam;
    @BindView(R.id.item_livelist_pay)
    public TextView itemLivelistPay;
    @BindView(R.id.item_livelist_note)
    public TextView itemLivelistNote;
    @BindView(R.id.item_livelist_time)
    public TextView itemLivelistTime;
    @BindView(R.id.item_livelist_pople)
    public TextView itemLivelistPople;
    @BindView(R.id.item_livelist_ticket_layout)
    public LinearLayout itemLivelistTicketLayout;


    private OnLiveListClickListener listener;

    public LiveListViewHolder(View itemView, OnLiveListClickListener listener) {
        super(itemView);
        this.listener = listener;
        // Populates the @BindView fields and attaches the click listeners; until this call every
        // view field is null.
        ButterKnife.bind(this, itemView);
    }

    @OnClick({R.id.item_livelist_head, R.id.item_livelist_img, R.id.item_livelist_share, R.id.item_livelist_pay})
    public void onClick(View view) {
        // Maps each view id to a listener call: the head goes to onLiveItemClick, the image to
        // onLiveShare, the share view to onLiveViewClick (with the view), and pay to onLiveFollow.
        // Any other id does nothing.
        switch (view.getId()) {
            case R.id.item_livelist_head:
                if (listener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is not
                    // bound to the adapter, and that value is passed on unchecked.
                    listener.onLiveItemClick(getAdapterPosition());
                }
                break;
            case R.id.item_livelist_img:
                if (listener != null) {
                    listener.onLiveShare(getAdapterPosition());
                }
                break;
            case R.id.item_livelist_share:
                if (listener != null) {
                    listener.onLiveViewClick(view, getAdapterPosition());
                }
                break;
            case R.id.item_livelist_pay:
                if (listener != null) {
                    listener.onLiveFollow(getAdapterPosition());
                }
                break;
        }
    }
}
