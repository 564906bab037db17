/*
 * Presents the bet amounts from BetUtils as a row of check boxes and tracks which amount is
 * selected. The starting selection comes from the user's coin balance through calcBetType. A click
 * on a row sets selectedBetType to that row's amount and rebinds every row, and binding checks and
 * animates only the row whose type matches. updateBetType lets a new balance raise the selection
 * but never lower it. Other code reads the selected type and selectedPosition through getters.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.BetBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.util.BetUtils;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PlayerBetAdapter extends RecyclerView.Adapter<PlayerBetAdapter.PlayerViewHolder> {
    private Context context;
    private List<BetBean> bets;

    /**
     * Holds a bet type value such as 1000 or 2000, not a position; rows are matched against it
     * through getBet_Type().
     */
    private int selectedBetType;

    /**
     * A single Animation instance is shared by every selected row's image; it restarts and repeats
     * without end.
     */
    private Animation rotateAnimation;

    /**
     * Updated only while a matching row is being bound, so it reflects the last matching row
     * bound; it stays 0 until then.
     */
    private int selectedPosition=0;


    private UserBean user;

    public PlayerBetAdapter(Context context) {
        this.context = context;
        bets = BetUtils.getInstance().getBetList();
        selectedBetType = calcBetType();

        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_player_rotate);

        rotateAnimation.setRepeatCount(Animation.INFINITE);  //设置循环

        rotateAnimation.setRepeatMode(Animation.RESTART);  //设置重复

    }


    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
            bindItem(holder,position);
    }

    public PlayerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_player_bet, parent, false);
        return new PlayerViewHolder(view);
    }


    public void bindItem(PlayerViewHolder holder, int position) {
            // The row index comes from holder.getLayoutPosition(), not from the position argument.
            BetBean bet = bets.get(holder.getLayoutPosition());
            holder.playerCheck.setBackgroundResource(bet.getBet_drawable());
        if (selectedBetType == bet.getBet_Type()) {
            holder.playerCheck.setChecked(true);
            selectedPosition=holder.getLayoutPosition();
            holder.playerImg.setVisibility(View.VISIBLE);
            holder.playerImg.startAnimation(rotateAnimation);
        } else {
            // Unchecked rows also hide the image and clear its animation, because a recycled view
            // may have been the selected row before.
            holder.playerCheck.setChecked(false);
            holder.playerImg.setVisibility(View.INVISIBLE);
            holder.playerImg.clearAnimation();
        }
    }

    @Override
    public int getItemCount() {
        return bets.size();
    }

    public int getSelectedBetType() {
        return selectedBetType;
    }

    public void updateBetType() {
        int betType = calcBetType();
        // Only raises the selection. With a selection of 1000 and a balance that now yields 5000,
        // the selection moves to 5000. A lower result is ignored, and so is a selection the user
        // already set higher.
        if (selectedBetType < betType) {
            selectedBetType = betType;
            notifyDataSetChanged();
        }
    }


    private int calcBetType() {
        user= PreferencesUtil.getInstance().getUser();
        // coin_num is a string, so a non-numeric value throws NumberFormatException here. Each
        // bound is exclusive above: 250000 gives 2000, exactly 300000 gives 5000, and 5000000 or
        // more gives 50000. This call also overwrites the user field.
        long balance = Long.parseLong(user.getCoin_num());
        if (balance < 100000) {
            return 1000;
        } else if (balance < 300000) {
            return 2000;
        } else if (balance < 500000) {
            return 5000;
        } else if (balance < 1000000) {
            return 10000;
        } else if (balance < 5000000) {
            return 20000;
        } else {
            return 50000;
        }
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.player_check)
        CheckBox playerCheck;
        @BindView(R.id.player_img)
        ImageView playerImg;

        public PlayerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @OnClick(R.id.player_check)
        public void onClick() {
            // Both analytics agents, TCAgent and MobclickAgent, receive the same event name with
            // the clicked bet's description.
            TCAgent.onEvent(context, "点击直播间游戏码注", bets.get(getAdapterPosition()).getDesc());
            MobclickAgent.onEvent(context, "点击直播间游戏码注", bets.get(getAdapterPosition()).getDesc());
            selectedBetType = bets.get(getAdapterPosition()).getBet_Type();

            // A full refresh is needed because the row that was checked before must also be
            // unchecked and have its animation cleared.
            PlayerBetAdapter.this.notifyDataSetChanged();
        }
    }

}
