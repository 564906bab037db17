package com.aspsine.swipetoloadlayout;

/** Stand-in for SwipeToLoadLayout's footer contract: told when loading more starts. */
public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
