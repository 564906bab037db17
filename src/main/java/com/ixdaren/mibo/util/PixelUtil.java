/*
 * Converts between dp and px using the metrics from DisplayMetricsHolder.getDisplayMetrics2().
 * dpToPx multiplies by density through applyDimension and pxToDp divides, so at density 2.0, 10 dp
 * gives 20 px and back.
 */
package com.ixdaren.mibo.util;

import android.util.TypedValue;

/**
 * 像素单位转换辅助类。提供方法将dp转换为px,以及将px转换为dp。
 */
public class PixelUtil {

    /**
     * 将dp单位转换为px单位(像素)
     * 参数1 ：进行的类型，将Dp转化为Px，则是COMPLEX_UNIT_DIP
     * 参数2 : 需要转换的数值
     * 参数3 ：DisplayMetrics
     */
    public static float dpToPx(float unit) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, unit, DisplayMetricsHolder.getDisplayMetrics2());
    }

    /**
     * 将px单位转换为dp单位，使用公式DP=PX/density计算。
     */
    public static float pxToDp(float px) {
        float density = DisplayMetricsHolder.getDisplayMetrics2().density;
        return px / density;
    }
}
