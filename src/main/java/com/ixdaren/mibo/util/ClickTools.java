package com.ixdaren.mibo.util;

import android.view.View;

/**
 * Tells a real tap from a repeated one on the same view.
 */
public class ClickTools {
    private static final long MIN_INTERVAL = 1000;

    private int lastViewId;
    private long lastClickTime;

    /**
     * False when the same view was tapped less than a second ago.
     */
    public boolean isValidClick(View view) {
        long now = System.currentTimeMillis();
        boolean valid = view.getId() != lastViewId || now - lastClickTime >= MIN_INTERVAL;
        // The time is stored even for a rejected tap, so a view tapped faster than once a second
        // stays blocked until the taps pause.
        lastViewId = view.getId();
        lastClickTime = now;
        return valid;
    }
}
