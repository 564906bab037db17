/*
 * Carries an int type together with one Gift record across Parcel boundaries. writeToParcel and
 * the Parcel constructor must keep the same field order, and CREATOR rebuilds instances through
 * LivePopBeanCreator.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdaren.mibo.thirdparty.greedao.Gift;

public class LivePopBean implements Parcelable {
    private int type;
    private Gift value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Gift getValue() {
        return value;
    }

    public void setValue(Gift value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeParcelable(this.value, flags);
    }

    public LivePopBean() {
    }

    protected LivePopBean(Parcel in) {
        this.type = in.readInt();
        // Gift's class loader is passed so the nested Parcelable class can be resolved while the
        // parcel is read.
        this.value = in.readParcelable(Gift.class.getClassLoader());
    }

    public static final Parcelable.Creator<LivePopBean> CREATOR = new LivePopBeanCreator();
}
