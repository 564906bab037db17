/*
 * Feeds a RecyclerView with one header row followed by one row per LiveListBean. Position 0 always
 * has view type 1 and inflates live_header_view into a BannerViewHolder. Every later position has
 * type 2, inflates item_live_list into a NormalViewHolder and reads liveList at position - 1.
 * onBindViewHolder hands the header the item-click listener and fills each row from its bean,
 * choosing icons, labels and visibility from the ticket price, purchase flag, status and gid
 * strings. Listeners are stored on the adapter and pushed into holders on every bind, so setting
 * one takes effect as rows are rebound.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.BannerBean;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.listener.OnLiveListClickListener;

import java.util.ArrayList;
import java.util.List;

public class GameLiveRefreshAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so a fresh adapter shows just the header; getItemCount dereferences it, so it
     * must stay non-null.
     */
    private List<LiveListBean> liveList;
    private OnLiveListClickListener liveListClickListener;
    /**
     * Public and also settable via setOnItemClickListener; it is copied into the header holder on
     * each bind.
     */
    public OnItemClickListener onItemClickListener;

    public GameLiveRefreshAdapter(Context context) {
        this.context = context;
        liveList = new ArrayList<>();
    }

    /**
     * The banner list is not read; the call only forces a full rebind, which re-pushes
     * onItemClickListener into the header.
     */
    public void setBanners(List<BannerBean> bannerList) {
        notifyDataSetChanged();
    }

    public void setLiveList(List<LiveListBean> liveList) {
        // The caller's list is kept by reference, so later changes to it show up on the next bind
        // even without another call here.
        this.liveList = liveList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.live_header_view, parent, false);
                holder = new BannerViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_live_list, parent, false);
                holder = new NormalViewHolder(view);
                break;
            // getItemViewType only produces types 1 and 2, so any other value is treated as an
            // error.
            default:
                throw new NullPointerException("无此布局");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from position; it matches the holder's type because
        // getItemViewType depends on position alone.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 1:
                bindBanner((BannerViewHolder) holder);
                break;
            case 2:
                bindNormal((NormalViewHolder) holder, position);
                break;
        }
    }

    private void bindBanner(BannerViewHolder holder) {
        holder.setListener(onItemClickListener);
    }

    private void bindNormal(NormalViewHolder holder, int position) {
        holder.setListener(liveListClickListener);
        // position 0 is the header, so list items are shifted by one
        LiveListBean liveListBean = liveList.get(position - 1);
        // With no avatar URL the head image is left as it was, which on a recycled holder is the
        // previous row's avatar.
        if (!TextUtils.isEmpty(liveListBean.getAnchor_avatar())) {
            holder.itemLivelistHead.setImageURI(Uri.parse(liveListBean.getAnchor_avatar()));
        }
        holder.itemLivelistName.setText(liveListBean.getAnchor_name());
        int resId;
        // Sex codes: "1" picks ic_man, "2" picks ic_wuman, and any other value, empty or null
        // picks ic_sex_unknown.
        if (!TextUtils.isEmpty(liveListBean.getAnchor_sex())) {
            if (TextUtils.equals("1", liveListBean.getAnchor_sex())) {
                resId = R.mipmap.ic_man;
            } else if (TextUtils.equals("2", liveListBean.getAnchor_sex())) {
                resId = R.mipmap.ic_wuman;
            } else {
                resId = R.mipmap.ic_sex_unknown;
            }
        } else {
            resId = R.mipmap.ic_sex_unknown;
        }
        holder.itemLivelistSex.setImageResource(resId);
        holder.itemLivelistPlayNumber.setText(String.valueOf(liveListBean.getPlaying_num()));
        holder.itemLivelistDiam.setText(liveListBean.getTicket_price());
        holder.itemLivelistPople.setText("已售" + liveListBean.getTicket_sale() + "人");
        holder.itemLivelistTime.setText(liveListBean.getCreate_time());
        holder.itemLivelistImg.setImageURI(Uri.parse(liveListBean.getCover_url()));
        holder.itemLivelistNote.setText(liveListBean.getLive_name());
        if (!TextUtils.isEmpty(liveListBean.getLocation())) {
            holder.itemLivelistLocation.setText(liveListBean.getLocation());
        } else {
            // Rows without a location show a fixed placeholder text instead of an empty field.
            holder.itemLivelistLocation.setText("火星");
        }
        // Only the exact string "0" counts as free. In that case the ticket layout is hidden and
        // the pay button reads free. A price such as "0.00" falls through to the purchased or buy
        // branches, which both show the ticket layout.
        if (TextUtils.equals(liveListBean.getTicket_price(), "0")) {
            holder.itemLivelistTicketLayout.setVisibility(View.GONE);
            holder.itemLivelistPay.setText("免费");
            holder.itemLivelistPay.setBackgroundResource(R.drawable.btn_pay);
        } else if (liveListBean.isIs_pay()) {
            // isIs_pay only matters for priced rows; it switches the button to the purchased label
            // and the btn_is_pay background.
            holder.itemLivelistTicketLayout.setVisibility(View.VISIBLE);
            holder.itemLivelistPay.setText("已购买");
            holder.itemLivelistPay.setBackgroundResource(R.drawable.btn_is_pay);
        } else {
            holder.itemLivelistTicketLayout.setVisibility(View.VISIBLE);
            holder.itemLivelistPay.setText("购买");
            holder.itemLivelistPay.setBackgroundResource(R.drawable.btn_pay);
        }
        // Status "2" picks a game icon by gid "0", "1" or "2"; any other gid leaves the previous
        // icon. gid must be non-null here because a String switch on null throws. Every other
        // status shows ic_notice.
        if (TextUtils.equals("2", liveListBean.getStatus())) {
            switch (liveListBean.getGid()) {
                case "0":
                    holder.itemLivelistType.setImageResource(R.mipmap.ic_poker);
                    break;
                case "1":
                    holder.itemLivelistType.setImageResource(R.mipmap.ic_psz);
                    break;
                case "2":
                    holder.itemLivelistType.setImageResource(R.mipmap.ic_dnn);
                    break;
            }
        } else {
            holder.itemLivelistType.setImageResource(R.mipmap.ic_notice);
        }

        // Status "1" replaces the player count with a starting-soon text at 16sp and hides the
        // play label with INVISIBLE, which keeps its space. Any other status restores the count at
        // 23sp and shows the label. Both branches set text, size and visibility, so a recycled row
        // never keeps the other state.
        if (TextUtils.equals("1", liveListBean.getStatus())) {
            holder.itemLivelistPlayNumber.setText("即将开播...");
            holder.itemLivelistPlayNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.mPlayView.setText("");
            holder.mPlayView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemLivelistPlayNumber.setText(String.valueOf(liveListBean.getPlaying_num()));
            holder.itemLivelistPlayNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
            holder.mPlayView.setText("在玩");
            holder.mPlayView.setVisibility(View.VISIBLE);
        }
        // Again, status "2" with gid "0" to "2" sets a fixed label, and other gids keep the old
        // text. Rows with any other status show start_time.
        if (TextUtils.equals("2", liveListBean.getStatus())) {
            switch (liveListBean.getGid()) {
                case "0":
                    holder.tvStartSime.setText("直播中");
                    break;
                case "1":
                    holder.tvStartSime.setText("拼三张");
                    break;
                case "2":
                    holder.tvStartSime.setText("斗牛牛");
                    break;
            }
        } else {
            holder.tvStartSime.setText(liveListBean.getStart_time());
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: with three beans the count is 4, and positions 1 to 3 map
        // to liveList indices 0 to 2.
        return liveList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives 1 (header), and positions 1 and up give 2 (live row).
        return position == 0 ? 1 : 2;
    }

    public void setOnLiveListClickListener(OnLiveListClickListener liveListClickListener) {
        this.liveListClickListener = liveListClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.li_sign)
        public LinearLayout liSign;
        @BindView(R.id.li_draw)
        public LinearLayout liDraw;
        @BindView(R.id.li_home_task)
        public LinearLayout liHomeTask;
        @BindView(R.id.li_home_vip)
        public LinearLayout liHomeVip;
        public OnItemClickListener listener;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setListener(OnItemClickListener onItemClickListener) {
            this.listener = onItemClickListener;
        }

        @OnClick({R.id.li_sign, R.id.li_draw, R.id.li_home_task, R.id.li_home_vip})
        public void onClick(View view) {
            // Unlike the live rows, the raw adapter position is passed without subtracting one;
            // the listener is the one set in bindBanner.
            listener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * Holder for one live row. Clicks are forwarded with getAdapterPosition() - 1 so that indices match liveList.
     */
    static class NormalViewHolder extends RecyclerView.ViewHolder {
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
        /**
         * Package-private rather than public; the binding class in the same package still assigns
         * it.
         */
        @BindView(R.id.item_livelist_play)
        TextView mPlayView;
        @BindView(R.id.tv_start_time)
        TextView tvStartSime;
        /**
         * Set on every bind from the adapter's field and may be null, so each click branch checks
         * it first.
         */
        private OnLiveListClickListener listener;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_livelist_head, R.id.item_livelist_img, R.id.item_livelist_pay, R.id.item_livelist_share})
        public void onClick(View view) {
            // Mapping of view to callback: share goes to onLiveViewClick with the view, pay to
            // onLiveFollow, head to onLiveItemClick and the cover image to onLiveShare.
            switch (view.getId()) {
                case R.id.item_livelist_share:
                    if (listener != null) {
                        listener.onLiveViewClick(view, getAdapterPosition() - 1);
                    }
                    break;
                case R.id.item_livelist_pay:
                    if (listener != null) {
                        listener.onLiveFollow(getAdapterPosition() - 1);
                    }
                    break;
                case R.id.item_livelist_head:
                    if (listener != null) {
                        listener.onLiveItemClick(getAdapterPosition() - 1);
                    }
                    break;
                case R.id.item_livelist_img:
                    if (listener != null) {
                        listener.onLiveShare(getAdapterPosition() - 1);
                    }
                    break;
            }
        }

        public void setListener(OnLiveListClickListener listener) {
            this.listener = listener;
        }
    }
}
