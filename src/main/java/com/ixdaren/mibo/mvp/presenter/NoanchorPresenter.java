/*
 * Reports a user's entry to or exit from a live room to the DataManager, using the user read from
 * preferences when the presenter is constructed. Both callbacks are empty, so neither success nor
 * failure reaches the NoanchorMvpView.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.mvp.view.NoanchorMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.PreferencesUtil;

public class NoanchorPresenter extends BasePresenter<NoanchorMvpView> {
    private DataManager dataManager;
    private UserBean user;

    public NoanchorPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        // The user is read once here, so later changes in preferences are not seen by this
        // presenter.
        user = PreferencesUtil.getInstance().getUser();
    }

    public void loadUserEntry(String liveId) {
        dataManager.userEntryOrExit(new SimpleSubscriber<StateDescribeBean<UserEntryBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UserEntryBean> userEntryBeanStateDescribeBean) {

            }

            @Override
            public void onFailure(int responseCode, String msg) {

            }
        }, liveId, user.getId(), false);
    }
}
