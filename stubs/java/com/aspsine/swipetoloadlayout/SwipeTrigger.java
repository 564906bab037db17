package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's header and footer steps: prepare when shown, move with the
 * offset (positive for the header, negative for the footer), release, complete when the work
 * ends, reset when hidden again.
 */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
