/*
 * String codes for the four suits, kept as strings so they compare with equals against suit text
 * in card data.
 */
package com.ixdaren.mibo.bean;

public class CardSuits {
    /**
     * 花色 1-黑桃 2-红心 3-梅花 4-方片
     */
    public static final String SPADE = "1";
    public static final String HEART = "2";
    public static final String PLUM = "3";
    public static final String DIAMOND = "4";

}
