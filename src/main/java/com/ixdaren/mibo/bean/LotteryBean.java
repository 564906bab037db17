/*
 * Carries a lottery result as four parcelable strings and turns its id into a display label. The
 * Parcel constructor reads fields in the order writeToParcel writes them. Because it is the only
 * declared constructor, instances come from parcels via LotteryBeanCreator.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LotteryBean implements Parcelable {
    private String lottery_id;
    private String diamond_num;
    private String coin_num;
    private String times;

    /**
     * Field order must match writeToParcel: id, diamond count, coin count, then times.
     */
    protected LotteryBean(Parcel in) {
        lottery_id = in.readString();
        diamond_num = in.readString();
        coin_num = in.readString();
        times = in.readString();
    }

    public String getLottery_id() {
        return lottery_id;
    }

    public void setLottery_id(String lottery_id) {
        this.lottery_id = lottery_id;
    }

    public String getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lottery_id);
        dest.writeString(diamond_num);
        dest.writeString(coin_num);
        dest.writeString(times);
    }

    public static final Creator<LotteryBean> CREATOR = new LotteryBeanCreator();

    /**
     * Maps lottery_id to a fixed label by exact string comparison, so "1" through "10" each give
     * their own label, while "01", " 1" or any other id falls through. TextUtils.equals accepts a
     * null id, which also ends at the fallback.
     */
    public String getLotteryStr(){
        if (TextUtils.equals("1",lottery_id)){
            return "2千米币";
        }else if (TextUtils.equals("2",lottery_id)){
            return "1万米币";
        }else if (TextUtils.equals("3",lottery_id)){
            return "5万米币";
        }else if (TextUtils.equals("4",lottery_id)){
            return "10万米币";
        }else if (TextUtils.equals("5",lottery_id)){
            return "10米钻";
        }else if (TextUtils.equals("6",lottery_id)){
            return "50米钻";
        }else if (TextUtils.equals("7",lottery_id)){
            return "100米钻";
        }else if (TextUtils.equals("8",lottery_id)){
            return "VIP特权";
        }else if (TextUtils.equals("9",lottery_id)){
            return "10元话费";
        }else if (TextUtils.equals("10",lottery_id)){
            return "20元话费";
        }
        // Returned for any id outside the ten known values, including null.
        return "xxx";
    }
}
