/*
 * Carries one gift between screens as a Parcel and is the object GreenDaoHelper stores and caches.
 * Every field is a String, so a field that a server answer or a row leaves out stays null and
 * comes back as null after parcelling.
 */
package com.ixdaren.mibo.thirdparty.greedao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gift of the catalogue, kept by GreenDaoHelper: combo "1" can be sent in a row, type "1" is paid
 * in diamonds; count and local_target are local.
 */
public class Gift implements Parcelable {
    private String id;
    private String name;
    private String price;
    private String thumb_url;
    private String effect_url;
    private String combo;
    private String type;
    private String count;
    private String local_target;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getEffect_url() {
        return effect_url;
    }

    public void setEffect_url(String effect_url) {
        this.effect_url = effect_url;
    }

    public String getCombo() {
        return combo;
    }

    public void setCombo(String combo) {
        this.combo = combo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getLocal_target() {
        return local_target;
    }

    public void setLocal_target(String local_target) {
        this.local_target = local_target;
    }

    public Gift() {
    }

    /**
     * Used by GreenDaoHelper.queryGifts, which then fills the other fields from the cursor row.
     */
    public Gift(String id) {
        this.id = id;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; a field added to one must be
     * added at the same position in the other, or every later field shifts.
     */
    protected Gift(Parcel in) {
        id = in.readString();
        name = in.readString();
        price = in.readString();
        thumb_url = in.readString();
        effect_url = in.readString();
        combo = in.readString();
        type = in.readString();
        count = in.readString();
        local_target = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset field reads back as null.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(thumb_url);
        dest.writeString(effect_url);
        dest.writeString(combo);
        dest.writeString(type);
        dest.writeString(count);
        dest.writeString(local_target);
    }

    /**
     * Android looks up this static CREATOR to rebuild a Gift from a Parcel, and to make typed
     * arrays when reading Gift arrays.
     */
    public static final Creator<Gift> CREATOR = new Creator<Gift>() {
        @Override
        public Gift createFromParcel(Parcel in) {
            return new Gift(in);
        }

        @Override
        public Gift[] newArray(int size) {
            return new Gift[size];
        }
    };
}
