/*
 * Starts a WeChat app payment for an order already prepared elsewhere, identified by its prepay
 * id, as one shared instance. init passes the Context to the base class, whose attachContext calls
 * createApi to build and register the IWXAPI that pay needs. pay stores the callback, builds a
 * PayReq with a fresh nonce and a timestamp in seconds, signs the fields and sends it. The outcome
 * arrives later through onPaySuccess or onPayFailed, which forward to the stored callback.
 */
package com.ixdaren.mibo.thirdparty.weixin.pay;

import android.content.Context;

import com.ixdaren.mibo.bean.WXNameValuePair;
import com.ixdaren.mibo.listener.WeixinPayCallback;
import com.ixdaren.mibo.util.MD5;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;

/*
 *
 * 微信支付处理类
 * 使用单例模式
 */
public class WeixinPay extends WeixinPayImpl {
    private IWXAPI api;

    private WeixinPayCallback callback;

    private WeixinPay() {
    }

    public static WeixinPay getInstance() {
        return WeixinPayLoader.instance;
    }

    private static final class WeixinPayLoader {
        private static final WeixinPay instance = new WeixinPay();
    }


    @Override
    protected void createApi() {
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }

    public void onPaySuccess() {
        if (callback != null) {
            callback.onWeixinPaySuccess();
        }
    }

    public void onPayFailed() {
        if (callback != null) {
            callback.onWeixinPayError("支付失败...");
        }
    }

    public WeixinPay init(Context context) {
        attachContext(context);
        return this;
    }

    public void pay(WeixinPayCallback callback, String prepayId) {
        this.callback = callback;

        // When WeChat is missing or does not support the API, the error goes straight to the
        // callback and no request is built.
        if (!isWXAppReady()) {
            callback.onWeixinPayError("请安装微信客户端");
            return;
        }

        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = "YOUR_WX_PARTNER_ID";
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = createNonceStr();
        req.timeStamp = String.valueOf(getTimeStamp());
        // Keys are listed in ascending order and createSign keeps list order, so a new field must
        // be inserted at its sorted place.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new WXNameValuePair("appid", req.appId));
        signParams.add(new WXNameValuePair("noncestr", req.nonceStr));
        signParams.add(new WXNameValuePair("package", req.packageValue));
        signParams.add(new WXNameValuePair("partnerid", req.partnerId));
        signParams.add(new WXNameValuePair("prepayid", req.prepayId));
        signParams.add(new WXNameValuePair("timestamp", req.timeStamp));
        req.sign = createSign(signParams);
        api.sendReq(req);

    }

    private boolean isWXAppReady() {
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }

    private String createNonceStr() {
        Random random = new Random();
        // The nonce is the MD5 text of a random integer from 0 to 9999, so at most 10000 different
        // nonces can occur.
        return MD5.encode(String.valueOf(random.nextInt(10000)));
    }

    private String createSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }

        // The string becomes
        // appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=Q&timestamp=T&key= followed
        // by the API key, and its MD5 is upper-cased.
        sb.append("key=")
                .append("YOUR_WX_API_KEY");
        String sign = MD5.encode(sb.toString()).toUpperCase();
        return sign;
    }

    private long getTimeStamp() {
        // Seconds since the epoch: a clock reading of 1234567 ms gives 1234.
        return System.currentTimeMillis() / 1000;
    }
}
