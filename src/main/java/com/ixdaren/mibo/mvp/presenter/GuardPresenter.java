/*
 * Loads the guard list for an anchor and user through DataManager. It hands the GuardListBean to
 * the attached GuardMvpView, or the error code and message when the request fails. The response is
 * logged as JSON before the view check. The view is touched only if it is still attached when the
 * callback runs.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.GuardListBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.GuardMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

public class GuardPresenter extends BasePresenter<GuardMvpView> {

    DataManager dataManager;

    public GuardPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadGuardList(String anchorId, String userId) {
        dataManager.getGuardList(new SimpleSubscriber<StateDescribeBean<GuardListBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<GuardListBean> guardListBeanStateDescribeBean) {
                Logger.log("getGuardList", GsonHelper.toJson(guardListBeanStateDescribeBean.getData()));
                if(isViewAttached()) getView().showGuardList(guardListBeanStateDescribeBean.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                if(isViewAttached()) getView().showError(code, message);
            }
        }, anchorId, userId);
    }
}
