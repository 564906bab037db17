/*
 * Connects Parcel unmarshalling to LoadingBean's protected constructor and supplies typed arrays
 * of the requested size for Parcel readers.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class LoadingBeanCreator implements Parcelable.Creator<LoadingBean> {
    @Override
    public LoadingBean createFromParcel(Parcel source) {
        return new LoadingBean(source);
    }

    @Override
    public LoadingBean[] newArray(int size) {
        return new LoadingBean[size];
    }
}
