/*
 * Rebuilds LivePopBean objects from a Parcel through its protected constructor and allocates typed
 * arrays for Parcel readers.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class LivePopBeanCreator implements Parcelable.Creator<LivePopBean> {
    @Override
    public LivePopBean createFromParcel(Parcel source) {
        return new LivePopBean(source);
    }

    @Override
    public LivePopBean[] newArray(int size) {
        return new LivePopBean[size];
    }
}
