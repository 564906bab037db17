/*
 * Routes Parcel unmarshalling to RechargeCoinBean's protected constructor and hands Parcel readers
 * typed arrays of the requested size.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class RechargeCoinBeanCreator implements Parcelable.Creator<RechargeCoinBean> {
    @Override
    public RechargeCoinBean createFromParcel(Parcel source) {
        return new RechargeCoinBean(source);
    }

    @Override
    public RechargeCoinBean[] newArray(int size) {
        return new RechargeCoinBean[size];
    }
}
