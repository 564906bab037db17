package com.ixdaren.mibo.listener;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onHide or onShow once scrolling in one direction passes 100 px, and onLoadMore when
 * scrolling stops under a ViewCompat.canScrollVertically check.
 */
public abstract class RecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final int threshold = 100;
    private int scrollDistance = 0;
    private boolean visible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The check runs before this event's dy is added, so the toggle fires on the callback
        // after the total crosses 100. For example, dy 60 then 50 gives 110, and onHide fires on
        // the third event.
        if (scrollDistance > threshold && visible) {
            onHide();
            visible = false;
            // The total is reset on each toggle, so the reverse direction needs its own full 100
            // px.
            scrollDistance = 0;
        } else if (scrollDistance < -threshold && !visible) {
            onShow();
            visible = true;
            scrollDistance = 0;
        }
        // Only movement that could cause the next toggle is counted. Scrolling back does not
        // reduce the total, so small reversals never cancel progress.
        if (visible && dy > 0 || (!visible && dy < 0)) {
            scrollDistance += dy;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Runs only when scrolling settles to idle and ViewCompat.canScrollVertically(recyclerView, 1)
        // returns false.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView,1)) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();

    public abstract void onHide();

    public abstract void onShow();
}
