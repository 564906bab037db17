/*
 * Asks the DataManager for the coin amount and hands the string payload to the attached
 * MyBalanceMvpView, or hands it the response code and message on failure. Both callbacks check
 * isViewAttached first, because the reply arrives later and the view may have detached by then.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.MyBalanceMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;

public class MyBalancePresenter extends BasePresenter<MyBalanceMvpView> {
    DataManager dataManager;

    public MyBalancePresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    public void loadBalance() {
        dataManager.getAboutCoin(new SimpleSubscriber<StateDescribeBean<String>>() {
            @Override
            public void onSuccess(StateDescribeBean<String> stateDescribeBean) {
                // If the view is gone, the result is dropped and nothing is kept for a later
                // attach.
                if (isViewAttached()){
                    getView().showBalance(stateDescribeBean.getData());
                }
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                if (isViewAttached()){
                    getView().showError(responseCode,msg);
                }
            }
        });
    }
}
