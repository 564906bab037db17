/*
 * Requests an SMS verification code for the password-reset flow after checking the phone number
 * locally. An invalid number is reported through showError with status -11, and no request is
 * sent. A valid number goes to getVerifyCode, and the returned code data is shown in the view.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.VeriCodeBean;
import com.ixdaren.mibo.mvp.view.FindPswVeriCodeMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.RegexUtils;

public class FindPswVeriCodePresenter extends BasePresenter<FindPswVeriCodeMvpView> {

    DataManager dataManager;

    public FindPswVeriCodePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void getVeriCode(String phone, int smsType) {

        // isValidPhone has already reported the problem to the view, so this just returns without
        // a request.
        if (!isValidPhone(phone)) {
            return;
        }
        dataManager.getVerifyCode(new SimpleSubscriber<StateDescribeBean<VeriCodeBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<VeriCodeBean> data) {
                Logger.log("Vericode", new Gson().toJson(data.getData()));
                if (isViewAttached()) {
                    getView().showVeriCode(data.getData());
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                Logger.log("Failure", msg);
                if (isViewAttached()) {
                    getView().showError(status, msg);
                }
            }
        }, phone, smsType);
    }

    /**
     * Checks run in order. First, an empty number or one shorter than 11 characters fails with a
     * message asking for a correct number. Then RegexUtils.isMobileNumber must accept it. For
     * example, "1380013" fails the length check and never reaches the regex. Both failures use
     * status -11, so the view can tell them apart only by the message text. The method still
     * returns false when no view is attached.
     */
    private boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            if(isViewAttached()){
                getView().showError(-11,"请输入正确的手机号码");
            }
            return false;
        }
        if (!RegexUtils.isMobileNumber(phone)) {
            if(isViewAttached()){
                getView().showError(-11,"请输入合法的手机号码");
            }
            return false;
        }
        return true;
    }
}
