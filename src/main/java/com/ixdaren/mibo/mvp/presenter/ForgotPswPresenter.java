/*
 * Holds the DataManager it is constructed with and adds no behavior beyond what BasePresenter
 * supplies for ForgotPswMvpView.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.mvp.view.ForgotPswMvpView;
import com.ixdaren.mibo.retrofit.DataManager;

public class ForgotPswPresenter extends BasePresenter<ForgotPswMvpView> {

    DataManager dataManager;

    public ForgotPswPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
