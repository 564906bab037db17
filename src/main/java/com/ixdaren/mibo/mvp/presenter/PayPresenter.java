/*
 * Presenter for PayMvpView that holds the injected DataManager and inherits view attach and detach
 * handling from BasePresenter.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.mvp.view.PayMvpView;
import com.ixdaren.mibo.retrofit.DataManager;

public class PayPresenter extends BasePresenter<PayMvpView> {
    DataManager dataManager;

    public PayPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
