/*
 * Presenter for HelpMvpView that only stores the DataManager it is given and defines no requests.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.mvp.view.HelpMvpView;
import com.ixdaren.mibo.retrofit.DataManager;

@Deprecated
public class HelpPresenter extends BasePresenter<HelpMvpView> {

    DataManager dataManager;

    public HelpPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
