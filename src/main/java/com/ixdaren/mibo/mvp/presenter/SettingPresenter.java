/*
 * Serves the settings screen: it reports the size of the image cache held by FrescoHelper, clears
 * that cache, starts an app update check and fetches help content. Cache work runs on an RxJava io
 * thread, and its single String result is delivered on the Android main thread to showSettingText,
 * with "0B" shown on error. Update checking is handed to the UpdateUtil singleton. Help content
 * comes from DataManager and goes to the view's openHelpPage.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.content.Context;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.VersionBean;
import com.ixdaren.mibo.listener.UpdateCallback;
import com.ixdaren.mibo.mvp.view.SettingMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.thirdparty.fresco.FrescoHelper;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.UpdateUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter extends BasePresenter<SettingMvpView> {

    DataManager dataManager;

    FrescoHelper frescoHelper;

    public SettingPresenter(DataManager dataManager,
                            FrescoHelper frescoHelper) {
        this.dataManager = dataManager;
        this.frescoHelper = frescoHelper;
    }


    /**
     * getCacheSize is called off the main thread inside the OnSubscribe, which emits one value and
     * then completes.
     */
    public void loadCacheSize() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> sub) {
                sub.onNext(frescoHelper.getCacheSize());
                sub.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {

            @Override
            public void onNext(String s) {
                showCacheSize(s);
            }

            @Override
            public void onCompleted() {
                Logger.logMessage("加载完成");
            }

            // Falls back to "0B" so the setting row still has text when the size cannot be read.
            @Override
            public void onError(Throwable e) {
                Logger.logMessage("加载失败");
                if (isViewAttached())
                    getView().showSettingText("0B");
            }

            // The attached check is needed because the result arrives asynchronously, and the view
            // may have detached in the meantime.
            public void showCacheSize(String cacheSize) {
                if (isViewAttached())
                    getView().showSettingText(cacheSize);
            }
        });
    }

    public void clearCache() {
        // Building the Observable runs nothing; the clearCache inside call happens only after
        // ob.subscribe, on an io thread. As a result, the cache is cleared once on the calling
        // thread below and again just before the remaining size is read and shown.
        Observable<String> ob = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> sub) {
                frescoHelper.clearCache();
                sub.onNext(frescoHelper.getCacheSize());
                sub.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        //订阅前先在当前线程清理一次缓存
        frescoHelper.clearCache();
        ob.subscribe(new Subscriber<String>() {

            @Override
            public void onNext(String s) {
                showCacheSize(s);
            }

            @Override
            public void onCompleted() {
                Logger.logMessage("加载完成");
            }

            // On error, the row shows "0B" and the view also gets a message with code -1 through
            // showError.
            @Override
            public void onError(Throwable e) {
                Logger.logMessage("加载失败");
                if (isViewAttached()) {
                    getView().showSettingText("0B");
                    getView().showError(-1, "清理完成!");
                }
            }

            public void showCacheSize(String cacheSize) {
                if (isViewAttached())
                    getView().showSettingText(cacheSize);
            }
        });
    }

    public void checkUpdate(final Context context) {
        // The checking flag is set on the UpdateUtil singleton before the check starts; nothing in
        // this class sets it back.
        UpdateUtil.getInstance().setChecking(true);
        UpdateUtil.getInstance().checkUpdate(new UpdateCallback() {
            @Override
            public void onUpdateAvailable(VersionBean version) {
                // The supplied context, the literal true and the VersionBean are passed straight
                // to handleVersion.
                UpdateUtil.getInstance()
                        .handleVersion(context, true, version);
            }

            // Errors are ignored here, so a failed check shows nothing on the settings screen.
            @Override
            public void onUpdateError(String msg) {

            }
        });
    }

    public void loadHelp() {
        dataManager.getHelp(new SimpleSubscriber<StateDescribeBean<String>>() {
            @Override
            public void onSuccess(StateDescribeBean<String> ret) {
                Logger.log("kairo", GsonHelper.toJson(ret.getData()));
                // The braceless if covers the whole try, and any exception thrown by openHelpPage
                // is printed rather than propagating out of onSuccess.
                if(isViewAttached())
                    try {
                        getView().openHelpPage(ret.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(isViewAttached())
                    getView().showError(code, msg);
            }
        });
    }
}
