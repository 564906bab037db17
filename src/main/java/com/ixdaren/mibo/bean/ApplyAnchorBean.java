package com.ixdaren.mibo.bean;

/**
 * A reply whose fields the app doesn't read.
 */
public class ApplyAnchorBean {
}
