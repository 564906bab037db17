/*
 * Keeps the screen metrics in static fields once setDisplayMetrics has been called. Before that
 * call, screenWidth and screenHeight are 0, and getDisplayMetrics2 falls back to the system
 * resources' metrics.
 */
package com.ixdaren.mibo.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's metrics, filled in by HejuApplication at start.
 */
public class DisplayMetricsHolder {
    public static int screenWidth;
    public static int screenHeight;
    private static DisplayMetrics displayMetrics;

    public static void setDisplayMetrics(DisplayMetrics metrics) {
        displayMetrics = metrics;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static DisplayMetrics getDisplayMetrics2() {
        return displayMetrics != null ? displayMetrics : Resources.getSystem().getDisplayMetrics();
    }
}
