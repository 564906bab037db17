/*
 * Pages through a user's recharge log, 15 records per request, with pageIndex holding the next
 * page to ask for.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.RecordBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.RecordMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

import java.util.List;

public class RecordPresenter extends BasePresenter<RecordMvpView> {
    DataManager dataManager;
    /**
     * Starts at 1, is reset to 1 on a refresh, and advances only after a page with data reaches an
     * attached view.
     */
    int pageIndex = 1;
    private int pageSize = 15;

    public RecordPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadRecords(String userId, String sessionKey, final boolean isLoadMore) {
        if (!isLoadMore) {
            this.pageIndex = 1;
        }
        // pageIndex is read when the call is made. A refresh asks for page 1; once it succeeds
        // pageIndex becomes 2, so the next load-more asks for page 2.
        dataManager.getRechargeLog(new SimpleSubscriber<StateDescribeBean<List<RecordBean>>>() {
            @Override
            public void onSuccess(StateDescribeBean<List<RecordBean>> bean) {
                Logger.log("river", GsonHelper.toJson(bean.getData()));
                if (isViewAttached()) {
                    if (bean.getData() == null) {
                        // A null list gives error code -2. The message is "no more content" on
                        // load-more and "data fetch failed" on refresh, and pageIndex does not
                        // change.
                        getView().showError(-2, isLoadMore ? "没有更多内容了" : "数据获取失败");
                    } else {
                        getView().showRecords(bean.getData(), isLoadMore);
                        pageIndex++;
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().showError(errCode, errMsg);
                }
            }
        }, userId, sessionKey, pageIndex, pageSize);
    }

}
