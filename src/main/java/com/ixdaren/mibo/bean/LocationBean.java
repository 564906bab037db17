/*
 * A read-only holder of a province and a city string.
 */
package com.ixdaren.mibo.bean;

public class LocationBean {
    private String province;
    private String city;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
