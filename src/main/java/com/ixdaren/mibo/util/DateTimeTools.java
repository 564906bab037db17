package com.ixdaren.mibo.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeTools {

    public static String formatDate(Date date, String pattern) {
        // One formatter per call, because a SimpleDateFormat must not be shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * A preferences key of today, for things done once a day.
     */
    public static String buildDateKey() {
        return "date_" + formatDate(new Date(), "yyyyMMdd");
    }
}
