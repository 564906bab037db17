/*
 * Fetches share content and reports a share's result through DataManager for a QQ share screen.
 * requestShare loads the share data for a given type and passes it to showQqShare. submitShare
 * sends a ShareBean with a grade and passes the server's reply to showQqShareResult. Failures from
 * either call go to showError, and every callback checks isViewAttached first so nothing reaches a
 * detached view.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.QQShareMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

public class QQSharePresenter extends BasePresenter<QQShareMvpView> {
    private final DataManager dataManager;

    public QQSharePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Passes the user id, session key and share type unchanged to getShareInfo.
     */
    public void requestShare(String userId, String sessionKey, String shareType) {
        dataManager.getShareInfo(new SimpleSubscriber<StateDescribeBean<ShareBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<ShareBean> bean) {
                ShareBean shareBean = bean.getData();
                if (isViewAttached()) {
                    Logger.log("shareBean", GsonHelper.toJson(shareBean));
                    getView().showQqShare(bean.getData());
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().showError(errCode, errMsg);
                }
            }
        }, userId, sessionKey, shareType);
    }

    /**
     * setShareResult also returns a ShareBean, and the view is given that returned data, not the
     * bean passed in.
     */
    public void submitShare(ShareBean shareBean, int grade) {
        dataManager.setShareResult(new SimpleSubscriber<StateDescribeBean<ShareBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<ShareBean> bean) {
                if (isViewAttached()) {
                    Logger.log("getShareResult", GsonHelper.toJson(bean.getData()));
                    getView().showQqShareResult(bean.getData());
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().showError(errCode, errMsg);
                }
            }
        }, shareBean, grade);
    }
}
