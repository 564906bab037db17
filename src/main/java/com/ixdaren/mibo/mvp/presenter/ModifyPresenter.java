/*
 * Sends an edited ModifyBean to DataManager.modifyUserInfo. The returned bean goes to
 * showModifyResult and a failure code and message go to showError, each only while a view is
 * attached; errors are logged in both cases.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.ModifyBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.ModifyMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

public class ModifyPresenter extends BasePresenter<ModifyMvpView> {
    DataManager dataManager;

    public ModifyPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void modifyUserInfo(ModifyBean modifyBean) {
        dataManager.modifyUserInfo(new SimpleSubscriber<StateDescribeBean<ModifyBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<ModifyBean> modifyBeanStateDescribeBean) {
                // The result is logged before the attached check, so it is recorded even when no
                // view receives it.
                Logger.log("modifyUserInfo", GsonHelper.toJson(modifyBeanStateDescribeBean.getData()));
                if (isViewAttached())
                    getView().showModifyResult(modifyBeanStateDescribeBean.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.log("err", msg);
                if (isViewAttached())
                    getView().showError(code, msg);
            }
        }, modifyBean);
    }
}
