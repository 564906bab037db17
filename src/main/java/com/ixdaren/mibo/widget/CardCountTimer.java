/*
 * Forwards each tick and the finish event from the base timer to one listener; when no listener is
 * set, both events are dropped.
 */
package com.ixdaren.mibo.widget;

import com.ixdaren.mibo.listener.OnTicktockLinstener;

/**
 * 计时器，将计时和结束回调转发给监听器
 */

public class CardCountTimer extends AbsCountTimerView {
    private OnTicktockLinstener listener = null;

    public CardCountTimer(long totalDuration, long tickInterval) {
        super(totalDuration, tickInterval);
    }

    @Override
    public void onTick(long tick) {
        if (listener != null) {
            listener.onTick(tick);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onTickFinish();
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setListener(OnTicktockLinstener listener) {
        this.listener = listener;
    }
}
