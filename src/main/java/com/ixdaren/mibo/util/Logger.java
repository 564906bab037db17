/*
 * Routes all app logging to android.util.Log. log and its aliases write at debug level, while loge
 * and error write at error level. The one-argument forms use the tag "mibo".
 */
package com.ixdaren.mibo.util;

import android.util.Log;

/**
 * The app's log. One body; the other names are the spellings callers use.
 */
public class Logger {
    private static final String TAG = "mibo";

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null to Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void loge(String tag, String msg) {
        // The same null handling as log, at error level.
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        loge(tag, msg);
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void i(String msg) {
        log(msg);
    }

    public static void info(String msg) {
        log(msg);
    }

    public static void logMessage(String msg) {
        log(msg);
    }

    public static void logTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }
}
