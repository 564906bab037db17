/*
 * Final step of registration: registers the phone number with the chosen type and password. The
 * returned user record goes to the view, or the error status and message go to showError. The view
 * is updated only while attached.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.google.gson.Gson;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.mvp.view.FinishRegMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.Logger;

public class FinishRegPresenter extends BasePresenter<FinishRegMvpView> {
    DataManager dataManager;

    public FinishRegPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * type, password and phoneNum are passed to register in this order, unchanged, and without
     * local checks.
     */
    public void finishRegister(int type, String password, String phoneNum) {
        dataManager.register(new SimpleSubscriber<StateDescribeBean<UserBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UserBean> data) {
                // A fresh Gson instance is used only for the log line; the view receives the
                // UserBean object itself.
                Logger.log("register",new Gson().toJson(data.getData()));
                if(isViewAttached()){
                    getView().showRegisterResult(data.getData());
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                if(isViewAttached()){
                    getView().showError(status,msg);
                }
            }
        },type,password,phoneNum);
    }

}
