/*
 * Signs the IM client in and out, with results that are only logged. It reacts to the client's
 * disconnect events through one static listener, which the constructor registers.
 */
package com.ixdaren.mibo.thirdparty.huanxin;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.event.LogoutEvent;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.ui.activity.LoginActivity;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;

/**
 * The IM (hyphenate) session: signed in after each app sign-in, out at sign-out. When the account
 * signs in on another device, the user is signed out here and the login screen tells why.
 */
public class ImHelper {
    /**
     * Static, so every ImHelper shares this one listener object.
     */
    private static final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int errorCode) {
            // Only a sign-in on another device triggers action; any other disconnect code is
            // ignored.
            if (errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                // Posted to the main looper so the sign-out and the screen change run on the UI
                // thread, whatever thread the client calls back on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The stored user is cleared before LogoutEvent is posted, so any receiver
                        // that reads preferences already finds the user gone.
                        PreferencesUtil.getInstance().clearUser();
                        RxBus.getInstance().post(new LogoutEvent());
                        Context context = HejuApplication.getInstance();
                        Intent intent = new Intent(context, LoginActivity.class);
                        // The application context is not an activity, so Android requires NEW_TASK
                        // to start an activity from it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("is_login_out", true);
                        context.startActivity(intent);
                    }
                });
            }
        }
    };

    public ImHelper() {
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    public void login(final String imId, String imPwd) {
        // Fire and forget: the caller gets no result, and a failed sign-in is only logged.
        EMClient.getInstance().login(imId, imPwd, new LogCallBack("login " + imId));
    }

    public void logout() {
        EMClient.getInstance().logout(true, new LogCallBack("logout"));
    }

    private static class LogCallBack implements EMCallBack {
        private final String what;

        LogCallBack(String what) {
            this.what = what;
        }

        @Override
        public void onSuccess() {
            Logger.log("ImHelper", what);
        }

        @Override
        public void onError(int code, String error) {
            Logger.loge("ImHelper", what + ": " + code + " " + error);
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    }
}
