/*
 * Reads facts about the app and the device for requests: channel, version name and code, Android
 * ID, model and screen size, each with a fallback when the lookup fails. One instance is created
 * lazily from the application and then reused.
 */
package com.ixdaren.mibo.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.ixdaren.mibo.app.HejuApplication;

/**
 * What the requests say about the app and the device.
 */
public class DeviceManager {
    /**
     * Created on the first getInstance call; the method is synchronized, so two threads cannot
     * build two instances.
     */
    private static DeviceManager instance;

    private final Context context;

    private DeviceManager(Context context) {
        this.context = context;
    }

    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager(HejuApplication.getInstance());
        }
        return instance;
    }

    /**
     * The channel the app was shipped through: the manifest's UMENG_CHANNEL meta-data.
     */
    public String getChannelId() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A numeric meta-data value is stored as a number rather than a String, which is why
            // it goes through String.valueOf.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Missing meta-data, a missing key and a failed lookup all give "official".
        return "official";
    }

    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        // Falls back to "1.0" when the package info or its versionName is missing.
        return info != null && info.versionName != null ? info.versionName : "1.0";
    }

    public String getVersionCode() {
        PackageInfo info = getPackageInfo();
        // The int versionCode is returned as text, or "1" when the package info is missing.
        return String.valueOf(info != null ? info.versionCode : 1);
    }

    private PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getDeviceId() {
        // A null ANDROID_ID is returned as an empty string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getScreenResolution() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height in pixels joined by '*', for example 1080*1920.
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /**
     * Shows the channel's logo (drawable ic_channel_&lt;channel&gt;) on the start screen, or
     * hides the view for a channel without one.
     */
    public void setChannelLogo(ImageView view) {
        // getIdentifier returns 0 when no drawable has that name, for example ic_channel_official
        // with no such file, and the view is then hidden.
        int id = context.getResources().getIdentifier("ic_channel_" + getChannelId(), "drawable", context.getPackageName());
        if (id != 0) {
            view.setImageResource(id);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
