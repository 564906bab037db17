/*
 * Holds five strings for a live entry (chat room id, two URLs, a live id and a receive count) and
 * carries them between Android components as a Parcelable. The parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, and that shared order is the only contract
 * linking the two. CREATOR is what the framework calls to rebuild an instance. No public
 * constructor is declared, so code outside this package gets instances through CREATOR and then
 * adjusts fields with the setters.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnchorEntryBean implements Parcelable {
    private String chatroom_id;

    private String push_url;

    private String look_url;

    private String live_id;

    private String receive_num;

    /**
     * Reads strings in the same order writeToParcel writes them. Moving or adding a field on one
     * side only would shift every later value into the wrong field.
     */
    protected AnchorEntryBean(Parcel in) {
        chatroom_id = in.readString();
        push_url = in.readString();
        look_url = in.readString();
        live_id = in.readString();
        receive_num = in.readString();
    }

    public static final Creator<AnchorEntryBean> CREATOR = new Creator<AnchorEntryBean>() {
        @Override
        public AnchorEntryBean createFromParcel(Parcel in) {
            return new AnchorEntryBean(in);
        }

        @Override
        public AnchorEntryBean[] newArray(int size) {
            return new AnchorEntryBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and comes back as null after the round trip.
        dest.writeString(chatroom_id);
        dest.writeString(push_url);
        dest.writeString(look_url);
        dest.writeString(live_id);
        dest.writeString(receive_num);
    }

    @Override
    public int describeContents() {
        return 0;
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

    /**
     * receive_num is kept as text, so callers must parse it before doing arithmetic with it.
     */
    public String getReceive_num() {
        return receive_num;
    }

    public void setReceive_num(String receive_num) {
        this.receive_num = receive_num;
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

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }
}
