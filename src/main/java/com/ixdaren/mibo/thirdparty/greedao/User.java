/*
 * Plain holder of a user's profile strings. GreenDaoHelper.insertUser writes every field into the
 * user table, and getUser reads them back into a new User.
 */
package com.ixdaren.mibo.thirdparty.greedao;

/**
 * A user seen on a homepage, kept so chats can show who they are with (by IM id).
 */
public class User {
    /**
     * Stored next to im_id; the lookups shown never go by this id.
     */
    private String user_id;
    /**
     * The user table's primary key: insertUser replaces the row with the same im_id, and getUser
     * looks users up by it.
     */
    private String im_id;
    private String nick_name;
    private String avatar;
    private String level;
    private String sex;
    private String signature;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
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
}
