/*
 * Carries a code type and a phone number as a Parcelable. writeToParcel writes code_type then
 * phone, and the Parcel constructor reads them back in that order.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VeriCodeBean implements Parcelable {
    private String code_type;
    private String phone;

    /**
     * Builds an instance directly from values, while the protected Parcel constructor is reached
     * only through CREATOR.
     */
    public VeriCodeBean(String code_type, String phone) {
        this.code_type = code_type;
        this.phone = phone;
    }

    protected VeriCodeBean(Parcel parcel){
        code_type = parcel.readString();
        phone = parcel.readString();
    }

    public static final Parcelable.Creator<VeriCodeBean> CREATOR = new Parcelable.Creator<VeriCodeBean>() {
        @Override
        public VeriCodeBean createFromParcel(Parcel parcel) {
            return new VeriCodeBean(parcel);
        }

        @Override
        public VeriCodeBean[] newArray(int size) {
            return new VeriCodeBean[size];
        }
    };

    public String getCode_type() {
        return code_type;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code_type);
        parcel.writeString(phone);
    }
}
