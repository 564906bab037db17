/*
 * Fetches the recharge item list from the DataManager and hands the PriceBean entries to the
 * attached MyDiamondMvpView, or hands it the failure code and message if the request fails.
 * Replies that arrive after the view has detached are dropped.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.PriceBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.MyDiamondMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

import java.util.List;

public class MyDiamondPresenter extends BasePresenter<MyDiamondMvpView> {
    DataManager dataManager;

    public MyDiamondPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadPriceList() {
        dataManager.getRechargeItemList(new SimpleSubscriber<StateDescribeBean<List<PriceBean>>>() {
            @Override
            public void onSuccess(StateDescribeBean<List<PriceBean>> listStateDescribeBean) {
                // The payload is logged as JSON before the attachment check, so it is logged even
                // when no view will receive it.
                Logger.log("getPriceList", GsonHelper.toJson(listStateDescribeBean.getData()));
                if (isViewAttached()) {
                    getView().showDiamondPrices(listStateDescribeBean.getData());
                }
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                // Failures are forwarded unchanged, with the response code and message taken from
                // SimpleSubscriber.
                if (isViewAttached()) {
                    getView().showError(responseCode, msg);
                }
            }
        });
    }
}
