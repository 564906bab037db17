package com.ixdaren.mibo.thirdparty.huanxin;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.event.LogoutEvent;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.ui.activity.LoginActivity;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;

/**
 * The IM (hyphenate) session: started on first use, so the SDK signs the last user in again by
 * itself; signed in after each app sign-in and out at sign-out. Signed in on another device, the
 * app signs out and shows the sign-in screen with its warning.
 */
public class ImHelper {
    private static ImHelper instance;

    private final Context context;

    private ImHelper(Context context) {
        this.context = context;
        EMClient.getInstance().init(context, new EMOptions());
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int error) {
                if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    onLoggedInElsewhere();
                }
            }
        });
    }

    public static synchronized ImHelper getInstance() {
        if (instance == null) {
            instance = new ImHelper(HejuApplication.getInstance());
        }
        return instance;
    }

    public void login(final String imId, String imPwd) {
        EMClient.getInstance().login(imId, imPwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                Logger.log("ImHelper", "login " + imId);
            }

            @Override
            public void onError(int code, String error) {
                Logger.loge("ImHelper", "login " + imId + ": " + code + " " + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    public void logout() {
        EMClient.getInstance().logout(true);
    }

    private void onLoggedInElsewhere() {
        PreferencesUtil.getInstance().clearUser();
        RxBus.getInstance().post(new LogoutEvent());
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("is_login_out", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
