/*
 * Checks a phone number locally and, only if it passes, asks DataManager for a verification code.
 * The returned VeriCodeBean, or the server's failure code and message, is then forwarded to the
 * view. Local validation errors reach the view through the same showError call with code -11, and
 * every view call is skipped when no view is attached.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.VeriCodeBean;
import com.ixdaren.mibo.mvp.view.RegVeriCodeMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.RegexUtils;

public class RegVeriCodePresenter extends BasePresenter<RegVeriCodeMvpView> {

    DataManager dataManager;

    public RegVeriCodePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The type value is forwarded unchanged; if validation fails, no request is made.
     */
    public void requestVeriCode(String phone, int type) {
        if(isValidPhone(phone)) {
            dataManager.getVerifyCode(new SimpleSubscriber<StateDescribeBean<VeriCodeBean>>() {
                @Override
                public void onSuccess(StateDescribeBean<VeriCodeBean> veriCodeBeanStateDescribeBean) {
                    Logger.log("getVericode", new Gson().toJson(veriCodeBeanStateDescribeBean.getData()));
                    if(isViewAttached())
                        getView().showRegVeriCode(veriCodeBeanStateDescribeBean.getData());
                }

                @Override
                public void onFailure(int code, String msg) {
                    Logger.log("onFailure", msg);
                    if(isViewAttached())
                        getView().showError(code, msg);

                }
            }, phone, type);
        }
    }

    /**
     * Two checks run in order. An empty string, or one shorter than 11 characters such as a
     * 7-character input, gets the first message. Anything longer falls to
     * RegexUtils.isMobileNumber, and a rejection there gets the second message.
     */
    private boolean isValidPhone(String phone) {
        boolean flag = true;
        if(TextUtils.isEmpty(phone) || phone.length() < 11) {
            if(isViewAttached())
                getView().showError(-11, "请输入正确的手机号码");
            
            flag = false;
        } else if(!RegexUtils.isMobileNumber(phone)){
            if(isViewAttached())
                getView().showError(-11, "请输入合法的手机号码");
        
            flag = false;
        }
        return flag;
    }
}
