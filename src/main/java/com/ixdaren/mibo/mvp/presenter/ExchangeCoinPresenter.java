/*
 * Loads the list of coin exchange items and submits diamond-to-coin conversions. Each server reply
 * goes to the exchange view, and each error goes to showError. The two requests are independent.
 * Each success callback logs its payload as JSON before passing it on, and no state is kept
 * between calls apart from the DataManager.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.DiamondToCoinBean;
import com.ixdaren.mibo.bean.ExchangeCoinBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.ExchangeCoinMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

import java.util.List;

public class ExchangeCoinPresenter extends BasePresenter<ExchangeCoinMvpView> {
    DataManager dataManager;

    public ExchangeCoinPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Takes no arguments; the whole list from the reply is passed to showExchangeCoins.
     */
    public void getExchangeCoinList() {
        dataManager.getExchangeCoinItemList(new SimpleSubscriber<StateDescribeBean<List<ExchangeCoinBean>>>() {

            @Override
            public void onSuccess(StateDescribeBean<List<ExchangeCoinBean>> data) {
                Logger.log("getExchangeCoinList", GsonHelper.toJson(data.getData()));
                // The callback fires after the network call returns, when the screen may already
                // be gone, hence the attach check.
                if(isViewAttached()){
                    getView().showExchangeCoins(data.getData());
                }
            }

            @Override
            public void onFailure(int status, String msg) {

                if(isViewAttached()){
                    getView().showError(status,msg);
                }
            }
        });
    }

    /**
     * value and way are passed to diamondToCoin exactly as given, so empty or non-numeric strings
     * reach the request unchanged. The conversion result goes to showConvertResult.
     */
    public void getDiamondToCoin(String value, String way) {
        dataManager.diamondToCoin(new SimpleSubscriber<StateDescribeBean<DiamondToCoinBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<DiamondToCoinBean> data) {
                Logger.log("getDiamondToCoin", GsonHelper.toJson(data.getData()));
                if(isViewAttached()){
                    getView().showConvertResult(data.getData());
                }
            }

            @Override
            public void onFailure(int status, String msg) {

                if(isViewAttached()){
                    getView().showError(status,msg);
                }
            }
        },value,way);
    }
}
