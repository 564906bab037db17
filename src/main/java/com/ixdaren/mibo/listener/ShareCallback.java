/*
 * Share outcome: success with the share type string, error, or cancel.
 */
package com.ixdaren.mibo.listener;

public interface ShareCallback {
    void onShareSuccess(String type);

    void onShareError();

    void onShareCancel();

}
