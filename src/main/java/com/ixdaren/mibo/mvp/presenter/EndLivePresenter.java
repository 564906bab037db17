/*
 * Tells the server to end a live session. The returned summary goes to the end-live view, or the
 * error status and message go to showError. The view is touched only while attached.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.LiveEndInfo;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.EndLiveMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;

public class EndLivePresenter extends BasePresenter<EndLiveMvpView> {

    private DataManager dataManager;

    public EndLivePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Argument order changes here: liveEnd receives roomId, showId, liveType, so showId and
     * liveType swap places compared with this method's parameters.
     */
    public void endLive(String roomId, String liveType, String showId) {
        dataManager.liveEnd(new SimpleSubscriber<StateDescribeBean<LiveEndInfo>>() {
            @Override
            public void onSuccess(StateDescribeBean<LiveEndInfo> data) {

                if(isViewAttached()){
                    getView().showEndLiveInfo(data.getData());
                }
            }

            @Override
            public void onFailure(int status, String msg) {

                if(isViewAttached()){
                    getView().showError(status,msg);
                }
            }
        }, roomId, showId, liveType);
    }

}
