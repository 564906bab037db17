/*
 * Holds six String fields, two named static and four named dynamic, and makes them Parcelable.
 * Values are filled through setters after the no-argument constructor and written by
 * writeToParcel. The protected Parcel constructor reads them back in the same sequence, and
 * LoadingBeanCreator calls it through CREATOR.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoadingBean implements Parcelable {
    private String static_img1;
    private String static_img2;
    private String dynamic_img1;
    private String dynamic_img2;
    private String dynamic_img3;
    private String dynamic_img4;

    public String getStatic_img1() {
        return static_img1;
    }

    public void setStatic_img1(String static_img1) {
        this.static_img1 = static_img1;
    }

    public String getStatic_img2() {
        return static_img2;
    }

    public void setStatic_img2(String static_img2) {
        this.static_img2 = static_img2;
    }

    public String getDynamic_img1() {
        return dynamic_img1;
    }

    public void setDynamic_img1(String dynamic_img1) {
        this.dynamic_img1 = dynamic_img1;
    }

    public String getDynamic_img2() {
        return dynamic_img2;
    }

    public void setDynamic_img2(String dynamic_img2) {
        this.dynamic_img2 = dynamic_img2;
    }

    public String getDynamic_img3() {
        return dynamic_img3;
    }

    public void setDynamic_img3(String dynamic_img3) {
        this.dynamic_img3 = dynamic_img3;
    }

    public String getDynamic_img4() {
        return dynamic_img4;
    }

    public void setDynamic_img4(String dynamic_img4) {
        this.dynamic_img4 = dynamic_img4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the only record of which string is which, so it must match the read
        // order in the Parcel constructor exactly; reordering either side silently swaps values.
        dest.writeString(this.static_img1);
        dest.writeString(this.static_img2);
        dest.writeString(this.dynamic_img1);
        dest.writeString(this.dynamic_img2);
        dest.writeString(this.dynamic_img3);
        dest.writeString(this.dynamic_img4);
    }

    /**
     * Kept alongside the protected constructor so callers can create an empty instance and fill it
     * through setters.
     */
    public LoadingBean() {
    }

    /**
     * Reads the six strings back in write order; a null written with writeString comes back as
     * null.
     */
    protected LoadingBean(Parcel in) {
        this.static_img1 = in.readString();
        this.static_img2 = in.readString();
        this.dynamic_img1 = in.readString();
        this.dynamic_img2 = in.readString();
        this.dynamic_img3 = in.readString();
        this.dynamic_img4 = in.readString();
    }

    public static final Parcelable.Creator<LoadingBean> CREATOR = new LoadingBeanCreator();
}
