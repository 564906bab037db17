/*
 * Collects the profile fields to send in a profile change as strings with getters and setters; any
 * field not set stays null.
 */
package com.ixdaren.mibo.bean;

/**
 * Profile fields sent by Personal.ModifyInfo.
 */
public class ModifyBean {
    /**
     * Names the user whose profile the other fields describe. Like the rest, it is only stored
     * here and is not checked.
     */
    private String user_id;
    private String nick_name;
    private String avatar;
    private String sex;
    private String signature;
    private String address;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
