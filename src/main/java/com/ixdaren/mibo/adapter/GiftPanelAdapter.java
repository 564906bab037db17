/*
 * Shows gift cells, each with a name, a price beside a currency icon, a thumbnail, a combo badge
 * and a selection mark. Clicking a cell posts a GiftPanelEvent on the RxBus singleton carrying the
 * gift's id, price, combo flag and type flag. The subscriber built in the constructor handles
 * GiftPanelEvents: it stores the event's id in selectedId when that id belongs to this list, or
 * "-1" otherwise, and then rebinds every cell so only the matching one is highlighted. unsubscribe
 * stops that subscriber if it is still active.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.event.GiftPanelEvent;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;
import com.ixdaren.mibo.thirdparty.greedao.Gift;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.StringUtil;

import java.util.List;

public class GiftPanelAdapter extends RecyclerView.Adapter<GiftPanelAdapter.GiftPanelViewHolder>{
    private Context context;
    /**
     * The list is kept by reference, so the caller's later changes appear only after a notify
     * call.
     */
    List<Gift> gifts;

    /**
     * 选中的id为-1，表示未选中任何的礼物
     */
    String selectedId = "-1";

    public GiftPanelAdapter(Context context, List<Gift> gifts){
        this.context = context;
        this.gifts = gifts;
        registerSubscriber();
    }

    @Override
    public GiftPanelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_panel_img,parent,
                false);
        return new GiftPanelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftPanelViewHolder holder, int position) {
        Gift gift = gifts.get(position);
        holder.itemGiftPanelExp.setText(gift.getName());
        // Type "1" shows the diamond icon and the raw price string. Any other type, null included,
        // shows the coin icon and a formatted count.
        if(TextUtils.equals("1",gift.getType())){
            Drawable imgDrawable = ContextCompat.getDrawable(context.getApplicationContext(),R.mipmap.ic_zuanshi);
            // setCompoundDrawables draws nothing until bounds are set, so the bounds are set to
            // the drawable's minimum size first.
            imgDrawable.setBounds(0, 0, imgDrawable.getMinimumWidth(), imgDrawable.getMinimumHeight());
            holder.itemGiftPanelPrice.setCompoundDrawables(imgDrawable, null, null, null);
            holder.itemGiftPanelPrice.setText(gift.getPrice());
        }else{
            Drawable imgDrawable = ContextCompat.getDrawable(context.getApplicationContext(),R.mipmap.ic_micoin);
            imgDrawable.setBounds(0, 0, imgDrawable.getMinimumWidth(), imgDrawable.getMinimumHeight());
            holder.itemGiftPanelPrice.setCompoundDrawables(imgDrawable, null, null, null);
            // Long.parseLong throws NumberFormatException on a null, empty or non-numeric price,
            // so gifts of any type other than "1" need a whole-number price string.
            holder.itemGiftPanelPrice.setText(StringUtil.formatCountInteger(
                    Long.parseLong(gift.getPrice())));
        }
        holder.itemGiftPanelImg.setImageURI(Uri.parse(gift.getThumb_url()));
        if(TextUtils.equals("1",gift.getCombo())){ //是否连击
            holder.itemGiftPanelCombo.setVisibility(View.VISIBLE);
        }else{
            holder.itemGiftPanelCombo.setVisibility(View.GONE);
        }
        // Both branches set the check box and both text colours because holders are recycled.
        // Without the else, a reused view would keep an earlier cell's highlight.
        if(TextUtils.equals(selectedId,gift.getId())){
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.itemGiftPanelPrice.setTextColor(ContextCompat.getColor(context,R.color.cl_FF4081));
            holder.itemGiftPanelExp.setTextColor(ContextCompat.getColor(context,R.color.cl_FF4081));
        }else{
            holder.checkBox.setVisibility(View.GONE);
            holder.itemGiftPanelPrice.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.itemGiftPanelExp.setTextColor(ContextCompat.getColor(context,R.color.cl_BCBCBC));
        }
    }

    private RxbusSubscriber<GiftPanelEvent> subscriber;
    private void registerSubscriber(){
        subscriber = new RxbusSubscriber<GiftPanelEvent>() {
            @Override
            protected void onEvent(GiftPanelEvent event) {
                // An id is kept only if it belongs to this adapter's gifts. An event for an
                // unknown id clears the selection to "-1".
                boolean isFind = false;
                for (Gift gift : gifts){
                    if(TextUtils.equals(event.getGiftId(),gift.getId())){
                        isFind = true;
                        break;
                    }
                }
                if(isFind){
                   selectedId = event.getGiftId();
                }else{
                    selectedId = "-1";
                }
                // Rebinding every cell updates both the previously selected cell and the newly
                // selected one.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Does nothing when no subscriber exists or it is already unsubscribed.
     */
    public void unsubscribe(){
        if(subscriber != null && !subscriber.isUnsubscribed()){
            subscriber.unsubscribe();
        }
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    public class GiftPanelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.item_gift_panel_img)
        SimpleDraweeView itemGiftPanelImg;
        @BindView(R.id.item_gift_panel_price)
        TextView itemGiftPanelPrice;
        @BindView(R.id.item_gift_panel_exp)
        TextView itemGiftPanelExp;
        @BindView(R.id.item_gift_panel_combo)
        TextView itemGiftPanelCombo;
        @BindView(R.id.item_gift_panel_cb)
        CheckBox checkBox;

        public GiftPanelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // An empty price is posted as 0. Otherwise Integer.parseInt is used, so "1000" becomes
            // 1000, and a value with non-digits or beyond int range throws. The combo and type
            // flags are true only for the string "1".
            Gift gift = gifts.get(getAdapterPosition());
            Logger.log("gift.getPrice()："+gift.getPrice());
            RxBus.getInstance().post(new GiftPanelEvent(gift.getId(),TextUtils.isEmpty(gift
                    .getPrice())?0:Integer.parseInt(gift.getPrice()),
                    TextUtils.equals("1",gift.getCombo()),TextUtils.equals("1",gift.getType())));
        }
    }
}
