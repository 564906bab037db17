/*
 * Gift panel events: count toggles by gift id, sends with a number, and panel open and dismiss.
 */
package com.ixdaren.mibo.listener;

public interface GiftPanelCallback {
    void onGiftToggle(String giftId, boolean isIncrement);
    void onGiftSend(String giftId, int number);
    void onPanelOpen();
    void onPanelDismiss();
}
