/*
 * Builds the coin top-up rows of the recharge page from RechargeCoinBean entries. The constructor
 * reads two format strings from resources once. Each bind fills them with the coin, bonus and VIP
 * bonus counts, shows the price, and shows the hot marker when is_hot equals hotFlag. Click
 * handling is passed to each holder at bind time when a listener has been set.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.RechargeCoinBean;
import com.ixdaren.mibo.holder.RechargeCoinListHolder;
import com.ixdaren.mibo.listener.OnItemClickListener;

import java.util.List;

/**
 * 充值页面的米币列表
 *
 */

public class RechargeCoinListAdapter extends RecyclerView.Adapter<RechargeCoinListHolder> {

    private OnItemClickListener clickListener = null;
    private Context context;

    private List<RechargeCoinBean> coinList;

    /**
     * It is public, static and not final, so code anywhere can change the value that every
     * instance compares against.
     */
    public static String hotFlag = "1"; // 热卖标识

    /**
     * Loaded in the constructor, these are passed to String.format at bind time, so their
     * placeholders must match the arguments given there.
     */
    String coinNumFormat; // 米币数量格式
    String vipGiveFormat; // vip相送数量格式

    public RechargeCoinListAdapter(Context context, List<RechargeCoinBean> coinList) {
        this.context = context;
        this.coinList = coinList;

        coinNumFormat = context.getResources().getString(R.string.recharge_coin_num);
        vipGiveFormat = context.getResources().getString(R.string.vip_give_str);
    }

    @Override
    public RechargeCoinListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RechargeCoinListHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return coinList.size();
    }

    public RechargeCoinListHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_coin, parent, false);
        return new RechargeCoinListHolder(view);
    }

    public void bindItemViewHolder(RechargeCoinListHolder holder, int position) {

        RechargeCoinBean bean = coinList.get(position);

        // The formatted text is parsed as HTML, so the recharge_coin_num resource may carry
        // markup. coin_num fills the first placeholder and extra_num the second.
        holder.tvTopupCoin.setText(Html.fromHtml(String.format(coinNumFormat, bean.getCoin_num(), bean.getExtra_num())));
        holder.tvVipGive.setText(String.format(vipGiveFormat, bean.getVip_extra_num()));
        holder.tvMoney.setText(bean.getPrice());

        // 热门标签
        if (TextUtils.equals(hotFlag, bean.getIs_hot())) {
            holder.imgHot.setVisibility(View.VISIBLE);
        } else {
            holder.imgHot.setVisibility(View.GONE);
        }
        if (clickListener != null) {
            holder.setOnItemClickListener(clickListener);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }
}
