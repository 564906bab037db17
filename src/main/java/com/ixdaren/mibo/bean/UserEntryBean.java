/*
 * Holds the data for one live-room entry (anchor profile, notice, user list, dealer, stream
 * addresses, ad entry, previous round's cards and a countdown in seconds) and carries it between
 * Android components as a Parcelable. Each nested type writes its own fields in writeToParcel and
 * reads them back in its Parcel constructor. The outer writeToParcel hands each nested object to
 * writeParcelable, and the user list to writeTypedList. In every class the constructor's read
 * sequence must mirror its writeToParcel sequence field for field, because a Parcel stores values
 * by position, not by name.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserEntryBean implements Parcelable {
    private AnchorInfoBean anchor_info;//主播信息
    private MessageBean notice_info;//消息
    private List<HeadBean> user_list;//用户列表
    private UserBean dealer_info;//庄家信息
    private int timer;//直播结束好拆线倒计时计时秒数
    private LiveInfo live_info;//直播播放地址
    private LiveAdInfo activity_info;//直播广告商地址
    private LastCardInfo last_card_info;//上一局牌面扑克信息

    /**
     * The class declares no other constructor, and CREATOR calls this one. Values are read in
     * writeToParcel's order, which differs from declaration order: live_info comes before
     * last_card_info and dealer_info, and timer is read last. Reordering one side without the
     * other shifts every later read onto the wrong data.
     */
    protected UserEntryBean(Parcel in) {
        // readParcelable uses the nested class's loader to locate its CREATOR, and a null written
        // by writeParcelable comes back as null.
        anchor_info = in.readParcelable(AnchorInfoBean.class.getClassLoader());
        notice_info = in.readParcelable(MessageBean.class.getClassLoader());
        // Pairs with writeTypedList below, and each HeadBean is rebuilt through HeadBean.CREATOR.
        user_list = in.createTypedArrayList(HeadBean.CREATOR);
        live_info = in.readParcelable(LiveInfo.class.getClassLoader());
        last_card_info = in.readParcelable(LastCardInfo.class.getClassLoader());
        dealer_info = in.readParcelable(UserBean.class.getClassLoader());
        activity_info = in.readParcelable(LiveAdInfo.class.getClassLoader());
        // timer is the only primitive and the last value written, so it must stay the final read.
        timer = in.readInt();
    }

    /**
     * Android finds this static field by the exact name CREATOR when rebuilding instances, and
     * createFromParcel defers to the protected constructor.
     */
    public static final Creator<UserEntryBean> CREATOR = new Creator<UserEntryBean>() {
        @Override
        public UserEntryBean createFromParcel(Parcel in) {
            return new UserEntryBean(in);
        }

        @Override
        public UserEntryBean[] newArray(int size) {
            // Returns an array of the requested size holding nulls, for the framework to fill.
            return new UserEntryBean[size];
        }
    };

    public LiveInfo getLive_info() {
        return live_info;
    }

    public void setLive_info(LiveInfo live_info) {
        this.live_info = live_info;
    }

    public LiveAdInfo getActivity_info() {
        return activity_info;
    }

    public void setActivity_info(LiveAdInfo activity_info) {
        this.activity_info = activity_info;
    }

    public LastCardInfo getLast_card_info() {
        return last_card_info;
    }

    public void setLast_card_info(LastCardInfo last_card_info) {
        this.last_card_info = last_card_info;
    }

    public UserBean getDealer_info() {
        return dealer_info;
    }

    public void setDealer_info(UserBean dealer_info) {
        this.dealer_info = dealer_info;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public AnchorInfoBean getAnchor_info() {
        return anchor_info;
    }

    public void setAnchor_info(AnchorInfoBean anchor_info) {
        this.anchor_info = anchor_info;
    }

    public MessageBean getNotice_info() {
        return notice_info;
    }

    public void setNotice_info(MessageBean notice_info) {
        this.notice_info = notice_info;
    }

    public List<HeadBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<HeadBean> user_list) {
        this.user_list = user_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(anchor_info, flags);
        dest.writeParcelable(notice_info, flags);
        // writeTypedList writes the list size and then each HeadBean's own writeToParcel output,
        // which createTypedArrayList in the constructor reverses.
        dest.writeTypedList(user_list);
        dest.writeParcelable(live_info, flags);
        dest.writeParcelable(last_card_info, flags);
        dest.writeParcelable(dealer_info, flags);
        dest.writeParcelable(activity_info, flags);
        dest.writeInt(timer);
    }

    /**
     * Anchor profile parcelled as eleven strings and one flag. Parcel order is not declaration
     * order: id is written after send_num, and is_followed goes last.
     */
    public static class AnchorInfoBean implements Parcelable {
        private String nick_name;
        private String id;
        private boolean is_followed;//是否为关注
        private String sex;//性别 0女 1男
        private String address;//地址
        private String signature;//个性签名
        private String level;//个人等级
        private String avatar;
        private String coin_num;//拥有彩币
        private String diamond_num;//拥有钻石
        private String send_num;//已送出钻石
        private String receive_num;//已收的钻石

        /**
         * Reads the values in exactly the order writeToParcel writes them. For example, the tenth
         * string read is id, matching the tenth writeString.
         */
        protected AnchorInfoBean(Parcel in) {
            nick_name = in.readString();
            sex = in.readString();
            address = in.readString();
            signature = in.readString();
            level = in.readString();
            avatar = in.readString();
            coin_num = in.readString();
            diamond_num = in.readString();
            send_num = in.readString();
            id = in.readString();
            receive_num = in.readString();
            // The flag travels as a single byte, 1 for true and 0 for false, and any nonzero byte
            // reads back as true.
            is_followed = in.readByte() != 0;
        }

        public static final Creator<AnchorInfoBean> CREATOR = new Creator<AnchorInfoBean>() {
            @Override
            public AnchorInfoBean createFromParcel(Parcel in) {
                return new AnchorInfoBean(in);
            }

            @Override
            public AnchorInfoBean[] newArray(int size) {
                return new AnchorInfoBean[size];
            }
        };

        public String getReceive_num() {
            return receive_num;
        }

        public void setReceive_num(String receive_num) {
            this.receive_num = receive_num;
        }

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

        public boolean is_followed() {
            return is_followed;
        }

        public void setIs_followed(boolean is_followed) {
            this.is_followed = is_followed;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCoin_num() {
            return coin_num;
        }

        public void setCoin_num(String coin_num) {
            this.coin_num = coin_num;
        }

        public String getDiamond_num() {
            return diamond_num;
        }

        public void setDiamond_num(String diamond_num) {
            this.diamond_num = diamond_num;
        }

        public String getSend_num() {
            return send_num;
        }

        public void setSend_num(String send_num) {
            this.send_num = send_num;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(nick_name);
            dest.writeString(sex);
            dest.writeString(address);
            dest.writeString(signature);
            dest.writeString(level);
            dest.writeString(avatar);
            dest.writeString(coin_num);
            dest.writeString(diamond_num);
            dest.writeString(send_num);
            dest.writeString(id);
            dest.writeString(receive_num);
            // Must stay the final write so it lines up with the byte read at the end of the
            // constructor.
            dest.writeByte((byte) (is_followed ? 1 : 0));
        }
    }

    /**
     * Previous round's card state: start and current server times, loop_id, four nested card lists
     * (dealer and three pools), then gid. Unlike the other nested types, it also has a public
     * no-argument constructor.
     */
    public static class LastCardInfo implements Parcelable{
        private String start_server_time;
        private String loop_id;
        private String current_server_time;
        private List<List<String>> dealer_card;
        private List<List<String>> pool1_card;
        private List<List<String>> pool2_card;
        private List<List<String>> pool3_card;
        private String gid;

        public String getStart_server_time() {
            return start_server_time;
        }

        public void setStart_server_time(String start_server_time) {
            this.start_server_time = start_server_time;
        }

        public String getLoop_id() {
            return loop_id;
        }

        public void setLoop_id(String loop_id) {
            this.loop_id = loop_id;
        }

        public String getCurrent_server_time() {
            return current_server_time;
        }

        public void setCurrent_server_time(String current_server_time) {
            this.current_server_time = current_server_time;
        }

        public List<List<String>> getDealer_card() {
            return dealer_card;
        }

        public void setDealer_card(List<List<String>> dealer_card) {
            this.dealer_card = dealer_card;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public List<List<String>> getPool1_card() {
            return pool1_card;
        }

        public void setPool1_card(List<List<String>> pool1_card) {
            this.pool1_card = pool1_card;
        }

        public List<List<String>> getPool2_card() {
            return pool2_card;
        }

        public void setPool2_card(List<List<String>> pool2_card) {
            this.pool2_card = pool2_card;
        }

        public List<List<String>> getPool3_card() {
            return pool3_card;
        }

        public void setPool3_card(List<List<String>> pool3_card) {
            this.pool3_card = pool3_card;
        }

        /**
         * Each card list is allocated as an empty ArrayList before readList adds into it, so after
         * unparcelling the four list fields hold ArrayList instances. The strings are read as
         * start time, current time, then loop_id, which is not declaration order.
         */
        protected LastCardInfo(Parcel in) {
            start_server_time = in.readString();
            current_server_time = in.readString();
            loop_id = in.readString();
            dealer_card = new ArrayList<>();
            // The generic type is not checked at runtime, and the elements are whatever readList
            // decodes from the values writeList stored.
            in.readList(dealer_card,List.class.getClassLoader());
            pool1_card = new ArrayList<>();
            in.readList(pool1_card,List.class.getClassLoader());
            pool2_card = new ArrayList<>();
            in.readList(pool2_card,List.class.getClassLoader());
            pool3_card = new ArrayList<>();
            in.readList(pool3_card,List.class.getClassLoader());
            // gid is read last, after the four lists, matching the final writeString.
            gid = in.readString();
        }

        /**
         * Lets callers build an empty instance and fill it through setters, and every field starts
         * null.
         */
        public LastCardInfo() {
        }

        public static final Creator<LastCardInfo> CREATOR = new Creator<LastCardInfo>() {
            @Override
            public LastCardInfo createFromParcel(Parcel in) {
                return new LastCardInfo(in);
            }

            @Override
            public LastCardInfo[] newArray(int size) {
                return new LastCardInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(start_server_time);
            dest.writeString(current_server_time);
            dest.writeString(loop_id);
            // writeList stores each list's size and then each element as a typed value, so every
            // inner card list is written with its strings.
            dest.writeList(dealer_card);
            dest.writeList(pool1_card);
            dest.writeList(pool2_card);
            dest.writeList(pool3_card);
            dest.writeString(gid);
        }
    }

    /**
     * Stream endpoints and room metadata as ten strings. Read order, write order and declaration
     * order all match.
     */
    public static class LiveInfo implements Parcelable {
        private String live_id;
        private String chatroom_id;
        private String push_url;
        private String look_url;
        private String flv_url;
        private String m3u8_url;//HLS 播放 iOS
        private String type;
        private String cover_url;//直播封面图
        private String status;
        private String background_img;

        protected LiveInfo(Parcel in) {
            live_id = in.readString();
            chatroom_id = in.readString();
            push_url = in.readString();
            look_url = in.readString();
            flv_url = in.readString();
            m3u8_url = in.readString();
            type = in.readString();
            cover_url = in.readString();
            status = in.readString();
            background_img = in.readString();
        }
        /**
         * Keep in step with the constructor above, and add any new field at the same position in
         * both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(live_id);
            dest.writeString(chatroom_id);
            dest.writeString(push_url);
            dest.writeString(look_url);
            dest.writeString(flv_url);
            dest.writeString(m3u8_url);
            dest.writeString(type);
            dest.writeString(cover_url);
            dest.writeString(status);
            dest.writeString(background_img);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LiveInfo> CREATOR = new Creator<LiveInfo>() {
            @Override
            public LiveInfo createFromParcel(Parcel in) {
                return new LiveInfo(in);
            }

            @Override
            public LiveInfo[] newArray(int size) {
                return new LiveInfo[size];
            }
        };

        public String getLive_id() {
            return live_id;
        }

        public void setLive_id(String live_id) {
            this.live_id = live_id;
        }

        public String getChatroom_id() {
            return chatroom_id;
        }

        public void setChatroom_id(String chatroom_id) {
            this.chatroom_id = chatroom_id;
        }

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }

        public String getLook_url() {
            return look_url;
        }

        public String getBackground_img() {
            return background_img;
        }

        public void setBackground_img(String background_img) {
            this.background_img = background_img;
        }

        public void setLook_url(String look_url) {
            this.look_url = look_url;
        }

        public String getFlv_url() {
            return flv_url;
        }

        public void setFlv_url(String flv_url) {
            this.flv_url = flv_url;
        }

        public String getM3u8_url() {
            return m3u8_url;
        }

        public void setM3u8_url(String m3u8_url) {
            this.m3u8_url = m3u8_url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
