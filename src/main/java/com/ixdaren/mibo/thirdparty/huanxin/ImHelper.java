package com.ixdaren.mibo.thirdparty.huanxin;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.ixdaren.mibo.util.Logger;

/**
 * The IM (hyphenate) session: signed in after each app sign-in, out at sign-out.
 */
public class ImHelper {

    public void login(final String imId, String imPwd) {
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
