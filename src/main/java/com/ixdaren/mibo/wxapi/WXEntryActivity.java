/*
 * Receives WeChat SDK callbacks, which handleIntent dispatches for the launching intent in
 * onCreate and for each later intent in onNewIntent. Responses are routed by error code to the
 * WeixinThirdLogin singleton while it reports a login in progress, and otherwise to the
 * WeixinShareUtil share callback. The activity finishes after every request or response callback.
 */
package com.ixdaren.mibo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixdaren.mibo.thirdparty.weixin.WeixinShareUtil;
import com.ixdaren.mibo.thirdparty.weixin.WeixinThirdLogin;
import com.ixdaren.mibo.util.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate before any intent is handled and reused by onNewIntent.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.log("reonReq" + req.openId);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.log("resp.errCode:" + resp.errCode);
        // Codes other than these three reach finish with no callback, so neither login nor share
        // is notified.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (WeixinThirdLogin.getInstance().isLoggingIn()) {
                    // Only while a login is in progress is resp treated as an auth response and
                    // its code passed on.
                    SendAuth.Resp wxAuthResp = (SendAuth.Resp) resp;
                    WeixinThirdLogin.getInstance().onAuthCode(wxAuthResp.code);
                } else {
                    WeixinShareUtil.getInstance().getShareCallback().onShareCancel();
                    Logger.log("wechatShare", "onSuccess");
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (WeixinThirdLogin.getInstance().isLoggingIn()) {
                    WeixinThirdLogin.getInstance().onAuthError("登录取消");
                } else {
                    WeixinShareUtil.getInstance().getShareCallback().onShareError();
                    Logger.log("wechatShare", "onCancel");
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (WeixinThirdLogin.getInstance().isLoggingIn()) {
                    WeixinThirdLogin.getInstance().onAuthError("登录失败");
                } else {
                    WeixinShareUtil.getInstance().getShareCallback().onShareSuccess("微信分享失败");
                    Logger.log("wechatShare", "onError");
                }
                break;
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
}
