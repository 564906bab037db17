package com.ixdaren.mibo.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The list manager of lists inside a scrolling page (the homepages, the wallet screens): the list
 * is measured at its full height and leaves vertical scrolling to the page.
 */
public class LinearLayoutManagerPlus extends LinearLayoutManager {

    public LinearLayoutManagerPlus(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false keeps the list from taking vertical drags, so they reach the scrolling
        // page around it.
        return false;
    }
}
