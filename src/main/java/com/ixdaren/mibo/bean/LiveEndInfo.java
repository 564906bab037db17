/*
 * Summary after a live session: a received diamond count and a viewer count, both as strings, made
 * Parcelable. Instances come either from the public no-arg constructor plus setters, or from a
 * parcel through CREATOR.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveEndInfo implements Parcelable {

    private String receipt_diamond;

    private String see_num;

    public String getReceipt_diamond() {
        return receipt_diamond;
    }

    public void setReceipt_diamond(String receipt_diamond) {
        this.receipt_diamond = receipt_diamond;
    }

    public String getSee_num() {
        return see_num;
    }

    public void setSee_num(String see_num) {
        this.see_num = see_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(receipt_diamond);
        dest.writeString(see_num);
    }

    public LiveEndInfo() {
    }

    /**
     * Reads the two strings in the order writeToParcel writes them. A field written out as null
     * returns as null.
     */
    protected LiveEndInfo(Parcel in) {
        receipt_diamond = in.readString();
        see_num = in.readString();
    }

    public static final Creator<LiveEndInfo> CREATOR = new Creator<LiveEndInfo>() {
        @Override
        public LiveEndInfo createFromParcel(Parcel in) {
            return new LiveEndInfo(in);
        }

        @Override
        public LiveEndInfo[] newArray(int size) {
            return new LiveEndInfo[size];
        }
    };
}
