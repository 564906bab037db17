package com.ixdaren.mibo.util;

import android.text.TextUtils;

import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;

/**
 * Signs the saved user in again at start: to the chat service, as every sign-in does, and to the
 * server, so balances and flags are fresh. Only a phone sign-in keeps what the server needs
 * (phone and password); a third-party sign-in keeps its saved user.
 */
public class AutoLoginUtil {
    private final DataManager dataManager;

    public AutoLoginUtil(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void autoLogin() {
        final UserBean saved = PreferencesUtil.getInstance().getUser();
        // The chat service sign-in runs for every saved user, even when the server sign-in below
        // is skipped.
        HejuApplication.getInstance().getImHelper().login(saved.getIm_id(), saved.getIm_pwd());
        // A third-party sign-in has no phone or password, so it keeps its saved user.
        if (TextUtils.isEmpty(saved.getPhone()) || TextUtils.isEmpty(saved.getPassword())) {
            return;
        }
        dataManager.login(new SimpleSubscriber<StateDescribeBean<UserBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UserBean> bean) {
                UserBean user = bean.getData();
                // The password is copied onto the returned user, so the next start can sign in
                // again.
                user.setPassword(saved.getPassword());
                PreferencesUtil.getInstance().saveUser(user);
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the older saved user stays as it is.
                Logger.log("autoLogin", code + " " + msg);
            }
        }, 1, saved.getPhone(), saved.getPassword(), "", "", "");
    }
}
