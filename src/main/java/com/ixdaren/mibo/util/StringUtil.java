/*
 * Turns counts into short display text with Chinese number units, using the default locale for the
 * decimal separator.
 */
package com.ixdaren.mibo.util;

import java.util.Locale;

public class StringUtil {

    // Formats a count with 万/亿 units, keeping decimals
    public static String formatCountShort(long number) {
        // Thresholds are exclusive, so 10000 prints as "10000", while 123456 becomes 12.3456 and
        // prints "12.3万". Negatives mirror this: -123456 gives "-12.3万".
        if (number > 100000000) {
            return String.format(Locale.getDefault(), "%1$.2f亿", number / 100000000f);
        }else if (number > 10000) {
            return String.format(Locale.getDefault(), "%1$.1f万", number / 10000f);
        } else if(number > -10000){
            return String.valueOf(number);
        } else if(number > -100000000) {
            return String.format(Locale.getDefault(), "%1$.1f万", number / 10000f);
        } else {
            return String.format(Locale.getDefault(), "%1$.2f亿", number / 100000000f);
        }
    }

    // Formats a count with 万/亿 units, without decimals
    public static String formatCountInteger(long number) {
        if (number > 100000000) {
            // %.0f rounds half up, so 15000 gives 1.5 and prints "2万", while 123456 prints "12万".
            return String.format(Locale.getDefault(), "%1$.0f亿", number / 100000000f);
        }else if (number > 10000) {
            return String.format(Locale.getDefault(), "%1$.0f万", number / 10000f);
        } else if(number > -10000){
            return String.valueOf(number);
        } else if(number > -100000000) {
            return String.format(Locale.getDefault(), "%1$.0f万", number / 10000f);
        } else {
            return String.format(Locale.getDefault(), "%1$.0f亿", number / 100000000f);
        }
    }
}
