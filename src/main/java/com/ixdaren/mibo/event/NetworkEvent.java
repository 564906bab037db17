package com.ixdaren.mibo.event;

/**
 * The network changed (posted by HejuApplication).
 */
public class NetworkEvent {
    private final boolean connected;
    private final boolean wifi;

    public NetworkEvent(boolean connected, boolean wifi) {
        this.connected = connected;
        this.wifi = wifi;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isWifi() {
        return wifi;
    }
}
