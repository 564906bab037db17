/*
 * Routes Parcel unmarshalling to LotteryBean's protected constructor and supplies typed arrays of
 * the requested size for Parcel readers.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class LotteryBeanCreator implements Parcelable.Creator<LotteryBean> {
    @Override
    public LotteryBean createFromParcel(Parcel source) {
        return new LotteryBean(source);
    }

    @Override
    public LotteryBean[] newArray(int size) {
        return new LotteryBean[size];
    }
}
