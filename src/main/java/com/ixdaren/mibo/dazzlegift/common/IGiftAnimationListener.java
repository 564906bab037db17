package com.ixdaren.mibo.dazzlegift.common;

import android.view.View;

/**
 * Told when a full-screen gift animation view starts and when it has finished.
 */
public interface IGiftAnimationListener {
    void onAnimationStart(View view);

    /**
     * CrossingGiftView calls this once, after hiding the view, and then drops its listener.
     */
    void onAnimationEnd(View view);
}
