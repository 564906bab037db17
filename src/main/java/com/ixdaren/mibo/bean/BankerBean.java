package com.ixdaren.mibo.bean;

public class BankerBean {
    private String dealer_id;
    private String nickname;
    private String avatar;
    private String amount;
    private String loop_id;

    public String getDealer_id() {
        return dealer_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAmount() {
        return amount;
    }

    public String getLoop_id() {
        return loop_id;
    }
}
