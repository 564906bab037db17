/*
 * Adapts a list of time strings to recycler rows through the HeaderAdapterImpl hooks. The header
 * hook wraps getHeaderView() in a holder of type 0, the item hook inflates a row layout into a
 * holder of type 1, and item binding writes only the time text of each row. The other twelve bound
 * views of a row are never written here, so they keep whatever the layout or an earlier bind left
 * in them.
 */
package com.ixdaren.mibo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LivelistAdapter extends HeaderAdapterImpl {
    private List<String> times = new ArrayList<>();


    @Override
    protected HeaderHolderImpl createHeaderHolder(ViewGroup parent) {
        return createHeaderViewHolder(parent);
    }

    @Override
    protected HeaderHolderImpl createItemHolder(ViewGroup parent) {
        return createItemViewHolder(parent);
    }

    @Override
    protected void bindItemHolder(HeaderHolderImpl holder, int position) {
        // The cast holds because createItemHolder only produces LiveViewHolder instances; a holder
        // of any other class arriving here would throw ClassCastException.
        bindViewHolder((LiveViewHolder) holder, position);
    }

    @Override
    protected int getDataCount() {
        // times starts empty; no code in this class sets it.
        return times.size();
    }

    @Override
    protected int getHeaderCount() {
        // The value returned is a layout resource id, and createItemViewHolder inflates that id as
        // the row layout.
        return R.layout.item_live_list;
    }



    protected LiveViewHolder createHeaderViewHolder(ViewGroup parent) {
        // view type 0: header
        return new LiveViewHolder(getHeaderView(), 0);
    }

    protected LiveViewHolder createItemViewHolder(ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params; the recycler attaches the
        // row view itself.
        View itemLayout = LayoutInflater.from(getContext()).inflate(getHeaderCount(), parent, false);
        // view type 1: list item
        return new LiveViewHolder(itemLayout, 1);
    }

    protected void bindViewHolder(LiveViewHolder holder, int position) {
        // position indexes times directly, so any index at or past times.size() throws
        // IndexOutOfBoundsException.
        holder.itemLivelistTime.setText(times.get(position));
    }

    /**
     * Fields are package-private so LivelistAdapter$LiveViewHolder_ViewBinding can assign and
     * clear them directly; mType passes the 0 (header) or 1 (item) value on to HeaderHolderImpl.
     */
    public class LiveViewHolder extends HeaderHolderImpl {


        @BindView(R.id.item_livelist_head)
        SimpleDraweeView itemLivelistHead;
        @BindView(R.id.item_livelist_name)
        TextView itemLivelistName;
        @BindView(R.id.item_livelist_location)
        TextView itemLivelistLocation;
        @BindView(R.id.item_livelist_type)
        ImageView itemLivelistType;
        @BindView(R.id.item_livelist_play_number)
        TextView itemLivelistPlayNumber;
        @BindView(R.id.item_livelist_img)
        SimpleDraweeView itemLivelistImg;
        @BindView(R.id.item_livelist_diam)
        TextView itemLivelistDiam;
        @BindView(R.id.item_livelist_ticket_layout)
        LinearLayout itemLivelistTicketLayout;
        @BindView(R.id.item_livelist_pay)
        TextView itemLivelistPay;
        @BindView(R.id.item_livelist_note)
        TextView itemLivelistNote;
        @BindView(R.id.item_livelist_time)
        TextView itemLivelistTime;
        @BindView(R.id.item_livelist_pople)
        TextView itemLivelistPople;
        @BindView(R.id.item_livelist_sex)
        ImageView itemLivelistSex;

        public LiveViewHolder(View itemView, int mType) {
            super(itemView, mType);
        }
    }

}
