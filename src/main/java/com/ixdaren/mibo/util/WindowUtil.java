/*
 * Writes the default display's width and height in pixels, taken from DisplayMetrics, into the
 * caller's Point instead of returning a new object.
 */
package com.ixdaren.mibo.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class WindowUtil {
    public static void getScreenSize(Context context, Point point) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        point.x = dm.widthPixels;
        point.y = dm.heightPixels;
    }
}
