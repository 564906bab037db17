/*
 * Describes one entry of a ranking list: a user's display fields, three totals kept as strings,
 * and a followed flag. Only is_followed can be changed after the bean is filled, through
 * setIs_followed.
 */
package com.ixdaren.mibo.bean;

public class RankingBean {
    private String user_id;
    private String nick_name;
    private String avatar;
    private String sex;
    private String level;
    private String signature;
    /**
     * coin_num, earn_total and receive_num are strings, so ordering or summing them needs parsing
     * first. A non-numeric value would fail at that parse, not here.
     */
    private String coin_num;
    private String earn_total;
    private String receive_num;
    private boolean is_followed;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getLevel() {
        return level;
    }

    public String getSignature() {
        return signature;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public String getEarn_total() {
        return earn_total;
    }

    public String getReceive_num() {
        return receive_num;
    }

    public boolean is_followed() {
        return is_followed;
    }

    public void setIs_followed(boolean is_followed) {
        this.is_followed = is_followed;
    }
}
