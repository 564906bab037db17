/*
 * Carries one message's data between components. pid picks how a receiver treats it, and the
 * nested ExtraBean holds kind-specific details: gift data, round ids, card pools and gag lists.
 * Both classes write Parcelable by hand, every field in declaration order, and read back in the
 * same order, so each class's two methods must change together. Getters and setters store and
 * return references as given, with no checks or copies.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * An IM message as JSON (chat, live-room and system messages): pid tells the kind, extra the details.
 * time, msgId and sent are set locally from the IM message.
 */
public class MessageBean implements Parcelable {
    /**
     * Message kinds (pid). Where the app sends a kind itself the constant has the sender's pid
     * (102 chat, 111 fans, 124 notice, 127 gag, 232 banker out, 300/301 game start/stop); the
     * others only need to be distinct from every pid in use.
     */
    public static final String PID_CHAT_TO_ALL = "102";
    /**
     * pid values are compared as text, so a kind matches only the exact string; "102" and "0102"
     * are different kinds.
     */
    public static final String PID_CHAT_TO_ONE = "106";
    public static final String PID_FANS_RANK = "111";
    public static final String PID_RECEIVE_NOTICE = "124";
    public static final String PID_GAG_SELF = "127";
    public static final String PID_GAG_ALL = "128";
    public static final String PID_FM_GIFT_COUNT_UPDATE = "129";
    public static final String PID_FM_GIFT_INFO_Refresh = "130";
    public static final String PID_WATCH_REPORT = "131";
    public static final String PID_RECEIVE_DEALER_CARD = "201";
    public static final String PID_RECEIVE_RESULT = "202";
    public static final String PID_FM_DISPATCH_CARD = "203";
    public static final String PID_FM_SHOW_TIP = "204";
    public static final String PID_FM_DEALER_CARD_UPDATE = "205";
    public static final String PID_FM_STOP_DISPATCH_CARD = "206";
    public static final String PID_FM_NOTIFY_BET = "207";
    public static final String PID_FM_NOTIFY_RESULT = "208";
    public static final String PID_FM_CARD_RESULT = "209";
    public static final String PID_FM_BANKER_OUT = "232";
    public static final String PID_FM_BANKER_UPDATE_GAME_COUNT = "234";
    public static final String PID_RECEIVE_STAR_GAME = "300";
    public static final String PID_RECEIVE_STOP_GAME = "301";
    public static final String PID_RECEIVE_BET_USERS = "334";

    /**
     * May be null when never set, so CONSTANT.equals(pid) avoids a NullPointerException where
     * pid.equals(CONSTANT) would throw.
     */
    private String pid;
    private String user_id;
    private String nick_name;
    private String avatar;
    private String sex;
    /**
     * level, vip_level and coin_num are text; any arithmetic on them needs a parse that can fail
     * on null, empty or non-numeric values.
     */
    private String level;
    private String vip_level;
    private String signature;
    private String coin_num;
    private String content;
    /**
     * A primitive long, so it reads 0 until setTime is called.
     */
    private long time;
    private String msgId;
    /**
     * false until setSent(true) is called.
     */
    private boolean sent;
    /**
     * May be null. writeParcelable writes a null marker for it and readParcelable then returns
     * null, so a message without details survives a parcel round trip.
     */
    private ExtraBean extra;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    /**
     * Stores the reference given, so later changes to that ExtraBean also show through this
     * message.
     */
    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * Leaves every field null, 0 or false, to be filled through setters or deserialisation.
     */
    public MessageBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: ten strings, time as a long, msgId, sent as
     * a byte, then extra. A parcel holds no field names, so a change on one side must be mirrored
     * on the other, or every later field reads shifted data.
     */
    protected MessageBean(Parcel in) {
        pid = in.readString();
        user_id = in.readString();
        nick_name = in.readString();
        avatar = in.readString();
        sex = in.readString();
        level = in.readString();
        vip_level = in.readString();
        signature = in.readString();
        coin_num = in.readString();
        content = in.readString();
        time = in.readLong();
        msgId = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        sent = in.readByte() != 0;
        // Passing ExtraBean's class loader lets readParcelable find ExtraBean.CREATOR from the
        // class name that writeParcelable stored.
        extra = in.readParcelable(ExtraBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        dest.writeString(user_id);
        dest.writeString(nick_name);
        dest.writeString(avatar);
        dest.writeString(sex);
        dest.writeString(level);
        dest.writeString(vip_level);
        dest.writeString(signature);
        dest.writeString(coin_num);
        dest.writeString(content);
        dest.writeLong(time);
        dest.writeString(msgId);
        // Stored as byte 1 or 0 because older Parcel APIs have no boolean write.
        dest.writeByte(sent ? (byte) 1 : (byte) 0);
        // flags pass through unchanged to the nested write.
        dest.writeParcelable(extra, flags);
    }

    /**
     * Lets an Intent or Bundle rebuild a MessageBean from a parcel; newArray serves typed array
     * reads.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };

    /**
     * Holds the details of every message kind in one class. Fields a message does not carry stay
     * null, or 0 for count, and each one is parcelled whether or not it is set.
     */
    public static class ExtraBean implements Parcelable {
        private String gid;
        private String loop_id;
        private String bet_coin;
        private String bet_pool;
        private String gift_id;
        private String gift_name;
        private String gift_price;
        private String gift_type;
        private String gift_target;
        private String gift_send_time;
        private String gift_effect_url;
        private String gift_thumb_url;
        /**
         * gift_size through loop_bet_count have getters only, so they are set only by the parcel
         * constructor or by deserialisation.
         */
        private String gift_size;
        /**
         * count is the one numeric field, parcelled as a long; every other scalar here is a
         * string.
         */
        private long count;
        private String to_id;
        private String type;
        private String value;
        private String avatar;
        private String loop_bet_count;
        /**
         * All four card lists hold Pool1CardBean, and the parcel code needs Pool1CardBean.CREATOR
         * to rebuild each element.
         */
        private List<Pool1CardBean> pool_1_card;
        private List<Pool1CardBean> pool_2_card;
        private List<Pool1CardBean> pool_3_card;
        private List<Pool1CardBean> dealer_pool_card;
        /**
         * Plain strings, parcelled with writeStringList and createStringArrayList.
         */
        private List<String> gag_list;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getLoop_id() {
            return loop_id;
        }

        public void setLoop_id(String loop_id) {
            this.loop_id = loop_id;
        }

        public String getBet_coin() {
            return bet_coin;
        }

        public void setBet_coin(String bet_coin) {
            this.bet_coin = bet_coin;
        }

        public String getBet_pool() {
            return bet_pool;
        }

        public void setBet_pool(String bet_pool) {
            this.bet_pool = bet_pool;
        }

        public String getGift_id() {
            return gift_id;
        }

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_price() {
            return gift_price;
        }

        public void setGift_price(String gift_price) {
            this.gift_price = gift_price;
        }

        public String getGift_type() {
            return gift_type;
        }

        public void setGift_type(String gift_type) {
            this.gift_type = gift_type;
        }

        public String getGift_target() {
            return gift_target;
        }

        public void setGift_target(String gift_target) {
            this.gift_target = gift_target;
        }

        public String getGift_send_time() {
            return gift_send_time;
        }

        public void setGift_send_time(String gift_send_time) {
            this.gift_send_time = gift_send_time;
        }

        public String getGift_effect_url() {
            return gift_effect_url;
        }

        public void setGift_effect_url(String gift_effect_url) {
            this.gift_effect_url = gift_effect_url;
        }

        public String getGift_thumb_url() {
            return gift_thumb_url;
        }

        public void setGift_thumb_url(String gift_thumb_url) {
            this.gift_thumb_url = gift_thumb_url;
        }

        public String getGift_size() {
            return gift_size;
        }

        public long getCount() {
            return count;
        }

        public String getTo_id() {
            return to_id;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getLoop_bet_count() {
            return loop_bet_count;
        }

        public List<Pool1CardBean> getPool_1_card() {
            return pool_1_card;
        }

        /**
         * Like the other list setters, this keeps the caller's list itself, so later changes to it
         * show up here.
         */
        public void setPool_1_card(List<Pool1CardBean> pool_1_card) {
            this.pool_1_card = pool_1_card;
        }

        public List<Pool1CardBean> getPool_2_card() {
            return pool_2_card;
        }

        public void setPool_2_card(List<Pool1CardBean> pool_2_card) {
            this.pool_2_card = pool_2_card;
        }

        public List<Pool1CardBean> getPool_3_card() {
            return pool_3_card;
        }

        public void setPool_3_card(List<Pool1CardBean> pool_3_card) {
            this.pool_3_card = pool_3_card;
        }

        public List<Pool1CardBean> getDealer_pool_card() {
            return dealer_pool_card;
        }

        public void setDealer_pool_card(List<Pool1CardBean> dealer_pool_card) {
            this.dealer_pool_card = dealer_pool_card;
        }

        public List<String> getGag_list() {
            return gag_list;
        }

        public void setGag_list(List<String> gag_list) {
            this.gag_list = gag_list;
        }

        public ExtraBean() {
        }

        /**
         * Same order rule as MessageBean: thirteen strings, count as a long, five more strings,
         * then the four card lists and the gag list, matching writeToParcel exactly.
         */
        protected ExtraBean(Parcel in) {
            gid = in.readString();
            loop_id = in.readString();
            bet_coin = in.readString();
            bet_pool = in.readString();
            gift_id = in.readString();
            gift_name = in.readString();
            gift_price = in.readString();
            gift_type = in.readString();
            gift_target = in.readString();
            gift_send_time = in.readString();
            gift_effect_url = in.readString();
            gift_thumb_url = in.readString();
            gift_size = in.readString();
            count = in.readLong();
            to_id = in.readString();
            type = in.readString();
            value = in.readString();
            avatar = in.readString();
            loop_bet_count = in.readString();
            // createTypedArrayList returns null when writeTypedList was given null, so a card list
            // that was never set stays null instead of becoming empty.
            pool_1_card = in.createTypedArrayList(Pool1CardBean.CREATOR);
            pool_2_card = in.createTypedArrayList(Pool1CardBean.CREATOR);
            pool_3_card = in.createTypedArrayList(Pool1CardBean.CREATOR);
            dealer_pool_card = in.createTypedArrayList(Pool1CardBean.CREATOR);
            // A null gag_list also round-trips as null, not as an empty list.
            gag_list = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(gid);
            dest.writeString(loop_id);
            dest.writeString(bet_coin);
            dest.writeString(bet_pool);
            dest.writeString(gift_id);
            dest.writeString(gift_name);
            dest.writeString(gift_price);
            dest.writeString(gift_type);
            dest.writeString(gift_target);
            dest.writeString(gift_send_time);
            dest.writeString(gift_effect_url);
            dest.writeString(gift_thumb_url);
            dest.writeString(gift_size);
            dest.writeLong(count);
            dest.writeString(to_id);
            dest.writeString(type);
            dest.writeString(value);
            dest.writeString(avatar);
            dest.writeString(loop_bet_count);
            // writeTypedList writes only the items, with no class name. That is why the reader
            // must pass Pool1CardBean.CREATOR explicitly.
            dest.writeTypedList(pool_1_card);
            dest.writeTypedList(pool_2_card);
            dest.writeTypedList(pool_3_card);
            dest.writeTypedList(dealer_pool_card);
            dest.writeStringList(gag_list);
        }

        /**
         * MessageBean's readParcelable reaches this CREATOR through the ExtraBean class name
         * written with the nested object.
         */
        public static final Creator<ExtraBean> CREATOR = new Creator<ExtraBean>() {
            @Override
            public ExtraBean createFromParcel(Parcel in) {
                return new ExtraBean(in);
            }

            @Override
            public ExtraBean[] newArray(int size) {
                return new ExtraBean[size];
            }
        };
    }
}
