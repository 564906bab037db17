/*
 * Carries the content of a share: title, description, link and image URL, plus two ids, two counts
 * and a type, all strings with getters only.
 */
package com.ixdaren.mibo.bean;

/**
 * Share content of a live or the app (imgUrl is the one camel-case key).
 */
public class ShareBean {
    private String title;
    private String desc;
    private String link;
    private String imgUrl;
    private String live_id;
    private String user_id;
    /**
     * coin_num and diamond_num are strings like the rest, so any arithmetic on them needs parsing
     * first.
     */
    private String coin_num;
    private String diamond_num;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLive_id() {
        return live_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public String getDiamond_num() {
        return diamond_num;
    }

    public String getType() {
        return type;
    }
}
