/*
 * Countdown callbacks: each tick gives the milliseconds remaining, then one call on finish.
 */
package com.ixdaren.mibo.listener;

public interface OnTicktockLinstener {

    void onTickFinish();

    void onTick(long millisUntilFinished);

}
