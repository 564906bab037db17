package com.ixdaren.mibo.bean;

import org.apache.http.NameValuePair;

/**
 * A name/value pair of a WeChat pay request, for signing.
 */
public class WXNameValuePair implements NameValuePair {
    /**
     * Both are final, so a pair cannot change between building the request and signing it.
     */
    private final String name;
    private final String value;

    public WXNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
