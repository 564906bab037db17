/*
 * Holds a guard's id, nick name, avatar, sex, level and deal_num, all as strings, and can be
 * passed between components as a Parcelable. It has no setters, so outside the parcel constructor
 * the fields keep whatever deserialisation put there, or stay null.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GuardBean implements Parcelable {
    private String id;
    private String nick_name;
    private String avatar;
    private String sex;
    private String level;
    private String deal_num;

    public String getId() {
        return id;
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

    public String getDeal_num() {
        return deal_num;
    }

    public GuardBean() {
    }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them. A parcel carries no
     * field names, so reordering either side shifts every later field.
     */
    protected GuardBean(Parcel in) {
        id = in.readString();
        nick_name = in.readString();
        avatar = in.readString();
        sex = in.readString();
        level = in.readString();
        deal_num = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nick_name);
        dest.writeString(avatar);
        dest.writeString(sex);
        dest.writeString(level);
        dest.writeString(deal_num);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild objects; newArray serves typed array
     * reads.
     */
    public static final Creator<GuardBean> CREATOR = new Creator<GuardBean>() {
        @Override
        public GuardBean createFromParcel(Parcel in) {
            return new GuardBean(in);
        }

        @Override
        public GuardBean[] newArray(int size) {
            return new GuardBean[size];
        }
    };
}
