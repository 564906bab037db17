/*
 * Describes one live room entry: names, stream URLs, anchor details, timing, ticket data, status
 * and counters, mostly as strings exactly as received. It passes between components as a
 * Parcelable. writeToParcel and the parcel constructor share one fixed sequence: the string
 * fields, then a byte for is_pay, an int for playing_num and a final string for gid. Apart from
 * getGid, which stores "0" in place of an empty or null gid, every accessor only returns or
 * assigns its field.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LiveListBean implements Parcelable {
    /**
     * id : 2
     * live_name : 小萝莉演唱会
     * push_url :
     * look_url :
     * anchor_id : 2
     * chatroom_id : 2
     * start_time : 1526281700
     * time_length : 1
     * location : 中国 四川 成都
     * status : 0         0未启用  1启用未开播 2播出中 3已下播  4播出结束
     * is_game_limit : 0
     * ticket_price : 100
     * ticket_sale : 100
     * invite_code :
     * create_time : 1526281748
     * anchor_sex : 2
     * anchor_address :
     * is_pay : false
     * playing_num : 0   正在玩的人数
     * gid : 1    1 直播可用  0不可用
     */

    private String id;
    private String live_name;
    private String cover_url;
    private String push_url;
    /**
     * Several stream addresses are kept side by side (push, look, flv, m3u8); this class does not
     * choose among them.
     */
    private String look_url;
    private String flv_url;
    private String m3u8_url;
    private String anchor_id;
    private String chatroom_id;
    private String start_time;
    private String time_length;
    private String location;
    /**
     * status is a string code, so callers must compare it as text, not as an int.
     */
    private String status;
    private String is_game_limit;
    private String ticket_price;
    private String ticket_sale;
    private String invite_code;
    private String create_time;
    private String anchor_name;
    private String anchor_sex;
    private String anchor_avatar;
    private String anchor_address;
    /**
     * The only boolean field; it is carried through the parcel as a single byte.
     */
    private boolean is_pay;
    /**
     * The only int field; if never set, it stays 0.
     */
    private int playing_num;
    private String gid;


    /**
     * The read order must match writeToParcel line for line. A shift would put each later string
     * into the wrong field without any error, because the types still match.
     */
    protected LiveListBean(Parcel in) {
        id = in.readString();
        live_name = in.readString();
        cover_url = in.readString();
        push_url = in.readString();
        look_url = in.readString();
        flv_url = in.readString();
        m3u8_url = in.readString();
        anchor_id = in.readString();
        chatroom_id = in.readString();
        start_time = in.readString();
        time_length = in.readString();
        location = in.readString();
        status = in.readString();
        is_game_limit = in.readString();
        ticket_price = in.readString();
        ticket_sale = in.readString();
        create_time = in.readString();
        anchor_name = in.readString();
        anchor_sex = in.readString();
        anchor_avatar = in.readString();
        anchor_address = in.readString();
        // A byte of 0 means false and any other value means true, which inverts the 1/0 write in
        // writeToParcel.
        is_pay = in.readByte() != 0;
        playing_num = in.readInt();
        // gid is read last, after the byte and the int, just as it is written last.
        gid = in.readString();
    }

    public static final Creator<LiveListBean> CREATOR = new Creator<LiveListBean>() {
        @Override
        public LiveListBean createFromParcel(Parcel in) {
            return new LiveListBean(in);
        }

        @Override
        public LiveListBean[] newArray(int size) {
            return new LiveListBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLive_name() {
        return live_name;
    }

    public void setLive_name(String live_name) {
        this.live_name = live_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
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

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public String getChatroom_id() {
        return chatroom_id;
    }

    public void setChatroom_id(String chatroom_id) {
        this.chatroom_id = chatroom_id;
    }

    /**
     * Returns the raw start_time string; no conversion to a number happens here.
     */
    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getTime_length() {
        return time_length;
    }

    public void setTime_length(String time_length) {
        this.time_length = time_length;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_game_limit() {
        return is_game_limit;
    }

    public void setIs_game_limit(String is_game_limit) {
        this.is_game_limit = is_game_limit;
    }

    /**
     * Ticket price and ticket sale arrive as strings and need parsing before any arithmetic.
     */
    public String getTicket_price() {
        return ticket_price;
    }

    public void setTicket_price(String ticket_price) {
        this.ticket_price = ticket_price;
    }

    public String getTicket_sale() {
        return ticket_sale;
    }

    public void setTicket_sale(String ticket_sale) {
        this.ticket_sale = ticket_sale;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAnchor_name() {
        return anchor_name;
    }

    public void setAnchor_name(String anchor_name) {
        this.anchor_name = anchor_name;
    }

    public String getAnchor_sex() {
        return anchor_sex;
    }

    public void setAnchor_sex(String anchor_sex) {
        this.anchor_sex = anchor_sex;
    }

    public String getAnchor_avatar() {
        return anchor_avatar;
    }

    public void setAnchor_avatar(String anchor_avatar) {
        this.anchor_avatar = anchor_avatar;
    }

    public String getAnchor_address() {
        return anchor_address;
    }

    public void setAnchor_address(String anchor_address) {
        this.anchor_address = anchor_address;
    }

    /**
     * The is-prefix follows the bean convention for boolean getters, which produces the doubled
     * name isIs_pay.
     */
    public boolean isIs_pay() {
        return is_pay;
    }

    public void setIs_pay(boolean is_pay) {
        this.is_pay = is_pay;
    }

    public int getPlaying_num() {
        return playing_num;
    }

    public void setPlaying_num(int playing_num) {
        this.playing_num = playing_num;
    }

    /**
     * Applies the default lazily: an empty or null gid is replaced by "0" and that value is
     * stored, so later reads and writeToParcel also see "0". For example, after setGid("") a call
     * to getGid() returns "0" and the field stays "0".
     */
    public String getGid() {
        if (TextUtils.isEmpty(gid)) {
            gid = "0";
        }
        return gid;
    }

    /**
     * Accepts empty or null unchanged; getGid applies the "0" default when the value is read.
     */
    public void setGid(String gid) {
        this.gid = gid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(live_name);
        dest.writeString(cover_url);
        dest.writeString(push_url);
        dest.writeString(look_url);
        dest.writeString(flv_url);
        dest.writeString(m3u8_url);
        dest.writeString(anchor_id);
        dest.writeString(chatroom_id);
        dest.writeString(start_time);
        dest.writeString(time_length);
        dest.writeString(location);
        dest.writeString(status);
        dest.writeString(is_game_limit);
        dest.writeString(ticket_price);
        dest.writeString(ticket_sale);
        dest.writeString(create_time);
        dest.writeString(anchor_name);
        dest.writeString(anchor_sex);
        dest.writeString(anchor_avatar);
        dest.writeString(anchor_address);
        // Writes true as 1 and false as 0; the constructor treats any non-zero byte as true.
        dest.writeByte((byte) (is_pay ? 1 : 0));
        dest.writeInt(playing_num);
        // Writes the raw field, not getGid(), so an empty or null gid goes out unchanged unless
        // getGid ran earlier.
        dest.writeString(gid);
    }
}
