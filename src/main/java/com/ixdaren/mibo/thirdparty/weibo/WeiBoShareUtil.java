/*
 * Builds and sends a Weibo share containing a web page card and, when the image downloads, a
 * picture. A process-wide instance keeps the share API, activity and callback. share re-creates
 * the API on each call and stores the callback where WBEntryActivity later reads it. setActivity
 * must be called first, because initApi and the thumbnail both use the activity.
 */
package com.ixdaren.mibo.thirdparty.weibo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.listener.ShareCallback;
import com.ixdaren.mibo.util.BitmapUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

public class WeiBoShareUtil {

    private IWeiboShareAPI shareApi;

    private Activity       activity;

    private ShareCallback  callback;

    public WeiBoShareUtil() {

    }

    public static final WeiBoShareUtil getInstance(){
        return WeiBoShareUtilLoader.instance;
    }

    public WeiBoShareUtil setActivity(Activity activity){
        this.activity = activity;
        return this;
    }

    public ShareCallback getCallback() {
        return callback;
    }

    public void share( ShareBean shareBean ,ShareCallback callback ){
        // Runs first because shareApi is needed below and by WBEntryActivity once the Weibo client
        // replies.
        initApi(activity);
        // Stored before sending so that WBEntryActivity can fetch it through getCallback when the
        // result returns.
        this.callback = callback;
        WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        multiMessage.imageObject = buildImageObject(shareBean);
        multiMessage.mediaObject = buildWebpageObject(shareBean);
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds gives each request a distinct transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = multiMessage;
        if(!shareApi.isWeiboAppInstalled()){ //不支持赢微博客户端分享
            callback.onShareSuccess("请安装微博客户端");
        }else{
            shareApi.sendRequest(activity ,request);
        }
    }

    public IWeiboShareAPI getShareApi() {
        return shareApi;
    }

    private void initApi(Activity activity){
        shareApi = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        shareApi.registerApp();
    }

    private WebpageObject buildWebpageObject(ShareBean shareBean){
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = shareBean.getTitle();
        mediaObject.description = shareBean.getDesc();
        // The card thumbnail is the app launcher icon, not the shared image.
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
        mediaObject.thumbData = BitmapUtil.toPngBytes(bmp,true);
        mediaObject.actionUrl = shareBean.getLink();
        mediaObject.defaultText = shareBean.getDesc();
        return mediaObject;
    }

    private ImageObject buildImageObject(ShareBean shareBean){
        ImageObject object = new ImageObject();
        // Download runs on the calling thread; a null bitmap leaves the message without an image.
        Bitmap bitmap = BitmapUtil.downloadBitmap(shareBean.getImgUrl());
        if (bitmap == null) {
            return null;
        }
        // Scaling to a fixed 300 by 300 ignores the aspect ratio, so a non-square image is
        // stretched.
        object.setImageObject(Bitmap.createScaledBitmap(bitmap,  300, 300, true));
        return object;
    }



    /**
     * Same lazy holder pattern as the login class: one instance, created on first access.
     */
    public static final class WeiBoShareUtilLoader{
        private static final WeiBoShareUtil instance = new WeiBoShareUtil();
    }
}
