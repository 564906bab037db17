/*
 * Fetches the contact information text from the server and hands the string to the view, or the
 * error code and message on failure. Neither callback touches the view once it has detached.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.ContactUsMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;

public class ContactUsPresenter extends BasePresenter<ContactUsMvpView> {
    DataManager dataManager;

    public ContactUsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadContactUs() {
        // The request takes no parameters, so every call fetches the same content.
        dataManager.getContactUs(new SimpleSubscriber<StateDescribeBean<String>>() {
            @Override
            public void onSuccess(StateDescribeBean<String> stringStateDescribeBean) {
                if(isViewAttached())
                    getView().showContactInfo(stringStateDescribeBean.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                if(isViewAttached())
                    getView().showError(code,msg);
            }
        });
    }
}
