/*
 * Loads a ranking list for a scene and role through DataManager and passes it to the attached
 * view. If the request fails, the view gets the error code and message instead.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.RankingBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.RankingMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

import java.util.List;

public class RankingPresenter extends BasePresenter<RankingMvpView> {
    public DataManager dataManager;

    public RankingPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadRanking(String sceneId, String role) {

        // The list is logged as JSON and forwarded without a null or empty check, so showRanking
        // receives exactly what the response holds.
        dataManager.getRankingList(new SimpleSubscriber<StateDescribeBean<List<RankingBean>>>() {
            @Override
            public void onSuccess(StateDescribeBean<List<RankingBean>> bean) {
                Logger.log("river", "service:" + GsonHelper.toJson(bean.getData()));
                if (isViewAttached()) {
                    getView().showRanking(bean.getData());
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().showError(errCode, errMsg);
                }
            }
        }, sceneId, role);
    }
}
