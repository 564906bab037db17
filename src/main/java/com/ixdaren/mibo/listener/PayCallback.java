/*
 * Payment outcome: success, or an error with an error code string.
 */
package com.ixdaren.mibo.listener;

public interface PayCallback {
    void onPaySuccess();
    void onPayError(String errCode);
}
