/*
 * A mutable holder for one gift send: which gift and how many, when, and the sender's id, name and
 * picture. Every field has a plain getter and setter with no checks, so a caller can change any
 * part between displays.
 */
package com.ixdaren.mibo.bean;

/**
 * A gift in the combo-gift strip (ContinuGiftLayout).
 */
public class GiftModel {
    private String giftId;
    /**
     * Count is a plain int with no bounds; the setter takes zero or negative values as given.
     */
    private int giftCuont;
    /**
     * The send time is kept as text, in whatever form the caller supplies.
     */
    private String sendTime;
    private String sendUserId;
    private String giftName;
    private String giftPic;
    private String sendUserName;
    private String sendUserPic;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getGiftCuont() {
        return giftCuont;
    }

    public void setGiftCuont(int giftCuont) {
        this.giftCuont = giftCuont;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getSendUserPic() {
        return sendUserPic;
    }

    public void setSendUserPic(String sendUserPic) {
        this.sendUserPic = sendUserPic;
    }
}
