/*
 * Holds one recharge option as six strings and makes it Parcelable through
 * RechargeCoinBeanCreator. The coin, extra and VIP extra getters parse their stored text as a long
 * and return the StringUtil.formatCountShort output. writeToParcel writes the raw stored strings,
 * so a parcel round trip keeps the unformatted values.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdaren.mibo.util.StringUtil;

public class RechargeCoinBean implements Parcelable {
    private String id;
    private String coin_num;
    private String extra_num;
    private String price;
    private String is_hot;
    private String vip_extra_num;

    /**
     * Reads the fields in the same order writeToParcel writes them; this protected constructor is
     * the only one declared.
     */
    protected RechargeCoinBean(Parcel in) {
        id = in.readString();
        coin_num = in.readString();
        extra_num = in.readString();
        price = in.readString();
        is_hot = in.readString();
        vip_extra_num = in.readString();
    }

    public static final Creator<RechargeCoinBean> CREATOR = new RechargeCoinBeanCreator();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoin_num() {
        // Long.valueOf throws NumberFormatException if coin_num is null or not a whole decimal
        // number, so numeric text must be set before this getter runs; the same holds for
        // extra_num and vip_extra_num.
        return StringUtil.formatCountShort(Long.valueOf(coin_num));
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public String getExtra_num() {
        return StringUtil.formatCountShort(Long.valueOf(extra_num));
    }

    public void setExtra_num(String extra_num) {
        this.extra_num = extra_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getVip_extra_num() {
        return StringUtil.formatCountShort(Long.valueOf(vip_extra_num));
    }

    public void setVip_extra_num(String vip_extra_num) {
        this.vip_extra_num = vip_extra_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(coin_num);
        dest.writeString(extra_num);
        dest.writeString(price);
        dest.writeString(is_hot);
        dest.writeString(vip_extra_num);
    }
}
