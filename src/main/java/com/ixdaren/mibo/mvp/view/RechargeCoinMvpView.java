/*
 * Callbacks a presenter uses to give a recharge screen its list of coin options.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.RechargeCoinBean;

import java.util.List;

public interface RechargeCoinMvpView extends MvpView {

    void showRechargeCoins(List<RechargeCoinBean> rechargeCoinBeans);
}
