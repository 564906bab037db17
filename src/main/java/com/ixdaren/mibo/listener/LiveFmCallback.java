/*
 * Reports FM playback changes: a playing flag, plus start, pause and stop events.
 */
package com.ixdaren.mibo.listener;

public interface LiveFmCallback {
    void onFmPlayChanged(boolean playing);

    void onFmPause();

    void onFmStop();

    void onFmStart();
}
