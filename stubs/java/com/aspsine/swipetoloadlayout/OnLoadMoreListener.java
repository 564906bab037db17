package com.aspsine.swipetoloadlayout;

/** Stand-in for SwipeToLoadLayout's load-more listener (see SwipeToLoadLayout). */
public interface OnLoadMoreListener {
    void onLoadMore();
}
