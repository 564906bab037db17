/*
 * Turns third-party login tokens into an app login: each of the three methods sends one
 * DataManager.login request and forwards the returned UserBean or the error to the view if it is
 * still attached. They differ only in the numeric first argument and which token fields fill the
 * trailing string arguments.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.QQTokenBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.WXTokenBean;
import com.ixdaren.mibo.bean.WeiBoTokenBean;
import com.ixdaren.mibo.mvp.view.LoginMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

public class LoginPresenter extends BasePresenter<LoginMvpView> {
    private DataManager dataManager;

    public LoginPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Sends 2 with the WeChat openid and access token as the fourth and fifth arguments after the
     * subscriber, the remaining strings empty.
     */
    public void loginWeChat(WXTokenBean bean){
        this.dataManager.login(new SimpleSubscriber<StateDescribeBean<UserBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UserBean> howInSetting) {
                if (isViewAttached()){
                    getView().showLoginResult(howInSetting.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code , msg);
                }
            }
        }, 2, "", "", bean.getOpenid(), bean.getAccess_token() , "");

    }

    /**
     * Sends 3 with the Weibo access token as the fifth argument and the uid as the sixth, unlike
     * the other two, which put an openid in the fourth.
     */
    public void loginWeiBo(WeiBoTokenBean bean){
        this.dataManager.login(new SimpleSubscriber<StateDescribeBean<UserBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UserBean> howInSetting) {
                if (isViewAttached()){
                    getView().showLoginResult(howInSetting.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()){
                    getView().showError(code , msg);
                }
            }
        }, 3, "", "", "", bean.getMAccessToken(), bean.getMUid());
    }

    /**
     * Sends 4 with the QQ openid and access token in the same positions as WeChat; its success
     * path also logs the returned user as JSON, before the attachment check.
     */
    public void loginQQ(QQTokenBean bean){
        this.dataManager.login(new SimpleSubscriber<StateDescribeBean<UserBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UserBean> howInSetting) {
                Logger.logTag("qqLogin",GsonHelper.toJson(howInSetting.getData()));
                if (isViewAttached()){
                    getView().showLoginResult(howInSetting.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()){
                    getView().showError(code , msg);
                }
            }
        }, 4, "", "", bean.getOpenid(), bean.getAccess_token(), "");
    }
}
