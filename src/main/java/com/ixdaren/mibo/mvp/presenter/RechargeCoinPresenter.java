/*
 * Requests the list of coin recharge options from DataManager, with no user arguments, and gives
 * it to the view. If the request fails, the error goes to showError instead.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.RechargeCoinBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.RechargeCoinMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;

import java.util.List;

public class RechargeCoinPresenter extends BasePresenter<RechargeCoinMvpView> {
    DataManager dataManager;

    public RechargeCoinPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadRechargeCoins() {
        dataManager.getRechargeCoinItemList(new SimpleSubscriber<StateDescribeBean<List<RechargeCoinBean>>>() {
            @Override
            public void onSuccess(StateDescribeBean<List<RechargeCoinBean>> bean) {
                // Callbacks reach the view only while it is attached, since the response can
                // arrive after the screen is gone. The data is passed on without a null check.
                if (isViewAttached()) {
                    getView().showRechargeCoins(bean.getData());
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().showError(errCode, errMsg);
                }
            }
        });
    }
}
