/*
 * Represents a user's profile fields, balances, chat credentials and flags, and makes them
 * Parcelable so a user can travel between Android components. The parcel constructor and
 * writeToParcel handle the fifteen strings and then the six booleans in one shared order, each
 * boolean as one byte. im_id, im_pwd, phone, is_new, stay_package and is_Upgrade have getters
 * only, so this class itself never changes them once the bean is filled; every other field also
 * has a setter.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user (User.Login) and any user the server describes; saved whole by PreferencesUtil.
 * Numbers travel as strings; the package flags gate the gift-pack dialogs; password is set locally
 * after a phone sign-in, so that AutoLoginUtil can sign in again with phone and password.
 */
public class UserBean implements Parcelable {
    private String id;
    private String nick_name;
    private String avatar;
    private String sex;
    private String level;
    private String vip_level;
    private String signature;
    private String address;
    /**
     * coin_num, diamond_num and receive_num are strings. Code that changes a balance has to parse
     * the value, compute, and store the new text through the setter.
     */
    private String coin_num;
    private String diamond_num;
    private String receive_num;
    private String im_id;
    private String im_pwd;
    private String phone;
    /**
     * Parceled like every other string field, so any parceled copy of the bean carries this value
     * too.
     */
    private String password;
    private boolean is_followed;
    private boolean is_new;
    /**
     * Of the three package flags, only encourage_package and first_charge_package have setters;
     * stay_package is read-only in this class.
     */
    private boolean encourage_package;
    private boolean first_charge_package;
    private boolean stay_package;
    /**
     * The getter keeps the field's spelling and is named isIs_Upgrade.
     */
    private boolean is_Upgrade;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public String getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public String getReceive_num() {
        return receive_num;
    }

    public void setReceive_num(String receive_num) {
        this.receive_num = receive_num;
    }

    public String getIm_id() {
        return im_id;
    }

    public String getIm_pwd() {
        return im_pwd;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The getter is named after the field as it stands, not isIs_followed. setIs_followed changes
     * only this copy of the bean.
     */
    public boolean is_followed() {
        return is_followed;
    }

    public void setIs_followed(boolean is_followed) {
        this.is_followed = is_followed;
    }

    public boolean is_new() {
        return is_new;
    }

    public boolean isEncourage_package() {
        return encourage_package;
    }

    public void setEncourage_package(boolean encourage_package) {
        this.encourage_package = encourage_package;
    }

    public boolean isFirst_charge_package() {
        return first_charge_package;
    }

    public void setFirst_charge_package(boolean first_charge_package) {
        this.first_charge_package = first_charge_package;
    }

    public boolean isStay_package() {
        return stay_package;
    }

    public boolean isIs_Upgrade() {
        return is_Upgrade;
    }

    /**
     * Leaves every string null and every flag false; the fields are filled afterwards.
     */
    public UserBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: fifteen strings, then six
     * bytes. A new field must go at the same position in both methods, or every later field is
     * read from the wrong slot.
     */
    protected UserBean(Parcel in) {
        id = in.readString();
        nick_name = in.readString();
        avatar = in.readString();
        sex = in.readString();
        level = in.readString();
        vip_level = in.readString();
        signature = in.readString();
        address = in.readString();
        coin_num = in.readString();
        diamond_num = in.readString();
        receive_num = in.readString();
        im_id = in.readString();
        im_pwd = in.readString();
        phone = in.readString();
        password = in.readString();
        // A byte of 0 means false and any other byte means true, matching the 1 or 0 written
        // below.
        is_followed = in.readByte() != 0;
        is_new = in.readByte() != 0;
        encourage_package = in.readByte() != 0;
        first_charge_package = in.readByte() != 0;
        stay_package = in.readByte() != 0;
        is_Upgrade = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nick_name);
        dest.writeString(avatar);
        dest.writeString(sex);
        dest.writeString(level);
        dest.writeString(vip_level);
        dest.writeString(signature);
        dest.writeString(address);
        dest.writeString(coin_num);
        dest.writeString(diamond_num);
        dest.writeString(receive_num);
        dest.writeString(im_id);
        dest.writeString(im_pwd);
        dest.writeString(phone);
        dest.writeString(password);
        // Each boolean is stored as byte 1 or 0 and is read back in the constructor with != 0.
        dest.writeByte(is_followed ? (byte) 1 : (byte) 0);
        dest.writeByte(is_new ? (byte) 1 : (byte) 0);
        dest.writeByte(encourage_package ? (byte) 1 : (byte) 0);
        dest.writeByte(first_charge_package ? (byte) 1 : (byte) 0);
        dest.writeByte(stay_package ? (byte) 1 : (byte) 0);
        dest.writeByte(is_Upgrade ? (byte) 1 : (byte) 0);
    }

    /**
     * Android finds this public static final CREATOR by name when it rebuilds a UserBean, or an
     * array of them through newArray, from a parcel.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
