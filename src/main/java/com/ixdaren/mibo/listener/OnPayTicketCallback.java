/*
 * Reports whether a ticket payment succeeded or was cancelled.
 */
package com.ixdaren.mibo.listener;

public interface OnPayTicketCallback {
    void onTicketPaySuccess();

    void onTicketPayCancel();
}
