/*
 * Callback hooks for the start, success, error and finish stages of an API call.
 */
package com.ixdaren.mibo.listener;

public interface ApiGlobalCallback {
    void onApiStart();
    void onApiSuccess();
    void onApiError();
    void onApiFinish();
}
