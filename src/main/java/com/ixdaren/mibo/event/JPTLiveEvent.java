package com.ixdaren.mibo.event;

/**
 * Asks the open home screen to enter a live room; jptInfo is the live id.
 */
public class JPTLiveEvent {
    private String jptInfo;

    public JPTLiveEvent() {
    }

    public JPTLiveEvent(String jptInfo) {
        this.jptInfo = jptInfo;
    }

    public String getJptInfo() {
        return jptInfo;
    }
}
