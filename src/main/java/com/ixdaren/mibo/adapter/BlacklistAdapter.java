/*
 * Shows a list of blacklisted users in a RecyclerView, one row per entry of the list passed in.
 * Each bind fills the avatar, nickname, sex icon, level badge and location from the UserBean at
 * that position, then attaches the shared click listener if one has been set. The adapter keeps
 * the caller's list object, so after changing that list the caller must notify the adapter.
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
import com.ixdaren.mibo.holder.BlacklistViewHolder;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.util.LevelHelper;

import java.util.List;

/**
 * 黑名单适配器
 */
public class BlacklistAdapter extends RecyclerView.Adapter {

    private OnItemClickListener onItemClickListener = null;
    private Context context;
    private List<UserBean> users;
    private LevelHelper levelHelper;

    public BlacklistAdapter(Context context, List<UserBean> users) {
        this.context = context;
        this.users = users;
        // The level helper comes from the application's component and is fetched once per adapter.
        // It renders the VIP and level style into tvRank.
        levelHelper = HejuApplication.getInstance().getAppComponent().getLevelHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBlacklistViewHolder(parent, viewType);
    }

    public BlacklistViewHolder createBlacklistViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_blacklist, parent, false);
        BlacklistViewHolder viewHolder = new BlacklistViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBlacklistViewHolder((BlacklistViewHolder) holder, position);
    }

    public void bindBlacklistViewHolder(BlacklistViewHolder holder, int position) {
        // An empty avatar clears the recycled holder's previous image.
        if (!TextUtils.isEmpty(users.get(position).getAvatar())) {
            holder.imgPhoto.setImageURI(users.get(position).getAvatar());
        } else {
            holder.imgPhoto.setImageURI("");
        }
        holder.tvNickname.setText(users.get(position).getNick_name());

        // Sex codes "2", "1" and "0" each select an icon. For any other value no icon is set, so a
        // recycled holder keeps whatever icon it showed last.
        if (TextUtils.equals(users.get(position).getSex(), "2")) {
            holder.imgSex.setImageResource(R.mipmap.ic_wuman);
        } else if (TextUtils.equals(users.get(position).getSex(), "1")) {
            holder.imgSex.setImageResource(R.mipmap.ic_man);
        } else if (TextUtils.equals(users.get(position).getSex(), "0")) {
            holder.imgSex.setImageResource(R.mipmap.ic_sex_unknown);
        }

        //显示vip和等级样式
        levelHelper.setLevelIcon(holder.tvRank, users.get(position).getLevel());

        //显示地址
        if (!TextUtils.isEmpty(users.get(position).getAddress())) {
            holder.tvLocation.setText(users.get(position).getAddress());
        } else {
            // A fixed placeholder place name is shown when the address is null or empty.
            holder.tvLocation.setText("火星");
        }

        // The listener is attached only at bind time, so rows bound before setOnItemClickListener
        // get it only when they are bound again.
        if (onItemClickListener != null) {
            holder.setOnItemClickListener(onItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on every call, so it follows any change made
        // through the caller's reference.
        return users.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
