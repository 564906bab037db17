/*
 * Runs Weibo OAuth login through the SDK's SSO handler and turns the resulting token into a
 * WeiBoTokenBean for the caller. A single shared instance holds the activity, handler and callback
 * between calls. setActivity must therefore come before login, and the hosting activity must
 * forward its onActivityResult here so the handler can complete authorization.
 */
package com.ixdaren.mibo.thirdparty.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixdaren.mibo.bean.WeiBoTokenBean;
import com.ixdaren.mibo.listener.WeiBoLoginCallback;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiBoLoginImpl {

    private Activity        activity;

    private AuthInfo        authInfo;

    SsoHandler              ssoHandler;

    private WeiBoLoginCallback callback;

    public static final WeiBoLoginImpl getInstance(){
        return WeiboLoginLoader.instance;
    }

    public WeiBoLoginImpl setActivity(Activity activity){
        this.activity = activity;
        return this;
    }

    public void login( WeiBoLoginCallback callback ){
        this.callback = callback;
        // A new AuthInfo and SsoHandler are built on every login, replacing any from an earlier
        // attempt.
        authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "http://api.app.example/apps/sinaweibo/oauth.php",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        ssoHandler = new SsoHandler(activity,authInfo);
        // A Handler with no arguments binds to the calling thread's looper, so login must be
        // called on a looper thread, normally the main thread; authorize then runs on a later pass
        // of that loop.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ssoHandler.authorize(new WeiboAuthListener() {
                    @Override
                    public void onComplete(Bundle values) {
                        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
                        Logger.log("Oauth2AccessToken:", GsonHelper.toJson(token));
                        // The token is round-tripped through JSON, so only fields whose names
                        // match WeiBoTokenBean are copied.
                        WeiBoTokenBean bean = GsonHelper.fromJson(GsonHelper.toJson(token),WeiBoTokenBean.class);
                        if (callback!=null){
                            callback.onWeiboLoginSuccess(bean);
                        }
                    }
                    @Override
                    public void onWeiboException(WeiboException e) {
                        callback.onWeiboLoginError(e);
                    }
                    @Override
                    public void onCancel() {
                        callback.onWeiboLoginStart();
                    }
                });
            }
        });
    }

    /**
     * Does nothing until login has created ssoHandler; the result arguments are passed through
     * unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (ssoHandler!=null){
            ssoHandler.authorizeCallBack(requestCode,resultCode,data);
        }
    }

    /**
     * Holder class: the instance is created on the first getInstance call, and class
     * initialization guarantees it is built once.
     */
    public static final class WeiboLoginLoader{
        private static final WeiBoLoginImpl instance = new WeiBoLoginImpl();
    }
}
