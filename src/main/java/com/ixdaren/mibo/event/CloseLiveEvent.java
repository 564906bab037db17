/*
 * Carries no payload; the event type alone is the signal.
 */
package com.ixdaren.mibo.event;

/**
 * 关闭直播
 */
public class CloseLiveEvent {

    public CloseLiveEvent() {

    }
}
