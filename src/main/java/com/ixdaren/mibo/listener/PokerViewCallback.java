/*
 * Callbacks for a poker view being flipped or closed.
 */
package com.ixdaren.mibo.listener;

public interface PokerViewCallback {
    void onPokerFlip();

    void onPokerClose();
}
