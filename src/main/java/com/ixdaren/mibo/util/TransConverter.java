/*
 * Builds a Gift from a gift message's fields and formats coin amounts for display in the 万 and 亿
 * units.
 */
package com.ixdaren.mibo.util;

import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.thirdparty.greedao.Gift;

public class TransConverter {

    /**
     * The gift a gift message carries, with the given count.
     */
    public static Gift transGift(MessageBean.ExtraBean extra, int count) {
        Gift gift = new Gift(extra.getGift_id());
        gift.setName(extra.getGift_name());
        gift.setPrice(extra.getGift_price());
        gift.setType(extra.getGift_type());
        gift.setThumb_url(extra.getGift_thumb_url());
        gift.setEffect_url(extra.getGift_effect_url());
        gift.setLocal_target(extra.getGift_target());
        // Gift stores its count as text.
        gift.setCount(String.valueOf(count));
        return gift;
    }

    /**
     * A coin amount for display: 9999 as is, 12345 as "1.23万", 123456789 as "1.23亿".
     */
    public static String transAmount(long amount) {
        // Math.abs lets negative amounts use the same units as positive ones.
        if (Math.abs(amount) >= 100000000L) {
            return trim(amount / 100000000d) + "亿";
        } else if (Math.abs(amount) >= 10000L) {
            return trim(amount / 10000d) + "万";
        }
        return String.valueOf(amount);
    }

    private static String trim(double value) {
        // FLOOR truncates, so 19999 shows as "1.99万" and is never rounded up to "2万".
        String text = String.format(java.util.Locale.US, "%.2f", java.math.BigDecimal.valueOf(value).setScale(2, java.math.RoundingMode.FLOOR));
        // Strips trailing zeros and a bare point: 10000 gives "1.00" and then "1", and 15000 gives
        // "1.50" and then "1.5".
        return text.replaceAll("\\.?0+$", "");
    }
}
