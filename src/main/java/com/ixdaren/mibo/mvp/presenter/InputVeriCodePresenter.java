/*
 * Drives the verification-code screen through two DataManager calls: requestVeriCode fetches a
 * code for a phone number and hands the returned VeriCodeBean to the view, and verifyCode submits
 * the entered code and clears the input on success. Both report failures through showError and
 * skip view calls once the view has detached.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.google.gson.Gson;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.VeriCodeBean;
import com.ixdaren.mibo.mvp.view.InputVericodeMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.Logger;

public class InputVeriCodePresenter extends BasePresenter<InputVericodeMvpView> {

    DataManager dataManager;

    public InputVeriCodePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void verifyCode(int model, String phone, String code){
        dataManager.doVerifyCode(new SimpleSubscriber<StateDescribeBean<String>>() {
            @Override
            public void onSuccess(StateDescribeBean<String> howInSetting) {
                if (isViewAttached()){
                    // Success only clears the input; the response payload is not passed on to the
                    // view.
                    getView().clearInput();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()){
                    getView().showError(code,msg);
                }
            }
        },model,phone,code);
    }

    public void requestVeriCode(String phoneNum, int model){
        dataManager.getVerifyCode(new SimpleSubscriber<StateDescribeBean<VeriCodeBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<VeriCodeBean> howInSetting) {
                // Logging happens before the attachment check, so the response is logged even if
                // the view is already gone.
                Logger.logTag("getVericode",new Gson().toJson(howInSetting.getData()));
                if (isViewAttached()){
                    getView().showVeriCode(howInSetting.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()){
                    getView().showError(code,msg);
                }
            }
        } , phoneNum, model );
    }

}
