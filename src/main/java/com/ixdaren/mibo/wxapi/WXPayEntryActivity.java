/*
 * Passes the incoming intent to the SDK's handleIntent, which calls back onReq or onResp on this
 * activity; either callback closes it. A response with ERR_OK reports success to the shared
 * WeixinPay instance, and every other error code reports failure.
 */
package com.ixdaren.mibo.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixdaren.mibo.thirdparty.weixin.pay.WeixinPay;
import com.ixdaren.mibo.util.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Where WeChat returns the result of a payment: hands it to WeixinPay, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.log("WXPayEntryActivity", "errCode:" + resp.errCode);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WeixinPay.getInstance().onPaySuccess();
        } else {
            WeixinPay.getInstance().onPayFailed();
        }
        finish();
    }
}
