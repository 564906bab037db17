package com.ixdaren.mibo.bean;

public class DiamondToCoinBean {
    private String value;
    private String deal_after;

    public String getValue() {
        return value;
    }

    public String getDeal_after() {
        return deal_after;
    }
}
