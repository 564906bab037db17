/*
 * Loads a user's blacklist page by page and hands each page to the view. pageNo is shared across
 * calls: a fresh load resets it to 1, and it advances only after a page with data is shown. A
 * load-more therefore asks for the page after the last one that arrived.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.mvp.view.BlacklistMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

import java.util.List;

public class BlacklistPresenter extends BasePresenter<BlacklistMvpView> {
    DataManager dataManager;
    /**
     * Next page to request, starting at 1.
     */
    int pageNo = 1;
    /**
     * Page size of 10, sent with every request.
     */
    private int pageSize = 10;

    public BlacklistPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadBlacklist(String userId, boolean isLoadmore) {
        // The reset happens before the request is built, so the call below sends page 1. For
        // example, after pages 1 and 2 have loaded pageNo is 3, a load-more sends 3, and a refresh
        // sends 1 again.
        if (!isLoadmore)
            pageNo = 1;

        dataManager.getBlackList(new SimpleSubscriber<StateDescribeBean<List<UserBean>>>() {
            @Override
            public void onSuccess(StateDescribeBean<List<UserBean>> listStateDescribeBean) {
                Logger.d("getBlacklist", GsonHelper.toJson(listStateDescribeBean.getData()));
                // Null data means the end of the list on a load-more, or a failed fetch otherwise,
                // and is shown with code -2. Nothing is shown once the view has detached.
                if (!isViewAttached())
                    return;
                if(listStateDescribeBean.getData()==null)
                    getView().showError(-2,isLoadmore?"没有更多内容了":"数据获取失败");
                else{
                    getView().showBlacklist(listStateDescribeBean.getData(), isLoadmore);
                    // Incremented only on non-null data, so an empty end-of-list response leaves
                    // pageNo where it was.
                    pageNo++;
                    Logger.d("pageNo",""+pageNo);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached())
                    getView().showError(code, msg);
            }
        }, userId, pageNo, pageSize);
    }
}
