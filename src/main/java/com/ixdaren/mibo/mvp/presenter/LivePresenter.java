/*
 * Supports the live broadcast screen: exitLive reports the anchor leaving a room, logging only the
 * outcome, and showCannotLiveDialog shows a non-cancelable notice that closes the activity. The
 * user read at construction supplies the id for exitLive and is cleared on detach.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.app.Activity;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.AnchorEntryBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.HejuDialog;
import com.ixdaren.mibo.listener.HejuDialogCallback;
import com.ixdaren.mibo.mvp.view.LiveMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;

public class LivePresenter extends BasePresenter<LiveMvpView> {

    private DataManager dataManager;
    private UserBean user;

    public LivePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        user = PreferencesUtil.getInstance().getUser();
    }

    /**
     * Does not touch the view, so the result is only logged; user must still be non-null, meaning
     * this has to run before detachView.
     */
    public void exitLive(String roomId){
        dataManager.anchorExit(new SimpleSubscriber<StateDescribeBean<AnchorEntryBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<AnchorEntryBean> howInSetting) {
                Logger.log("退出成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.log("退出失败:"+msg);
            }
        } , roomId , user.getId());
    }


    public void showCannotLiveDialog(Activity activity) {
        HejuDialog.Builder dialog = new HejuDialog.Builder(activity);
        dialog.setTitle("提示");
        dialog.setMessage("当前客户端无法直播");
        dialog.setConfigText("确定");
        // onDialogShow dismisses the dialog and finishes the activity, so the host screen closes
        // from that callback; onDialogDismiss does nothing.
        dialog.setCallback(new HejuDialogCallback() {
            @Override
            public void onDialogShow(HejuDialog dialog) {
                dialog.dismissDialog();
                activity.finish();
            }

            @Override
            public void onDialogDismiss(HejuDialog dialog) {

            }
        });
        dialog.setCancelable(false);
        HejuDialog HejuDialog = dialog.build();
        HejuDialog.show();
    }

    @Override
    public void detachView() {
        // Drops the user reference before the base class detaches the view.
        user = null;
        super.detachView();
    }
}
