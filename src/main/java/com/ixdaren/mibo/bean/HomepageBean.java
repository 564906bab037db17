/*
 * Holds a homepage reply in four parts: the owner's profile, a list of lives or trailers, a list
 * of guards, and the is_followed and is_blocked flags. None of the classes has setters or value
 * constructors. Their fields are filled only by deserialisation and otherwise stay null or false.
 */
package com.ixdaren.mibo.bean;

import java.util.List;

/**
 * A user's homepage: profile, trailers and guards.
 */
public class HomepageBean {
    private UserInfoBean user_info;
    /**
     * Never initialised here, so this list and guard_info are null unless filled. Callers should
     * check for null before looping.
     */
    private List<LiveInfoBean> live_info;
    private List<GuardInfoBean> guard_info;
    /**
     * Primitive booleans, so when they are never set they read false rather than null.
     */
    private boolean is_followed;
    private boolean is_blocked;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public List<LiveInfoBean> getLive_info() {
        return live_info;
    }

    public List<GuardInfoBean> getGuard_info() {
        return guard_info;
    }

    public boolean isIs_followed() {
        return is_followed;
    }

    public boolean isIs_blocked() {
        return is_blocked;
    }

    /**
     * The profile of the homepage's owner. Every field, including counts such as coin_num,
     * fans_num and level, is a String. Any arithmetic or comparison needs a parse that copes with
     * null or non-numeric text.
     */
    public static class UserInfoBean {
        private String id;
        private String im_id;
        private String nick_name;
        private String avatar;
        private String sex;
        private String level;
        private String vip_level;
        private String signature;
        private String address;
        private String coin_num;
        private String diamond_num;
        private String fans_num;
        private String follow_num;
        private String send_num;
        private String mb_id;
        /**
         * is_anchor is a String too, not a boolean, so tests on it compare text.
         */
        private String is_anchor;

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

        public String getVip_level() {
            return vip_level;
        }

        public String getSignature() {
            return signature;
        }

        public String getAddress() {
            return address;
        }

        public String getCoin_num() {
            return coin_num;
        }

        public String getDiamond_num() {
            return diamond_num;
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

        public String getMb_id() {
            return mb_id;
        }

        public String getIs_anchor() {
            return is_anchor;
        }
    }

    /**
     * A live or trailer; also the reply of Live.SetLivePreview.
     */
    public static class LiveInfoBean {
        private String id;
        private String live_name;
        private String cover_url;
        private String start_time;
        /**
         * status, start_time and the two ticket fields keep the reply's text as is; nothing here
         * parses or checks them.
         */
        private String status;
        private String ticket_price;
        private String ticket_sale;
        private String location;
        private String nick_name;
        private String avatar;
        private String sex;

        public String getId() {
            return id;
        }

        public String getLive_name() {
            return live_name;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStatus() {
            return status;
        }

        public String getTicket_price() {
            return ticket_price;
        }

        public String getTicket_sale() {
            return ticket_sale;
        }

        public String getLocation() {
            return location;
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
    }

    /**
     * Keeps only avatar and address for each guard, fewer fields than GuardBean has.
     */
    public static class GuardInfoBean {
        private String avatar;
        private String address;

        public String getAvatar() {
            return avatar;
        }

        public String getAddress() {
            return address;
        }
    }
}
