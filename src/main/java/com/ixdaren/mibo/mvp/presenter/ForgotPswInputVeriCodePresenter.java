/*
 * Sends verification-code requests and checks through the injected DataManager and reports the
 * outcome to the attached ForgotPswInputVericodeMvpView. Each method passes an anonymous
 * SimpleSubscriber whose onSuccess or onFailure callback forwards the result or error to the view.
 * The only state kept is the DataManager.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.google.gson.Gson;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.VeriCodeBean;
import com.ixdaren.mibo.mvp.view.ForgotPswInputVericodeMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.Logger;

public class ForgotPswInputVeriCodePresenter extends BasePresenter<ForgotPswInputVericodeMvpView> {

    DataManager dataManager;

    public ForgotPswInputVeriCodePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * A successful check uses none of the returned data and only tells the view to clear its
     * input. A failure passes the error code and message through unchanged.
     */
    public void checkVeriCode(int idnx, String pN, String vericode){
        dataManager.doVerifyCode(new SimpleSubscriber<StateDescribeBean<String>>() {
            @Override
            public void onSuccess(StateDescribeBean<String> result) {
                // Checking attachment first means a callback never calls getView once the view has
                // been detached.
                if (isViewAttached()){
                    getView().clearInput();
                }
            }

            @Override
            public void onFailure(int err, String msg) {
                if (isViewAttached()){
                    getView().showError(err, msg);
                }
            }
        }, idnx, pN, vericode);
    }

    public void requestVeriCode(String phoneNumber, int index) {
        dataManager.getVerifyCode(new SimpleSubscriber<StateDescribeBean<VeriCodeBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<VeriCodeBean> result) {
               Logger.log("getVericode", new Gson().toJson(result.getData()));
                if (isViewAttached()){
                        getView().showVeriCode(result.getData());
                }
            }

            @Override
            public void onFailure(int err, String msg) {
                if (isViewAttached()){
                    getView().showError(err, msg);
                }
            }
        }, phoneNumber, index);
    }
}
