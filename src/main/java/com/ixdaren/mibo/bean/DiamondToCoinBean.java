/*
 * A read-only holder of a value string and a long deal_after.
 */
package com.ixdaren.mibo.bean;

public class DiamondToCoinBean {
    private String value;
    private long deal_after;

    public String getValue() {
        return value;
    }

    public long getDeal_after() {
        return deal_after;
    }
}
