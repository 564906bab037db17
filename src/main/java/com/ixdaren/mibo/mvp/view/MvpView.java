/*
 * Root contract that every view interface in this package extends, and it requires one error
 * callback.
 */
package com.ixdaren.mibo.mvp.view;

public interface MvpView {
    /**
     * Errors reach the screen as a numeric code plus a message, and every implementation must
     * handle them here.
     */
    void showError(int code, String message);
}
