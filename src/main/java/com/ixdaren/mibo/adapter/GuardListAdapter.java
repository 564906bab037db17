/*
 * Shows a ranking of guards. The first three rows use a top-three layout with a medal icon, and
 * later rows use a normal layout with a 1-based serial number. Each row shows an avatar, nickname,
 * sex icon, a level icon from the application's LevelHelper and a contribution line. Because
 * getItemViewType returns the position itself, onCreateViewHolder can choose the layout from
 * viewType alone, and the same threshold in onBindViewHolder decides which holder fields are
 * filled.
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
import com.ixdaren.mibo.bean.GuardBean;
import com.ixdaren.mibo.holder.GuardListViewHolder;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.util.LevelHelper;

import java.util.List;

public class GuardListAdapter extends RecyclerView.Adapter<GuardListViewHolder> {
    private Context context;
    private List<GuardBean> guards;
    private OnItemClickListener itemClickListener = null;

    /**
     * Medal icon ids indexed by positions 0 to 2, filled in the constructor.
     */
    int[] topThreeIcons = new int[3];

    private LevelHelper levelHelper;

    public GuardListAdapter(Context context, List<GuardBean> guards) {
        this.context = context;
        this.guards = guards;
        levelHelper = HejuApplication.getInstance().getAppComponent().getLevelHelper();
        topThreeIcons[0] = R.mipmap.ic_champion;
        topThreeIcons[1] = R.mipmap.ic_second;
        topThreeIcons[2] = R.mipmap.ic_third;
    }

    @Override
    public GuardListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = null;
        // viewType equals the position, so positions 0, 1 and 2 get the top-three layout. For
        // example, position 5 gives type 5 and the normal layout.
        if (viewType < 3) {
            view = mInflater.inflate(R.layout.item_guard_list_topthree, parent, false);
        } else {
            view = mInflater.inflate(R.layout.item_guard_list_normal, parent, false);
        }
        return new GuardListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GuardListViewHolder holder, int position) {
        // This check must agree with the viewType check above: top-three rows set imgTopThree and
        // normal rows set tvSerialNum. For example, position 3 shows "4".
        if (position < 3) {
            holder.imgTopThree.setImageResource(topThreeIcons[position]);
        } else {
            holder.tvSerialNum.setText(String.valueOf(position + 1));
        }
        if (!TextUtils.isEmpty(guards.get(position).getAvatar())) {
            holder.itemPhotoImg.setImageURI(guards.get(position).getAvatar());
        } else {
            // An empty URI is set instead of skipping, so a recycled holder does not keep the
            // previous guard's avatar.
            holder.itemPhotoImg.setImageURI("");
        }
        holder.tvNickname.setText(guards.get(position).getNick_name());
        // Sex values "2", "1" and "0" map to icons. Any other value leaves whatever icon the
        // recycled holder showed last.
        if (TextUtils.equals(guards.get(position).getSex(), "2")) {
            holder.itemSexImg.setImageResource(R.mipmap.ic_wuman);
        } else if (TextUtils.equals(guards.get(position).getSex(), "1")) {
            holder.itemSexImg.setImageResource(R.mipmap.ic_man);
        } else if (TextUtils.equals(guards.get(position).getSex(), "0")) {
            holder.itemSexImg.setImageResource(R.mipmap.ic_sex_unknown);
        }
        levelHelper.setLevelIcon(holder.tvRank, guards.get(position).getLevel());
        holder.tvDiamondNum.setText("贡献"+guards.get(position).getDeal_num() + "颗钻石");
        // The listener is applied on each bind. Rows bound before setOnItemClickListener was
        // called get it only when they are bound again.
        if (itemClickListener != null) {
            holder.setOnItemClickListener(itemClickListener);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // the first three positions use their own layout, so each position is its own type
        return position;
    }

    @Override
    public int getItemCount() {
        return guards.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
