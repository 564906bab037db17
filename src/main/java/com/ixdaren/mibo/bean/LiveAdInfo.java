/*
 * Holds an icon URL plus a type and value string, parcelable so it can be passed between
 * components. It has no setters, so the fields come only from deserialisation or a parcel.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The live room's activity badge.
 */
public class LiveAdInfo implements Parcelable {
    private String icon_url;
    private String type;
    private String value;

    public String getIcon_url() {
        return icon_url;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public LiveAdInfo() {
    }

    /**
     * Reads icon_url, type and value in the same order writeToParcel writes them; a parcel has no
     * field names, so both sides must change together.
     */
    protected LiveAdInfo(Parcel in) {
        icon_url = in.readString();
        type = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon_url);
        dest.writeString(type);
        dest.writeString(value);
    }

    /**
     * Required by Parcelable to rebuild the object and to make typed arrays.
     */
    public static final Creator<LiveAdInfo> CREATOR = new Creator<LiveAdInfo>() {
        @Override
        public LiveAdInfo createFromParcel(Parcel in) {
            return new LiveAdInfo(in);
        }

        @Override
        public LiveAdInfo[] newArray(int size) {
            return new LiveAdInfo[size];
        }
    };
}
