/*
 * Holds one purchasable price option, with id, price, diamond count and extra count kept as
 * strings and read through getters only.
 */
package com.ixdaren.mibo.bean;

/**
 * A diamond price item.
 */
public class PriceBean {
    private String id;
    private String price;
    private String diamond_num;
    private String extra_num;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getDiamond_num() {
        return diamond_num;
    }

    public String getExtra_num() {
        return extra_num;
    }
}
