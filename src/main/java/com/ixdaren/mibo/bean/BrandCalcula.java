/*
 * Result of evaluating a hand: an integer hand type drawn from the constants below and a float
 * multiplier whose sign marks a win or a loss. The constants form one range, 1 to 21, and the 7 to
 * 21 block covers the niu family. A fresh instance has type 0, which matches no constant, and rate
 * 0, which is neither a win nor a loss, until the setters are called.
 */
package com.ixdaren.mibo.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述：计算类型
 */

public class BrandCalcula {

    public static final int SINGLE = 1;
    public static final int PAIRS = 2;
    public static final int STRAIGHT = 3;
    public static final int FLUSH = 4;
    public static final int FLUSH_STRAIGHT = 5;

    public static final int LEOPARD = 6;


    public static final int NIU_WU_XIAO = 7;//牛五小
    public static final int NIU_ZHA_DAN = 8;//牛炸弹
    public static final int NIU_JING = 9;   //金牛
    public static final int NIU_YING = 10;  //银牛
    public static final int NIU_NIU = 11;   //牛牛
    public static final int NIU_1 = 12;     //牛一
    public static final int NIU_2 = 13;     //牛二
    public static final int NIU_3 = 14;     //牛三
    public static final int NIU_4 = 15;     //牛四
    public static final int NIU_5 = 16;     //牛五
    public static final int NIU_6 = 17;     //牛六
    public static final int NIU_7 = 18;     //牛七
    public static final int NIU_8 = 19;     //牛八
    public static final int NIU_9 = 20;     //牛九
    public static final int NIU_WU = 21;    //无牛


    @Retention(RetentionPolicy.SOURCE)
    public @interface BrandType {
    }

    /**
     * 计算类型 1-单张 2-对子 3-顺子 4-同花 5-同花顺 6-豹子 7-牛五小 8-牛炸弹 9-金牛 10-银牛 11-牛牛 12-牛一~21-无牛
     */
    private int type;

    /**
     * 算出来的倍率(大于0是赢,小于0是输)
     */
    private float rate;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    @Override
    public String toString() {
        // Prints, for example, 牌型:11 倍率:2.0 for type NIU_NIU with rate 2. Float concatenation
        // always shows a decimal part.
        return "牌型:"+getType()+" 倍率:"+getRate();
    }
}
