/*
 * Reports a popup's dismissal and each change to its visibility flag.
 */
package com.ixdaren.mibo.listener;

public interface LivePopExCallback {
    void onPopDismiss();

    void onPopVisibilityChanged(boolean isVisible);
}
