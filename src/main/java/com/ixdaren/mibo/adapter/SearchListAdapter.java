/*
 * Renders user search results from UserBean entries into item_search_list rows. Each row shows an
 * avatar, nickname, sex icon, level icon and address. The follow button is hidden on the row whose
 * id matches the user stored by PreferencesUtil. An empty nickname, level or address falls back to
 * a fixed placeholder. The LevelHelper is fetched once from the application component in the
 * constructor, and a click listener, if set, is attached to each holder during binding.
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
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.holder.SerachListViewHolder;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.util.LevelHelper;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.util.List;

/**
 * 搜索页面适配器
 *
 */

public class SearchListAdapter extends RecyclerView.Adapter<SerachListViewHolder> {

    private OnItemClickListener clickListener = null;
    private List<UserBean> users;
    private Context context;
    private LevelHelper levelHelper;

    public SearchListAdapter(Context context, List<UserBean> users) {
        this.context = context;
        this.users = users;
        levelHelper = HejuApplication.getInstance().getAppComponent().getLevelHelper();
    }

    @Override
    public SerachListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SerachListViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public SerachListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_list, parent, false);
        return new SerachListViewHolder(view);
    }

    public void bindItemViewHolder(SerachListViewHolder holder, int position) {

        // An empty avatar clears the recycled holder's previous image.
        if (!TextUtils.isEmpty(users.get(position).getAvatar())) {
            holder.imgPhoto.setImageURI(users.get(position).getAvatar());
        } else {
            holder.imgPhoto.setImageURI("");
        }
        // A null or empty nickname shows the fixed 米播粉丝 text, which also overwrites a recycled
        // holder's old name.
        if (!TextUtils.isEmpty(users.get(position).getNick_name())) {
            holder.tvNickname.setText(users.get(position).getNick_name());
        } else {
            holder.tvNickname.setText("米播粉丝");
        }
        if (TextUtils.equals(users.get(position).getSex(), "2")) {
            holder.imgSex.setImageResource(R.mipmap.ic_wuman);
        } else if (TextUtils.equals(users.get(position).getSex(), "1")) {
            holder.imgSex.setImageResource(R.mipmap.ic_man);
        } else if (TextUtils.equals(users.get(position).getSex(), "0")) {
            holder.imgSex.setImageResource(R.mipmap.ic_sex_unknown);
        }
        // A missing level is passed as "0", so setLevelIcon is always given a string.
        if (!TextUtils.isEmpty(users.get(position).getLevel())) {
            levelHelper.setLevelIcon(holder.tvRank, users.get(position).getLevel());
        } else {
            levelHelper.setLevelIcon(holder.tvRank, "0");
        }
        // A null or blank address shows the "火星" placeholder.
        if (users.get(position).getAddress() != null && !TextUtils.isEmpty(users.get(position).getAddress().trim())) {
            holder.tvLocation.setText(users.get(position).getAddress());
        } else {
            holder.tvLocation.setText("火星");
        }
        // getUserInfo() must be non-null, since its id is read for every row, and the button is
        // hidden when the row's id equals it.
        if (TextUtils.equals(users.get(position).getId(), PreferencesUtil.getInstance().getUserInfo().getId())) {
            holder.imgAttention.setVisibility(View.GONE);
        } else {
            holder.imgAttention.setVisibility(View.VISIBLE);
        }
        // Both follow states set their icon, so a rebound holder shows the current state.
        if (!users.get(position).is_followed()) {
            holder.imgAttention.setImageResource(R.mipmap.icon_attention);
        } else if (users.get(position).is_followed()) {
            holder.imgAttention.setImageResource(R.mipmap.icon_is_attention);
        }

        // Attached at bind time, so a listener set later reaches rows only when they next bind.
        if (clickListener != null) {
            holder.setOnItemClickListener(clickListener);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }
}
