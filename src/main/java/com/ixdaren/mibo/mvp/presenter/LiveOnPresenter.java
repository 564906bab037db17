/*
 * Loads the user's location through DataManager and shows it on the live-start view, or passes the
 * error code and message on failure; both callbacks do nothing once the view is detached.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.LocationBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.LiveOnMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;

public class LiveOnPresenter extends BasePresenter<LiveOnMvpView> {
    /**
     * Taken from the application's component at construction instead of being passed in, so the
     * application instance and its component must exist before this presenter is created.
     */
    private final DataManager dataManager = HejuApplication.getInstance().getAppComponent().getDataManager();

    public void loadLocation() {
        dataManager.getAddress(new SimpleSubscriber<StateDescribeBean<LocationBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<LocationBean> howInSetting) {
                if (isViewAttached()) {
                    getView().showLocation(howInSetting.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }
        });
    }
}
