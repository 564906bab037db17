/*
 * Describes another user's profile: identity and display fields, three counts as strings, and a
 * followed flag. Only is_followed has a setter, so this class never changes any other value once
 * the bean is filled.
 */
package com.ixdaren.mibo.bean;

public class OtherUserBean {
    private String id;
    private String im_id;
    private String nick_name;
    private String avatar;
    private String sex;
    private String level;
    private String signature;
    private String address;
    /**
     * fans_num, follow_num and send_num are strings, so a caller must parse them before any
     * arithmetic or numeric sort.
     */
    private String fans_num;
    private String follow_num;
    private String send_num;
    private boolean is_followed;

    public String getId() {
        return id;
    }

    public String getIm_id() {
        return im_id;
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

    public String getAddress() {
        return address;
    }

    public String getFans_num() {
        return fans_num;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public String getSend_num() {
        return send_num;
    }

    /**
     * The getter keeps the field's name, is_followed, rather than a bean-style isIs_followed.
     */
    public boolean is_followed() {
        return is_followed;
    }

    public void setIs_followed(boolean is_followed) {
        this.is_followed = is_followed;
    }
}
