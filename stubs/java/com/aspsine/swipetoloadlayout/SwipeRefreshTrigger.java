package com.aspsine.swipetoloadlayout;

/** Stand-in for SwipeToLoadLayout's header contract: told when a refresh starts. */
public interface SwipeRefreshTrigger {
    void onRefresh();
}
