/*
 * Shares a web page link to WeChat, either into a chat or onto the timeline, through one lazily
 * built shared instance. init must run first: it stores the Activity and creates and registers the
 * IWXAPI that both share methods and isWXAppReady use, so sharing before init fails on a null api.
 * Each share call records its callback and checks that WeChat is installed and supports the API.
 * It then builds a WXMediaMessage from the ShareBean, with an optional 120 by 120 PNG thumbnail,
 * and sends it; sendReq gives back no share result here.
 */
package com.ixdaren.mibo.thirdparty.weixin;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.listener.ShareCallback;
import com.ixdaren.mibo.util.BitmapUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信好友,微信朋友圈分享
 */
public class WeixinShareUtil {
    private Activity activity;
    private IWXAPI api;
    private ShareCallback shareCallback;


    public static final WeixinShareUtil getInstance() {
        return WeixinShareUtilLoader.instance;
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the single instance is
     * created then, with class initialisation making that creation thread safe.
     */
    public static final class WeixinShareUtilLoader {
        private static final WeixinShareUtil instance = new WeixinShareUtil();
    }


    public WeixinShareUtil init(Activity activity) {
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        return this;
    }

    /**
     * Returns the callback stored by the latest share call, or null before any share; each later
     * share replaces it.
     */
    public ShareCallback getShareCallback() {
        return shareCallback;
    }

    public void shareToSession(ShareBean shareBean, ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
        if (!isWXAppReady()) {
            shareCallback.onShareSuccess("请安装微信客户端");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareBean.getLink();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareBean.getTitle();
            msg.description = shareBean.getDesc();
            // The thumbnail is optional: if no bitmap comes back, thumbData stays unset and the
            // message is sent without an image.
            Bitmap thumb = BitmapUtil.downloadBitmap(shareBean.getImgUrl());
            Bitmap thumbBmp = thumb == null ? null : Bitmap.createScaledBitmap(thumb, 120, 120, true);
            if (thumbBmp != null) {
                msg.thumbData = BitmapUtil.toPngBytes(thumbBmp, true);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tags the request with the millisecond clock, so two shares made in
            // the same millisecond get the same tag.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            // WXSceneSession sends to a chat; shareToTimeline follows the same steps and differs
            // only in using WXSceneTimeline.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
            if (thumbBmp != null) {
                thumbBmp.recycle();
            }
            System.gc();
            System.runFinalization();
        }
    }

    public void shareToTimeline(ShareBean shareBean, ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
        if (!isWXAppReady()) {
            shareCallback.onShareSuccess("请安装微信客户端");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareBean.getLink();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareBean.getTitle();
            msg.description = shareBean.getDesc();
            Bitmap thumb = BitmapUtil.downloadBitmap(shareBean.getImgUrl());
            Bitmap thumbBmp = thumb == null ? null : Bitmap.createScaledBitmap(thumb, 120, 120, true);
            if (thumbBmp != null) {
                msg.thumbData = BitmapUtil.toPngBytes(thumbBmp, true);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
            if (thumbBmp != null) {
                thumbBmp.recycle();
            }
            System.gc();
            System.runFinalization();
        }
    }

    private boolean isWXAppReady() {
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }

}
