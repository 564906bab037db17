/*
 * Presenter for the homepage screen. It requests homepage data and share information, reports
 * share results and starts a live broadcast. Each network call goes through DataManager with a
 * SimpleSubscriber, and its callbacks reach the MyHomepageMvpView only while the view is attached.
 * Starting a live broadcast takes two stages: showLiveOnDialog opens a LiveOnDialog, only its
 * confirm callback calls anchorEntry, and a successful entry launches LiveActivity with the
 * returned data.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.AnchorEntryBean;
import com.ixdaren.mibo.bean.HomepageBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.dialog.LiveOnDialog;
import com.ixdaren.mibo.mvp.view.MyHomepageMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.ui.activity.LiveActivity;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;

public class MyHomepagePresenter extends BasePresenter<MyHomepageMvpView> {
    DataManager dataManager;

    public MyHomepagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Both ids are passed unchanged to getHomepage, and the HomepageBean payload goes to
     * showHomepage.
     */
    public void loadHomepage(String userId, String myId) {
        dataManager.getHomepage(new SimpleSubscriber<StateDescribeBean<HomepageBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<HomepageBean> homepageBeanStateDescribeBean) {
                Logger.log("getHomepageData", GsonHelper.toJson(homepageBeanStateDescribeBean.getData()));
                if (isViewAttached()) {
                    // Nothing here checks the payload for null, so the view receives whatever the
                    // response holds.
                    getView().showHomepage(homepageBeanStateDescribeBean.getData());
                }
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                if (isViewAttached()) {
                    getView().showError(responseCode, msg);
                }
            }
        }, userId, myId);
    }

    /**
     * Requests share data for the given type, userId and typeId, and gives the ShareBean from the
     * response to showHomeShare.
     */
    public void loadShareInfo(String type, String userId, String typeId) {
        dataManager.getShareInfo(new SimpleSubscriber<StateDescribeBean<ShareBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<ShareBean> shareBeanStateDescribeBean) {
                ShareBean shareBean = shareBeanStateDescribeBean.getData();
                if (isViewAttached()) {
                    Logger.log("shareBean", GsonHelper.toJson(shareBean));
                    getView().showHomeShare(shareBeanStateDescribeBean.getData());
                }
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                if (isViewAttached()) {
                    getView().showError(responseCode, msg);
                }
            }
        }, type, userId, typeId);
    }

    /**
     * Reports the share outcome of the given shareBean and shareType to the server. Success is
     * signalled to the view only after the server replies.
     */
    public void share(ShareBean shareBean, int shareType) {
        dataManager.setShareResult(new SimpleSubscriber<StateDescribeBean<ShareBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<ShareBean> shareBeanStateDescribeBean) {
                if (isViewAttached()) {
                    Logger.log("getShareResult", GsonHelper.toJson(shareBeanStateDescribeBean.getData()));
                    // The view gets the ShareBean the caller passed in, not the response payload,
                    // which is only logged.
                    getView().showHomeShareResult(shareBean);
                }
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                if (isViewAttached()) {
                    getView().showError(responseCode, msg);
                }
            }
        }, shareBean, shareType);
    }

    /**
     * context, live and liveImg are captured by the dialog callback and used only after the user
     * confirms, possibly well after this method has returned.
     */
    public void showLiveOnDialog(Context context, int live, String liveImg) {
        LiveOnDialog liveCheckDialog = new LiveOnDialog(context);
        liveCheckDialog.setCallback(new LiveOnDialog.LiveOnCallback() {
            @Override
            public void onConfirm(int choice0, int choice1, String who) {
                dataManager.anchorEntry(new SimpleSubscriber<StateDescribeBean<AnchorEntryBean>>() {
                    @Override
                    public void onSuccess(StateDescribeBean<AnchorEntryBean> anchorEntryBeanStateDescribeBean) {
                        if (isViewAttached()) {
                            // LiveActivity is started from the context given to showLiveOnDialog,
                            // carrying the anchor entry data, the cover image and the two dialog
                            // choices as extras.
                            Intent intent = new Intent(context, LiveActivity.class);
                            intent.putExtra("live_info", anchorEntryBeanStateDescribeBean.getData());
                            intent.putExtra("live_img", liveImg);
                            intent.putExtra("live_video", choice0);
                            intent.putExtra("live_camera", choice1);
                            context.startActivity(intent);
                            // The loading state is hidden again after launch, because the earlier
                            // hide happened when the dialog appeared.
                            getView().hideHomeLoading();
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, String msg) {
                        if (isViewAttached()) {
                            // A failed anchor entry shows the error and does not start
                            // LiveActivity.
                            getView().showError(responseCode, msg);
                        }
                    }
                }, live, PreferencesUtil.getInstance().getUser().getId(), who);
            }
        });
        liveCheckDialog.show();
        // The loading indicator is hidden as soon as the dialog is shown, whether or not the user
        // later confirms.
        if (isViewAttached()){
            getView().hideHomeLoading();
        }
    }
}
