/*
 * Wraps one user-info string, fixed at construction and returned as given.
 */
package com.ixdaren.mibo.event;

/**
 * 用户信息
 */
public class UserInfoEvent {

    private String userInfo;

    public UserInfoEvent(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getUserInfo() {
        return userInfo;
    }
}
