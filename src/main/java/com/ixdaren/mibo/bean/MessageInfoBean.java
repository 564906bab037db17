/*
 * Holds one conversation row for a message list: a peer's display fields, the last message text
 * and a time value. Each field has a plain setter and, except im_id, a getter. Every string starts
 * null and time starts 0 until set.
 */
package com.ixdaren.mibo.bean;

/**
 * A conversation row of the message list.
 */
public class MessageInfoBean {
    private String id;
    private String nick_name;
    private String avatar;
    private String sex;
    private String level;
    private String lastContent;
    private String hxUsername;
    private String im_id;
    /**
     * This is the only non-string field, kept as a long. A row built without setTime carries 0
     * here.
     */
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLastContent() {
        return lastContent;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public String getHxUsername() {
        return hxUsername;
    }

    public void setHxUsername(String hxUsername) {
        this.hxUsername = hxUsername;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
