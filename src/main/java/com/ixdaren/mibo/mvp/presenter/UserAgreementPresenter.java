/*
 * Fetches the user agreement text from DataManager and passes it to the view, or passes the
 * failure code and message to showError. Both outcomes are logged first, and view calls are
 * skipped when no view is attached.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.UserAgreementMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.Logger;

public class UserAgreementPresenter extends BasePresenter<UserAgreementMvpView> {

    DataManager dataManager;

    public UserAgreementPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadAgreement() {
        dataManager.getUserAgreement(new SimpleSubscriber<StateDescribeBean<String>>() {
            @Override
            public void onSuccess(StateDescribeBean<String> ret) {
                // The agreement String is logged and shown as received, with no null check.
                Logger.log("kairo", ret.getData());
                if(isViewAttached())
                    getView().showAgreement(ret.getData());
            }
            @Override
            public void onFailure(int code, String msg) {
                Logger.log("kairo", msg);
                if(isViewAttached())
                    getView().showError(code, msg);
            }
        });
    }
}
