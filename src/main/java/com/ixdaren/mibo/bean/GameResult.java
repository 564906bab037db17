/*
 * Settlement figures for one round: earnings for each of three pools plus a total before and
 * after, all as longs, carried as a Parcelable. The parcel constructor reads the five longs in the
 * order writeToParcel writes them, and that order is the only thing tying the two together. No
 * public constructor is declared. Fields left unset start at 0 and are filled through the setters
 * or from the parcel.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameResult implements Parcelable {
    private long pool1_earn;

    private long pool2_earn;

    private long pool3_earn;

    private long total_before;

    private long total_after;


    protected GameResult(Parcel in) {
        // Swapping any two reads would silently exchange values, because every field has the same
        // long type and nothing in the parcel labels them.
        pool1_earn = in.readLong();
        pool2_earn = in.readLong();
        pool3_earn = in.readLong();
        total_before = in.readLong();
        total_after = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pool1_earn);
        dest.writeLong(pool2_earn);
        dest.writeLong(pool3_earn);
        dest.writeLong(total_before);
        dest.writeLong(total_after);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameResult> CREATOR = new Creator<GameResult>() {
        @Override
        public GameResult createFromParcel(Parcel in) {
            return new GameResult(in);
        }

        @Override
        public GameResult[] newArray(int size) {
            return new GameResult[size];
        }
    };

    public long getPool1_earn() {
        return pool1_earn;
    }

    public void setPool1_earn(long pool1_earn) {
        this.pool1_earn = pool1_earn;
    }

    public long getPool2_earn() {
        return pool2_earn;
    }

    public void setPool2_earn(long pool2_earn) {
        this.pool2_earn = pool2_earn;
    }

    public long getPool3_earn() {
        return pool3_earn;
    }

    public void setPool3_earn(long pool3_earn) {
        this.pool3_earn = pool3_earn;
    }

    public long getTotal_before() {
        return total_before;
    }

    public void setTotal_before(long total_before) {
        this.total_before = total_before;
    }

    public long getTotal_after() {
        return total_after;
    }

    public void setTotal_after(long total_after) {
        this.total_after = total_after;
    }
}
