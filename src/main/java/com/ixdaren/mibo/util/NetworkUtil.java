/*
 * A lazily created singleton around the system ConnectivityManager, built from the application
 * object on the first getInstance call. It answers whether a network is connected and whether that
 * network is Wi-Fi or mobile.
 */
package com.ixdaren.mibo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixdaren.mibo.app.HejuApplication;

public class NetworkUtil {
    private static NetworkUtil instance;

    private final ConnectivityManager connectivityManager;

    private NetworkUtil(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Synchronized so that two threads making the first call at the same time still share one
     * instance.
     */
    public static synchronized NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil(HejuApplication.getInstance());
        }
        return instance;
    }

    public boolean isConnected() {
        // getActiveNetworkInfo returns null when there is no default network, hence the null
        // check.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * "WIFI", "MOBILE", or "" without a connection.
     */
    public String getNetworkType() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Any connected type other than Wi-Fi, such as ethernet, is also reported as "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}
