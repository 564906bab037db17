/*
 * Fills ranking rows from RankingBean entries. The first three positions show a medal image from
 * rankIcons, and later ones show the 1-based rank as text. Each row also gets an avatar, nickname,
 * sex icon, level icon, signature, follow icon and a coin figure. The LevelHelper comes from the
 * application component in the constructor. The current user's id from PreferencesUtil is read on
 * every bind to hide the follow button on that user's own row. The displayed rank comes from the
 * list position alone, so list order must be rank order.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.RankingBean;
import com.ixdaren.mibo.holder.RankingListViewHolder;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.util.LevelHelper;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.StringUtil;

import java.util.List;

/**
 * 排行榜适配器
 *
 */

public class RankingAdapter extends RecyclerView.Adapter<RankingListViewHolder> {

    private OnItemClickListener clickListener = null;
    private Context context;
    private List<RankingBean> rankings;
    private LevelHelper levelHelper;

    /**
     * Indexed by positions 0 to 2, and bindItemViewHolder reads it only when position < 3, so that
     * bound and the array length must agree.
     */
    int[] rankIcons = new int[3]; // 前三名图标

    public RankingAdapter(Context context, List<RankingBean> rankings) {
        this.context = context;
        this.rankings = rankings;
        levelHelper = HejuApplication.getInstance().getAppComponent().getLevelHelper();
        // 排名前三的图标
        rankIcons[0] = R.mipmap.ic_champion;
        rankIcons[1] = R.mipmap.ic_second;
        rankIcons[2] = R.mipmap.ic_third;
    }

    @Override
    public RankingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RankingListViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return rankings.size();
    }

    public RankingListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ranking_list, parent, false);
        return new RankingListViewHolder(view);
    }

    public void bindItemViewHolder(RankingListViewHolder holder, int position) {

        // Both views are toggled in each branch, so a recycled holder moving between top-three and
        // lower rows shows the right one. For example, position 4 hides the image and shows 5.
        if (position < 3) {
            holder.imgRankPhoto.setVisibility(View.VISIBLE);
            holder.tvRankNum.setVisibility(View.GONE);
            holder.imgRankPhoto.setImageResource(rankIcons[position]);

        } else {
            holder.imgRankPhoto.setVisibility(View.GONE);
            holder.tvRankNum.setVisibility(View.VISIBLE);
            holder.tvRankNum.setText(String.valueOf(position + 1));
        }

        if (!TextUtils.isEmpty(rankings.get(position).getAvatar())) {
            holder.imgPhoto.setImageURI(rankings.get(position).getAvatar());
        } else {
            // An empty URI replaces whatever image a recycled holder showed.
            holder.imgPhoto.setImageURI("");
        }
        if (!TextUtils.isEmpty(rankings.get(position).getNick_name())) {
            holder.tvNickname.setText(rankings.get(position).getNick_name());
        }
        // Sex "2" and "1" pick their own icons, and any other value, null included, falls to the
        // unknown icon.
        if (TextUtils.equals(rankings.get(position).getSex(), "2")) {
            holder.imgSex.setImageResource(R.mipmap.ic_wuman);
        } else if (TextUtils.equals(rankings.get(position).getSex(), "1")) {
            holder.imgSex.setImageResource(R.mipmap.ic_man);
        } else {
            holder.imgSex.setImageResource(R.mipmap.ic_sex_unknown);
        }
        levelHelper.setLevelIcon(holder.tvRank, rankings.get(position).getLevel());
        if (!TextUtils.isEmpty(rankings.get(position).getSignature())) {
            holder.tvSignature.setText(rankings.get(position).getSignature());
        } else {
            holder.tvSignature.setText("这家伙太懒，什么也没留下");
        }
        // getUserInfo() must return non-null here, since getId() is called on it for every row.
        if (TextUtils.equals(rankings.get(position).getUser_id(), PreferencesUtil.getInstance().getUserInfo().getId())) {
            holder.imgAttention.setVisibility(View.GONE);
        } else {
            holder.imgAttention.setVisibility(View.VISIBLE);
        }
        // The follow icon is set even when the view has just been hidden on the user's own row.
        if (!rankings.get(position).is_followed()) {
            holder.imgAttention.setImageResource(R.mipmap.icon_attention);
        } else {
            holder.imgAttention.setImageResource(R.mipmap.icon_is_attention);
        }
        // The first non-empty field of earn_total and coin_num chooses the text. If both are
        // empty, receive_num is used with the 米钻 unit and must then parse as a long. For example,
        // an empty earn_total and a coin_num of "1500" give 共有 + formatCountShort(1500) + 米币.
        if (!TextUtils.isEmpty(rankings.get(position).getEarn_total())) {
            holder.tvGoldCoin.setText("收入" + StringUtil.formatCountShort(Long.valueOf(rankings.get(position).getEarn_total())) + "米币");

        } else if (!TextUtils.isEmpty(rankings.get(position).getCoin_num())) {
            holder.tvGoldCoin.setText("共有" + StringUtil.formatCountShort(Long.valueOf(rankings.get(position).getCoin_num())) + "米币");

        } else {

            holder.tvGoldCoin.setText("收入" + StringUtil.formatCountShort(Long.valueOf(rankings.get(position).getReceive_num())) + "米钻");
        }

        if (clickListener != null) {
            holder.setOnItemClickListener(clickListener);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }
}
