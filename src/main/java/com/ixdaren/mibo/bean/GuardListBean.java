/*
 * Groups a receive count with two lists of GuardBean, named day and week, and carries them as a
 * Parcelable. The lists are written with writeTypedList and rebuilt with createTypedArrayList
 * using GuardBean.CREATOR. For that to work, GuardBean must itself be Parcelable, with a CREATOR
 * that matches its writer.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GuardListBean implements Parcelable {

    /**
     * receive_num : 71
     */

    private String receive_num;
    private List<GuardBean> day;
    private List<GuardBean> week;

    protected GuardListBean(Parcel in) {
        receive_num = in.readString();
        // createTypedArrayList returns null for a list that was written as null, so day and week
        // keep their null state across the parcel. This differs from the readList approach, which
        // turns null into an empty list.
        day = in.createTypedArrayList(GuardBean.CREATOR);
        week = in.createTypedArrayList(GuardBean.CREATOR);
    }

    public static final Creator<GuardListBean> CREATOR = new Creator<GuardListBean>() {
        @Override
        public GuardListBean createFromParcel(Parcel in) {
            return new GuardListBean(in);
        }

        @Override
        public GuardListBean[] newArray(int size) {
            return new GuardListBean[size];
        }
    };


    public String getReceive_num() {
        return receive_num;
    }

    public void setReceive_num(String receive_num) {
        this.receive_num = receive_num;
    }

    public List<GuardBean> getDay() {
        return day;
    }

    public void setDay(List<GuardBean> day) {
        this.day = day;
    }

    public List<GuardBean> getWeek() {
        return week;
    }

    public void setWeek(List<GuardBean> week) {
        this.week = week;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(receive_num);
        dest.writeTypedList(day);
        dest.writeTypedList(week);
    }

}
