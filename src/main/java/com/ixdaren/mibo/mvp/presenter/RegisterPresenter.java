/*
 * Holds the DataManager passed in at construction for the registration view and otherwise adds
 * nothing to BasePresenter.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.mvp.view.RegisterMvpView;
import com.ixdaren.mibo.retrofit.DataManager;

public class RegisterPresenter extends BasePresenter<RegisterMvpView> {

    DataManager dataManager;

    public RegisterPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
