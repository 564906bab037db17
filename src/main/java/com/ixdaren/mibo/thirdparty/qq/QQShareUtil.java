package com.ixdaren.mibo.thirdparty.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixdaren.mibo.bean.QQTokenBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.listener.QQLoginCallback;
import com.ixdaren.mibo.listener.ShareCallback;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * QQ login and shares, process-wide like the Weibo and WeChat helpers: the activity and the
 * listener of the latest call are kept, and the host activity forwards its results here.
 * Outcomes follow the app's conventions: login cancel is onQQLoginStart; a share that went
 * through is onShareCancel, a cancelled one onShareError, a failed one onShareSuccess(msg).
 */
public class QQShareUtil {

    /**
     * The activity from the latest setActivity call. Every SDK call uses it, so call setActivity
     * before login or share.
     */
    private Activity activity;

    /**
     * Created on the first setActivity call and kept for the process, with that activity's
     * application context.
     */
    private Tencent tencent;

    /**
     * Holds only the latest call's listener. A result that comes after another login or share has
     * started goes to the newer listener.
     */
    private IUiListener listener;

    public static QQShareUtil getInstance() {
        return QQShareUtilLoader.instance;
    }

    public QQShareUtil setActivity(Activity activity) {
        this.activity = activity;
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        }
        return this;
    }

    public void login(final QQLoginCallback callback) {
        listener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                Logger.log("qqLogin", String.valueOf(response));
                // The response is taken as text and parsed as JSON into QQTokenBean.
                callback.onQQLoginSuccess(GsonHelper.fromJson(String.valueOf(response), QQTokenBean.class));
            }

            @Override
            public void onError(UiError error) {
                callback.onQQLoginError(error.errorMessage);
            }

            @Override
            public void onCancel() {
                callback.onQQLoginStart();
            }
        };
        // "all" is the permission scope requested.
        tencent.login(activity, "all", listener);
    }

    public void shareToQQ(ShareBean bean, ShareCallback callback) {
        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, bean.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, bean.getDesc());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, bean.getLink());
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, bean.getImgUrl());
        // Set before posting, so the result of this share finds its listener.
        listener = shareListener(callback);
        // The SDK is driven from the main thread (ShareUtil calls from a worker thread).
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQQ(activity, params, listener);
            }
        });
    }

    public void shareToQzone(ShareBean bean, ShareCallback callback) {
        final Bundle params = new Bundle();
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, bean.getTitle());
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, bean.getDesc());
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, bean.getLink());
        ArrayList<String> images = new ArrayList<>();
        images.add(bean.getImgUrl());
        // Qzone takes a list of image URLs; here it holds one.
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        listener = shareListener(callback);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQzone(activity, params, listener);
            }
        });
    }

    private IUiListener shareListener(final ShareCallback callback) {
        return new IUiListener() {
            @Override
            public void onComplete(Object response) {
                callback.onShareCancel();
            }

            @Override
            public void onError(UiError error) {
                callback.onShareSuccess(error.errorMessage);
            }

            @Override
            public void onCancel() {
                callback.onShareError();
            }
        };
    }

    /**
     * Forwarded from the host activity's onActivityResult with any request code; the SDK takes
     * only its own results, for the latest login or share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before any login or share there is no listener, and results are ignored.
        if (listener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }

    /**
     * The holder class builds the instance on the first getInstance() call, and class
     * initialization makes that thread-safe.
     */
    private static final class QQShareUtilLoader {
        private static final QQShareUtil instance = new QQShareUtil();
    }
}
