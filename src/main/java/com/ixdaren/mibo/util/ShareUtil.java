/*
 * Runs a third-party share. share shows a loading dialog, then starts a new worker thread that
 * reads the bean's type and hands the bean to the WeChat, Weibo or QQ helper. The caller's
 * ShareCallback is wrapped so each result is forwarded to it and, for most types, logged. One
 * shared instance is reached through getInstance, and setActivity must be called before share,
 * because that activity feeds both the dialog and every platform helper. The activity, dialog and
 * callback live in instance fields, so each share call replaces what the previous call left there.
 */
package com.ixdaren.mibo.util;

import android.app.Activity;

import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.listener.ShareCallback;
import com.ixdaren.mibo.thirdparty.qq.QQShareUtil;
import com.ixdaren.mibo.thirdparty.weibo.WeiBoShareUtil;
import com.ixdaren.mibo.thirdparty.weixin.WeixinShareUtil;

public class ShareUtil {
    /**
     * Set by setActivity and read by share and its worker thread; it stays null until setActivity
     * is called.
     */
    Activity activity;
    /**
     * Replaced on every share call. The result wrappers read this field when they fire, so they
     * act on whichever dialog the latest share call created.
     */
    LoadingDialog loadingDialog;
    /**
     * Stored on each share call, but inside share the wrappers name the share parameter, which
     * shadows this field.
     */
    private ShareCallback callback;

    /**
     * Returns the single instance held by ShareUtilLoader; repeated calls give the same object.
     */
    public static ShareUtil getInstance() {
        return ShareUtilLoader.instance;
    }

    /**
     * Returns this so calls can chain, e.g. getInstance().setActivity(a).share(bean, cb).
     */
    public ShareUtil setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void share(final ShareBean bean, final ShareCallback callback) {
        this.callback = callback;
        // A new dialog is built from the current activity on each call, on the thread that called
        // share, before the worker thread starts.
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // String.valueOf turns the type into text so it can match the case labels "1" to
                // "5"; any other value matches no case and no platform helper is called.
                switch (String.valueOf(bean.getType())) {
                    // Type 1 goes to the WeChat helper's shareToSession and type 2 to its
                    // shareToTimeline.
                    case "1":
                        WeixinShareUtil.getInstance().init(activity).shareToSession(bean, new ShareCallback() {
                            @Override
                            public void onShareCancel() {
                                if (null != callback) {
                                    callback.onShareCancel();
                                    Logger.loge("share_type_wechat_chats", "onSuccess");
                                }

                            }

                            @Override
                            public void onShareError() {
                                if (null != callback) {
                                    callback.onShareError();
                                    Logger.loge("share_type_wechat_chats", "onCancel");
                                }
                            }

                            @Override
                            public void onShareSuccess(String s) {
                                if (null != callback) {
                                    callback.onShareSuccess(s);
                                    Logger.loge("share_type_wechat_chats", "onError");
                                }

                            }

                        });
                        // Types 1, 2 and 5 dismiss the dialog as soon as the helper call returns
                        // on this worker thread, without waiting for a result callback.
                        loadingDialog.dismissDialog();
                        break;
                    case "2":
                        WeixinShareUtil.getInstance().init(activity).shareToTimeline(bean, new ShareCallback() {
                            @Override
                            public void onShareCancel() {
                                if (null != callback) {
                                    callback.onShareCancel();
                                    Logger.loge("share_type_wechat_momtents", "onSuccess");
                                }
                            }

                            @Override
                            public void onShareError() {
                                if (null != callback) {
                                    callback.onShareError();
                                    Logger.loge("share_type_wechat_momtents", "onCancel");
                                }
                            }

                            @Override
                            public void onShareSuccess(String s) {
                                if (null != callback) {
                                    callback.onShareSuccess(s);
                                    Logger.loge("share_type_wechat_momtents", "onError");
                                }
                            }
                        });
                        loadingDialog.dismissDialog();
                        break;
                    case "3":
                        // For Weibo and QQ (types 3 and 4) the dialog is dismissed inside the
                        // wrapper instead, within its null check on the callback, so it closes
                        // when the helper reports a result.
                        WeiBoShareUtil.getInstance().setActivity(activity).share(bean, new ShareCallback() {
                            @Override
                            public void onShareCancel() {
                                if (null != callback) {
                                    loadingDialog.dismissDialog();
                                    callback.onShareCancel();
                                    Logger.loge("WeiBoShareUtil", "onSuccess");
                                }
                            }

                            @Override
                            public void onShareError() {
                                if (null != callback) {
                                    loadingDialog.dismissDialog();
                                    callback.onShareError();
                                    Logger.loge("WeiBoShareUtil", "onCancel");
                                }
                            }

                            @Override
                            public void onShareSuccess(String s) {
                                if (null != callback) {
                                    loadingDialog.dismissDialog();
                                    callback.onShareSuccess(s);
                                    Logger.loge("WeiBoShareUtil", "onError");
                                }
                            }
                        });
                        break;
                    case "4":
                        // Type 4 forwards each result before dismissing the dialog and writes no
                        // log.
                        QQShareUtil.getInstance().setActivity(activity).shareToQQ(bean, new ShareCallback() {
                            @Override
                            public void onShareCancel() {
                                if (null != callback) {
                                    callback.onShareCancel();
                                    loadingDialog.dismissDialog();
                                }
                            }

                            @Override
                            public void onShareError() {
                                if (null != callback) {
                                    callback.onShareError();
                                    loadingDialog.dismissDialog();
                                }
                            }

                            @Override
                            public void onShareSuccess(String s) {
                                if (null != callback) {
                                    callback.onShareSuccess(s);
                                    loadingDialog.dismissDialog();
                                }
                            }
                        });
                        break;
                    case "5":
                        // Type 5 uses the same QQ helper's shareToQzone, with the dialog handled
                        // as for types 1 and 2.
                        QQShareUtil.getInstance().setActivity(activity).shareToQzone(bean, new ShareCallback() {
                            @Override
                            public void onShareCancel() {
                                if (null != callback) {
                                    callback.onShareCancel();
                                    Logger.loge("share_type_qq_zone", "onSuccess");
                                }
                            }

                            @Override
                            public void onShareError() {
                                if (null != callback) {
                                    callback.onShareError();
                                    Logger.loge("share_type_qq_zone", "onCancel");
                                }
                            }

                            @Override
                            public void onShareSuccess(String s) {
                                if (null != callback) {
                                    callback.onShareSuccess(s);
                                    Logger.loge("share_type_qq_zone", "onError");
                                }
                            }
                        });
                        loadingDialog.dismissDialog();
                        break;
                }
            }
        }).start();
    }

    /**
     * Holder class: the JVM creates the instance when this class is first initialized, which
     * happens on the first getInstance call, and class initialization runs only once even across
     * threads.
     */
    private static final class ShareUtilLoader {
        private static ShareUtil instance = new ShareUtil();
    }
}
