/*
 * A value for one betting option: a numeric type, an int drawable id and a description, passed
 * between components as a Parcelable. It is built either through the public constructor or from a
 * parcel through CREATOR. No setters exist, but the two int fields are package-private and so can
 * be written within this package.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BetBean implements Parcelable {

    /**
     * bet_Type : 1
     * bet_drawable : R.drawable.ic_touzhu_norml
     * desc : 投注一
     */

    int bet_Type;
    int bet_drawable;
    private String desc;

    /**
     * Must read int, int, then string, the same order writeToParcel writes them, or the fields
     * receive each other's data.
     */
    protected BetBean(Parcel in) {
        bet_Type = in.readInt();
        bet_drawable = in.readInt();
        desc = in.readString();
    }

    public BetBean(int bet_Type, int bet_drawable, String desc) {
        this.bet_Type = bet_Type;
        this.bet_drawable = bet_drawable;
        this.desc = desc;
    }

    public static final Creator<BetBean> CREATOR = new Creator<BetBean>() {
        @Override
        public BetBean createFromParcel(Parcel in) {
            return new BetBean(in);
        }

        @Override
        public BetBean[] newArray(int size) {
            return new BetBean[size];
        }
    };

    public int getBet_Type() {
        return bet_Type;
    }

    public int getBet_drawable() {
        return bet_drawable;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bet_Type);
        dest.writeInt(bet_drawable);
        dest.writeString(desc);
    }
}
