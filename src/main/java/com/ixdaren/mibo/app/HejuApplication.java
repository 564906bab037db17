/*
 * Runs process-wide setup once in onCreate and hands out the results. The static instance is
 * stored first, then the Dagger component is built and later feeds Fresco setup and both
 * launch-config fetches. One cached thread pool is shared by getExecutor callers and the
 * DownloadHelper that is made on first request. startBackgroundInit and loadLaunchConfig do
 * nothing until called, and loadLaunchConfig only saves replies into preferences for later reads.
 */
package com.ixdaren.mibo.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ixdaren.mibo.bean.AdBean;
import com.ixdaren.mibo.bean.LoadingBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.event.NetworkEvent;
import com.ixdaren.mibo.injection.component.ApplicationComponent;
import com.ixdaren.mibo.injection.component.DaggerApplicationComponent;
import com.ixdaren.mibo.injection.module.ApplicationModule;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.thirdparty.huanxin.ImHelper;
import com.ixdaren.mibo.util.DisplayMetricsHolder;
import com.ixdaren.mibo.util.DownloadHelper;
import com.ixdaren.mibo.util.GiftLoader;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.NetworkUtil;
import com.ixdaren.mibo.util.PreferencesUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app: builds the application component, starts Fresco, notes the screen's size, and posts
 * a NetworkEvent whenever the network changes.
 */
public class HejuApplication extends Application {
    /**
     * Null until onCreate runs; after that it holds the one Application object for the rest of the
     * process.
     */
    private static HejuApplication instance;

    private ApplicationComponent appComponent;
    /**
     * Runs the app's background loops and blocking calls; grows as needed, since some loops run
     * as long as their screen.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private DownloadHelper downloadHelper;
    private final ImHelper imHelper = new ImHelper();

    public static HejuApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the component is built, so code reached from the module or from Fresco
        // setup can already call getInstance.
        instance = this;
        appComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        DisplayMetricsHolder.setDisplayMetrics(getResources().getDisplayMetrics());
        appComponent.getFrescoHelper().initFresco();
        // Registered on the application, so it lives as long as the process. CONNECTIVITY_ACTION
        // is a sticky broadcast, so onReceive also runs once right after registration with the
        // current state.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean connected = NetworkUtil.getInstance().isConnected();
                // Putting the literal first means a null network type does not throw; it simply
                // counts as not Wi-Fi.
                RxBus.getInstance().post(new NetworkEvent(connected, "WIFI".equals(NetworkUtil.getInstance().getNetworkType())));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public ApplicationComponent getAppComponent() {
        return appComponent;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public ImHelper getImHelper() {
        return imHelper;
    }

    /**
     * synchronized so two threads asking at once still get a single DownloadHelper. That helper
     * shares the app's executor rather than owning threads of its own.
     */
    public synchronized DownloadHelper getDownloadHelper() {
        if (downloadHelper == null) {
            downloadHelper = new DownloadHelper(this, executor);
        }
        return downloadHelper;
    }

    /**
     * Loads what the app needs before its first screens: the gift catalogue.
     */
    public void startBackgroundInit() {
        // Skips the load once GiftLoader.loaded is set, so repeated calls do not fetch the
        // catalogue again.
        if (!GiftLoader.loaded) {
            GiftLoader.loadGifts();
        }
    }

    /**
     * Fetches the start screen's ad and the pull-to-refresh images, for the next start.
     */
    public void loadLaunchConfig() {
        appComponent.getDataManager().getAd(new SimpleSubscriber<StateDescribeBean<AdBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<AdBean> bean) {
                AdBean ad = bean.getData();
                // A reply with no ad saves empty strings for both keys, which clears any ad saved
                // earlier rather than leaving it in place.
                PreferencesUtil.getInstance().putString("welcome_img_url", ad == null ? "" : ad.getImg_url());
                PreferencesUtil.getInstance().putString("welcome_value", ad == null ? "" : ad.getValue());
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only a log line is written; whatever was saved before stays as it
                // was.
                Logger.log("loadLaunchConfig", "ad: " + code + " " + msg);
            }
        });
        appComponent.getDataManager().getLoadingIcon(new SimpleSubscriber<StateDescribeBean<LoadingBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<LoadingBean> bean) {
                // The whole loading bean is saved as JSON text, or as an empty string when the
                // reply has no data.
                PreferencesUtil.getInstance().putString("mibo_loading_img",
                        bean.getData() == null ? "" : GsonHelper.toJson(bean.getData()));
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.log("loadLaunchConfig", "loading icon: " + code + " " + msg);
            }
        });
    }
}
