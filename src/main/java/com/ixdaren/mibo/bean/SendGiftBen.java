/*
 * Wraps one coin count string as a Parcelable. The single field is written by writeToParcel and
 * read back by the protected constructor that SendGiftBenCreator calls.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SendGiftBen implements Parcelable {
    private String coin_num;

    protected SendGiftBen(Parcel in) {
        coin_num = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coin_num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SendGiftBen> CREATOR = new SendGiftBenCreator();

    public String getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }
}
