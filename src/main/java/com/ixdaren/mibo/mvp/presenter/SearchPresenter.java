/*
 * Runs paged searches by city and keyword through DataManager and passes each page of UserBean
 * results to the view. The pageNo field carries state between calls: it is reset to 1 unless
 * refresh is true, and it advances after each delivered page.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.mvp.view.SearchMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchMvpView> {

    private DataManager dataManager;

    int pageNo = 1;
    private  int  pageSize = 10;

    public SearchPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void search(final String city, final String key, final boolean refresh) {
        // Refresh true means continue to the next page. For example, search with false requests
        // page 1, success moves pageNo to 2, and search with true then requests page 2.
        if (!refresh) {
            pageNo = 1;
        }
        dataManager.doSearch(new SimpleSubscriber<StateDescribeBean<List<UserBean>>>() {
            @Override
            public void onSuccess(StateDescribeBean<List<UserBean>> stateDescribeBean) {
                Logger.log("doSerach", GsonHelper.toJson(stateDescribeBean));
                if (isViewAttached()) {
                    // Null data is reported with code -2, worded as "no more content" for a
                    // continuation and as a fetch failure for a fresh search.
                    if (stateDescribeBean.getData() == null) {
                        getView().showError(-2, refresh ? "没有更多内容了" : "数据获取失败");
                    } else {
                        getView().showSearchResults(stateDescribeBean.getData(), refresh);
                        // This runs inside the attached check, so a page that arrives after the
                        // view detaches does not advance pageNo.
                        pageNo++;
                        Logger.log("pageNo",pageNo+"");
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached())
                    getView().showError(code, msg);
            }
        }, city, key, pageNo, pageSize);
    }
}
