/*
 * Drives another user's homepage screen: it fetches the homepage profile, asks for share details
 * and reports a completed share, each through DataManager with a SimpleSubscriber callback.
 * Successful results go to the attached view, and failures go to showError with the server's state
 * and message. Fetching a homepage also stores the viewed user's profile in the local GreenDao
 * store, reached through the application component rather than injected.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.HomepageBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.OthersHomepageMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.thirdparty.greedao.User;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

public class OthersHomepagePresenter extends BasePresenter<OthersHomepageMvpView> {
    DataManager dataManager;

    public OthersHomepagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * home_user_id and user_id are passed on to the request in that order; the presenter does not
     * check them.
     */
    public void loadHomepageData(String home_user_id,String user_id){
        dataManager.getHomepage(new SimpleSubscriber<StateDescribeBean<HomepageBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<HomepageBean> homepageBeanStateDescribeBean) {
                Logger.log("getHomepageData", GsonHelper.toJson(homepageBeanStateDescribeBean.getData()));
                if (isViewAttached()){
                    getView().showOtherHomepage(homepageBeanStateDescribeBean.getData());
                    // Re-reads the same payload that was just shown, so the view and the local
                    // store get one object.
                    HomepageBean homepageBean = homepageBeanStateDescribeBean.getData();

                    HomepageBean.UserInfoBean userInfoBean = homepageBean.getUser_info();

                    // Copies only the profile fields the local User record keeps; the remote id
                    // goes into user_id.
                    User user = new User();
                    user.setIm_id(userInfoBean.getIm_id());
                    user.setAvatar(userInfoBean.getAvatar());
                    user.setLevel(userInfoBean.getLevel());
                    user.setNick_name(userInfoBean.getNick_name());
                    user.setSex(userInfoBean.getSex());
                    user.setSignature(userInfoBean.getSignature());
                    user.setUser_id(userInfoBean.getId());
                    // The store write sits inside the isViewAttached branch, so if the screen is
                    // gone when the response arrives, the user is neither shown nor stored.
                    HejuApplication.getInstance().getAppComponent().getGreenDaoHelper().insertUser(user);
                }
            }

            @Override
            public void onFailure(int state, String describe) {
                if (isViewAttached()){
                    getView().showError(state,describe);
                }
            }
        },home_user_id,user_id);
    }

    public void loadShareBean(String userId,String sharedUserId,String type){
        dataManager.getShareInfo(new SimpleSubscriber<StateDescribeBean<ShareBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<ShareBean> shareBeanStateDescribeBean) {
                // The data is unpacked before the attachment check, but it is only logged and
                // shown when a view is attached.
                ShareBean shareBean = shareBeanStateDescribeBean.getData();
                if (isViewAttached()){
                    Logger.log("shareBean",GsonHelper.toJson(shareBean));
                    getView().showOtherShare(shareBeanStateDescribeBean.getData());
                }
            }

            @Override
            public void onFailure(int state, String describe) {
                if (isViewAttached()){
                    getView().showError(state,describe);
                }
            }
        },userId,sharedUserId,type);
    }

    /**
     * Sends the share together with the shareType code; the response data, a ShareBean, goes to
     * showOtherShareResult.
     */
    public void submitShare(ShareBean shareBean,int shareType){
        dataManager.setShareResult(new SimpleSubscriber<StateDescribeBean<ShareBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<ShareBean> shareBeanStateDescribeBean) {
                if (isViewAttached()){
                    Logger.log("getShareResult",GsonHelper.toJson(shareBeanStateDescribeBean.getData()));
                    getView().showOtherShareResult(shareBeanStateDescribeBean.getData());
                }
            }

            @Override
            public void onFailure(int state, String describe) {
                if (isViewAttached()){
                    getView().showError(state,describe);
                }
            }
        },shareBean,shareType);
    }
}
