/*
 * A single callback signalling that a lottery draw has happened.
 */
package com.ixdaren.mibo.listener;

public interface LotteryCallback {
    void onLotteryDrawn();
}
