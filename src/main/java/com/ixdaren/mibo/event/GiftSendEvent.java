/*
 * Holds one gift-info string, stored as given, including null.
 */
package com.ixdaren.mibo.event;

public class GiftSendEvent {

    private String giftInfo;

    public GiftSendEvent(String giftInfo) {
        this.giftInfo = giftInfo;
    }

    public String getGiftInfo() {
        return giftInfo;
    }
}
