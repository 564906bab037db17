/*
 * Routes Parcel unmarshalling to SendGiftBen's protected constructor and supplies typed arrays of
 * the requested size for Parcel readers.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class SendGiftBenCreator implements Parcelable.Creator<SendGiftBen> {
    @Override
    public SendGiftBen createFromParcel(Parcel source) {
        return new SendGiftBen(source);
    }

    @Override
    public SendGiftBen[] newArray(int size) {
        return new SendGiftBen[size];
    }
}
