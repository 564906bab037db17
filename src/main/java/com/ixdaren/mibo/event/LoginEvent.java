/*
 * Stores the login type given at construction; it cannot be changed afterwards.
 */
package com.ixdaren.mibo.event;

/**
 * 用户登录
 */
public class LoginEvent {
    private int loginType;

    public LoginEvent(int loginType) {
        this.loginType = loginType;
    }
}
