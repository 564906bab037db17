/*
 * Holds a viewer's id, avatar and vip_level as strings, parcelable so a list of them can travel in
 * an Intent or Bundle.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A viewer's head in the live room.
 */
public class HeadBean implements Parcelable {
    private String id;
    private String avatar;
    private String vip_level;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVip_level() {
        return vip_level;
    }

    public HeadBean() {
    }

    /**
     * Lets code build a head from values it already has, instead of only through deserialisation.
     */
    public HeadBean(String id, String avatar, String vip_level) {
        this.id = id;
        this.avatar = avatar;
        this.vip_level = vip_level;
    }

    /**
     * Reads id, avatar and vip_level in the same order writeToParcel writes them; changing one
     * side without the other swaps the fields.
     */
    protected HeadBean(Parcel in) {
        id = in.readString();
        avatar = in.readString();
        vip_level = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(avatar);
        dest.writeString(vip_level);
    }

    public static final Creator<HeadBean> CREATOR = new Creator<HeadBean>() {
        @Override
        public HeadBean createFromParcel(Parcel in) {
            return new HeadBean(in);
        }

        @Override
        public HeadBean[] newArray(int size) {
            return new HeadBean[size];
        }
    };
}
