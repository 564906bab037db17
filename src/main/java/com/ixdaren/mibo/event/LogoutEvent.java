/*
 * Carries no payload; the event type alone is the signal.
 */
package com.ixdaren.mibo.event;

/**
 * 用户退出登录
 */
public class LogoutEvent {

    public LogoutEvent() {

    }
}
