/*
 * A single callback signalling that a poker has been sent.
 */
package com.ixdaren.mibo.listener;

public interface SendPokerCallback {
    void onPokerSent();
}
