/*
 * Carries one playing card as two strings and makes it Parcelable so it can pass between Android
 * components inside Intents or Bundles. The parcel constructor and writeToParcel share one field
 * order, type then value.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One card: type is the suit ("1"-"4", CardSuits), value "1"-"13" (A=1).
 * The field names are the wire format inside chat messages.
 */
public class Pool1CardBean implements Parcelable {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Pool1CardBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Swapping the two reads would
     * put the card's value into type and its suit into value.
     */
    protected Pool1CardBean(Parcel in) {
        type = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(value);
    }

    /**
     * Android looks up this public static final CREATOR by name to rebuild cards, and arrays of
     * cards, from a parcel.
     */
    public static final Creator<Pool1CardBean> CREATOR = new Creator<Pool1CardBean>() {
        @Override
        public Pool1CardBean createFromParcel(Parcel in) {
            return new Pool1CardBean(in);
        }

        @Override
        public Pool1CardBean[] newArray(int size) {
            return new Pool1CardBean[size];
        }
    };
}
