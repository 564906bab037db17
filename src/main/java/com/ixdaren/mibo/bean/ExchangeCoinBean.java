/*
 * A read-only exchange option: an id, a coin count and a diamond count, all kept as strings.
 */
package com.ixdaren.mibo.bean;

public class ExchangeCoinBean {
    private String id;
    private String coin_num;
    private String diamond_num;

    public String getId() {
        return id;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public String getDiamond_num() {
        return diamond_num;
    }
}
