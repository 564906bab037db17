/*
 * Callbacks a presenter uses to fill a game screen with game live lists, tasks, wealth, coin
 * count, lottery results, share data, and the sign-in and VIP-package states.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.LotteryBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.TaskBean;
import com.ixdaren.mibo.bean.WealthBean;

import java.util.List;

public interface GameMvpView extends MvpView {

    void showGameLiveList(List<LiveListBean> mList, boolean isRefresh);

    /**
     * The screen receives the task list here, and hideTasks is the separate call that removes it.
     */
    void showTasks(List<TaskBean> list);

    void hideTasks();

    /**
     * The same bean type goes to updateWealth, so both the first display and later updates pass a
     * whole WealthBean.
     */
    void showWealth(WealthBean wealthBean);

    /**
     * This passes a bare coin count, so a presenter can update coins without building a
     * WealthBean.
     */
    void showCoinCount(int coinCount);

    void showLotteryResult(LotteryBean lotteryBean);

    void updateWealth(WealthBean data);

    void showGameShare(ShareBean shareBean);

    void showGameShareResult(ShareBean shareBean);

    /**
     * A true value means the user has signed today, and the screen gets only this boolean.
     */
    void showSignState(boolean signedToday);

    void showVipPackageState(boolean received);
}
