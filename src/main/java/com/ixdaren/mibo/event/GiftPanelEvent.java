package com.ixdaren.mibo.event;

/**
 * A gift picked in the gift panel.
 */
public class GiftPanelEvent {
    private final String giftId;
    private final int price;
    private final boolean combo;
    private final boolean diamond;

    public GiftPanelEvent(String giftId, int price, boolean combo, boolean diamond) {
        this.giftId = giftId;
        this.price = price;
        this.combo = combo;
        this.diamond = diamond;
    }

    public String getGiftId() {
        return giftId;
    }

    public int getPrice() {
        return price;
    }

    public boolean isCombo() {
        return combo;
    }

    public boolean isDiamond() {
        return diamond;
    }
}
