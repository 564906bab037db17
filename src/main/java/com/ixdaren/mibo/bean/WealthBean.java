/*
 * Holds two balances, coins and diamonds, as strings with getters only, so callers parse them
 * before any arithmetic.
 */
package com.ixdaren.mibo.bean;

/**
 * Balances after a reward.
 */
public class WealthBean {
    private String coin_num;
    private String diamond_num;

    public String getCoin_num() {
        return coin_num;
    }

    public String getDiamond_num() {
        return diamond_num;
    }
}
