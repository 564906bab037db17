/*
 * Submits a feedback message together with a phone number and auth code. The server's boolean
 * result goes to the feedback view, or the error status and message go to showError.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.FeedbackMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.Logger;

public class FeedbackPresenter extends BasePresenter<FeedbackMvpView> {

    DataManager dataManager;

    public FeedbackPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * phone, content and authCode are forwarded to sendFeedback in the same order, with no checks
     * here.
     */
    public void sendFeedback(String phone, String content, String authCode) {

        dataManager.sendFeedback(new SimpleSubscriber<StateDescribeBean<Boolean>>() {
            @Override
            public void onSuccess(StateDescribeBean<Boolean> data) {

                // Unlike the other callbacks, the log line sits inside the attach check, so
                // nothing is logged if the view has already detached.
                if(isViewAttached()){
                    Logger.log("river","sendFeedback:"+data.getData());
                    getView().onFeedbackSubmitted(data.getData());
                }
            }

            @Override
            public void onFailure(int status, String msg) {

                if(isViewAttached()){
                    getView().showError(status,msg);
                }
            }
        },phone,content,authCode);
    }
}
