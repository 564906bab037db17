package com.ixdaren.mibo.event;

/**
 * Carries live info. No setter, so it stays null here.
 */
public class JPTLiveEvent {
    private String jptInfo;

    public JPTLiveEvent() {
    }

    public String getJptInfo() {
        return jptInfo;
    }
}
