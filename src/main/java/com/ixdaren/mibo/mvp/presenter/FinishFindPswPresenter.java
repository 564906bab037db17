/*
 * Final step of a password reset: sends the new password with the phone number. The returned user
 * record goes to the view, or the error status and message go to showError. The user data is
 * logged as JSON before it is shown.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.mvp.view.FinishFindPswMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

public class FinishFindPswPresenter extends BasePresenter<FinishFindPswMvpView> {
    DataManager dataManager;

    public FinishFindPswPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * password and phone go to setPassword in this order, unchanged. No validation or confirmation
     * check happens here, so any such checks must be done before this call.
     */
    public void finishFindPsw(String password, String phone) {
        dataManager.setPassword(new SimpleSubscriber<StateDescribeBean<UserBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UserBean> data) {
                Logger.log("river",GsonHelper.toJson(data.getData()));
                if (isViewAttached()) {
                    getView().showResetResult(data.getData());
                }
            }

            @Override
            public void onFailure(int status, String msg) {

                if (isViewAttached()) {
                    getView().showError(status, msg);
                }
            }
        },password,phone);

    }
}
