/*
 * Holds two rankings, win_rank and lose_rank, each a list of nested RankBean entries that pair a
 * nickname with an earnings figure. Both the outer class and RankBean are Parcelable. The outer
 * writer stores the two lists with writeTypedList, and the parcel constructor rebuilds them in the
 * same order through RankBean.CREATOR, which reads each entry's two strings. Neither class
 * declares a public constructor.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveBillBean implements Parcelable {

    private List<RankBean> win_rank;
    private List<RankBean> lose_rank;

    protected LiveBillBean(Parcel in) {
        // Reads the win list first, then the lose list, matching writeToParcel. A list written as
        // null is stored as a null marker and read back as null.
        win_rank = in.createTypedArrayList(RankBean.CREATOR);
        lose_rank = in.createTypedArrayList(RankBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(win_rank);
        dest.writeTypedList(lose_rank);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveBillBean> CREATOR = new Creator<LiveBillBean>() {
        @Override
        public LiveBillBean createFromParcel(Parcel in) {
            return new LiveBillBean(in);
        }

        @Override
        public LiveBillBean[] newArray(int size) {
            return new LiveBillBean[size];
        }
    };

    public List<RankBean> getWin_rank() {
        return win_rank;
    }

    public void setWin_rank(List<RankBean> win_rank) {
        this.win_rank = win_rank;
    }

    public List<RankBean> getLose_rank() {
        return lose_rank;
    }

    public void setLose_rank(List<RankBean> lose_rank) {
        this.lose_rank = lose_rank;
    }

    /**
     * One Parcelable ranking entry. earn_num stays a string as received, so any sorting or summing
     * needs parsing first.
     */
    public static class RankBean implements Parcelable {
        /**
         * nick_name : 哈哈哈
         * earn_num : 35298000
         */

        private String nick_name;
        private String earn_num;

        /**
         * Reads nick_name before earn_num, the same order writeToParcel uses.
         */
        protected RankBean(Parcel in) {
            nick_name = in.readString();
            earn_num = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(nick_name);
            dest.writeString(earn_num);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RankBean> CREATOR = new Creator<RankBean>() {
            @Override
            public RankBean createFromParcel(Parcel in) {
                return new RankBean(in);
            }

            @Override
            public RankBean[] newArray(int size) {
                return new RankBean[size];
            }
        };

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getEarn_num() {
            return earn_num;
        }

        public void setEarn_num(String earn_num) {
            this.earn_num = earn_num;
        }
    }
}
