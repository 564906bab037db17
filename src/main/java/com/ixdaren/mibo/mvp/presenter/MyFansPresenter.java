/*
 * Loads a paged list of fans for a user and pushes each page to the MyFansMvpView. pageNo is state
 * shared across calls. A fresh load resets it to 1, and each successful page with data advances
 * it, so the next load-more asks for the following page.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.mvp.view.MyFansMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

import java.util.List;

public class MyFansPresenter extends BasePresenter<MyFansMvpView> {
    /**
     * One-based page number sent with the next request. It advances only when a response with data
     * reaches an attached view.
     */
    int pageNo = 1;
    private int pageSize = 10;
    DataManager dataManager;

    public MyFansPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadFans(String userId, String myId, boolean isOnLoadMore) {
        // A fresh load (isOnLoadMore false) restarts from page 1, while load-more keeps the
        // current pageNo.
        if (!isOnLoadMore){
            pageNo = 1;
        }
        dataManager.getFansList(new SimpleSubscriber<StateDescribeBean<List<UserBean>>>() {
            @Override
            public void onSuccess(StateDescribeBean<List<UserBean>> listStateDescribeBean) {
                Logger.log("getMyFans", GsonHelper.toJson(listStateDescribeBean));
                if (isViewAttached()) {
                    // A null payload is reported as error code -2, with a no-more-content message
                    // during load-more and a fetch-failed message otherwise.
                    if (listStateDescribeBean.getData() == null) {
                        getView().showError(-2, isOnLoadMore ? "没有更多内容了" : "数据获取失败");
                    } else {
                        getView().showFans(listStateDescribeBean.getData(), isOnLoadMore);
                        // For example, a fresh load requests page 1 with pageSize 10, and on
                        // success pageNo becomes 2, so the next load-more requests page 2.
                        pageNo++;
                        Logger.log("pageNo", "" + pageNo);
                    }
                }
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                if (isViewAttached()) {
                    getView().showError(responseCode, msg);
                }
            }
        }, userId, myId, pageNo, pageSize);
    }

}
