package com.hyphenate;

/**
 * Stand-in for the Hyphenate chat SDK's connection listener (EMClient.addConnectionListener).
 * The in-process stand-in calls only onDisconnected, when the service ends the session.
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
