/*
 * Runs WeChat login as a single shared instance: init hands the Context to the base class, which
 * calls createApi to create and register the api. login records the callback, marks login in
 * progress and sends a SendAuth request. The authorisation code comes back in through onAuthCode,
 * which exchanges it for a token through the app's data manager. The success path and each error
 * path shown clear loginInProgress and report to the stored callback, if one is set.
 */
package com.ixdaren.mibo.thirdparty.weixin;

import android.content.Context;

import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.WXTokenBean;
import com.ixdaren.mibo.listener.WeixinLoginCallback;
import com.ixdaren.mibo.retrofit.WXApiSubscriber;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/*
 *
 * 微信登录处理类示例,使用单例模式
 *
 */
public class WeixinThirdLogin extends WeixinThirdLoginImpl {
    private IWXAPI api;
    /**
     * Package-visible and replaced by each login call; every notification is skipped while it is
     * null.
     */
    WeixinLoginCallback callback;
    boolean loginInProgress = false;

    private WeixinThirdLogin() {
    }

    public static WeixinThirdLogin getInstance() {
        return WeixinLoginLoader.instance;
    }

    private static final class WeixinLoginLoader {
        private static final WeixinThirdLogin instance = new WeixinThirdLogin();
    }


    public WeixinThirdLogin init(Context context) {
        attachContext(context);
        return this;
    }

    @Override
    protected void createApi() {
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    /*
    * 微信登录接口回调
    * */
    public void onAuthCode(String code) {
        // Without an earlier login call there is no callback, yet the token request below still
        // runs and its result is only reflected in the flag.
        if (callback != null) {
            callback.onWeixinLoginStart();
        }
        fetchAccessToken(code);
    }

    public boolean isLoggingIn() {
        return loginInProgress;
    }

    /*
    * 获取tokenid
    * */
    private void fetchAccessToken(String code) {
        HejuApplication.getInstance().getAppComponent().getDataManager().requestWxToken(
                new WXApiSubscriber<WXTokenBean>() {
                    @Override
                    public void onSuccess(WXTokenBean publicResult) {
                        loginInProgress = false;
                        if (callback != null) {
                            callback.onWeixinLoginSuccess(publicResult);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Request errors go through onAuthError so the flag is cleared the same
                        // way as for a missing app; the numeric code is dropped.
                        onAuthError(error);
                    }

                }, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code
        );
    }

    public void onAuthError(String message) {
        if (callback != null) {
            callback.onWeixinLoginError(message);
        }
        loginInProgress = false;
    }

    public void login(WeixinLoginCallback callback) {
        this.callback = callback;
        loginInProgress = true;

        if (isWXAppReady()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            api.sendReq(req);
        } else {
            // The flag set above is cleared again here, so isLoggingIn returns false right after a
            // failed start.
            onAuthError("请先安装微信客户端");
        }
    }

    private boolean isWXAppReady() {
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }

}
