/*
 * Sets level and VIP icons and labels on views passed in. The constructor fills levelMap once with
 * keys "0" to "120", each pointing to the mipmap of the same number. setLevelIcon looks a level up
 * there and falls back to level 0, while setVipIcon and setVipText use fixed switches over grades
 * "1" to "12". All inputs are compared as strings, so "5" matches but "05" or " 5" does not.
 */
package com.ixdaren.mibo.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdaren.mibo.R;

import java.util.HashMap;

/**
 * 等级辅助类。统一管理等级设置。
 */
public class LevelHelper {

    /**
     * Public and mutable, so callers can read or replace entries; keys are unpadded decimal
     * strings and lookups must use the same form.
     */
    public HashMap<String, Integer> levelMap = new HashMap<>();

    /**
     * Filled eagerly so each instance is ready for setLevelIcon as soon as it is built.
     */
    public LevelHelper() {
        initLevels();
    }

    /**
     * 121 entries, keys "0" through "120"; any other key is absent and get returns null.
     */
    private void initLevels() {
        levelMap.put("0", R.mipmap.level_0);
        levelMap.put("1", R.mipmap.level_1);
        levelMap.put("2", R.mipmap.level_2);
        levelMap.put("3", R.mipmap.level_3);
        levelMap.put("4", R.mipmap.level_4);
        levelMap.put("5", R.mipmap.level_5);
        levelMap.put("6", R.mipmap.level_6);
        levelMap.put("7", R.mipmap.level_7);
        levelMap.put("8", R.mipmap.level_8);
        levelMap.put("9", R.mipmap.level_9);
        levelMap.put("10", R.mipmap.level_10);
        levelMap.put("11", R.mipmap.level_11);
        levelMap.put("12", R.mipmap.level_12);
        levelMap.put("13", R.mipmap.level_13);
        levelMap.put("14", R.mipmap.level_14);
        levelMap.put("15", R.mipmap.level_15);
        levelMap.put("16", R.mipmap.level_16);
        levelMap.put("17", R.mipmap.level_17);
        levelMap.put("18", R.mipmap.level_18);
        levelMap.put("19", R.mipmap.level_19);
        levelMap.put("20", R.mipmap.level_20);
        levelMap.put("21", R.mipmap.level_21);
        levelMap.put("22", R.mipmap.level_22);
        levelMap.put("23", R.mipmap.level_23);
        levelMap.put("24", R.mipmap.level_24);
        levelMap.put("25", R.mipmap.level_25);
        levelMap.put("26", R.mipmap.level_26);
        levelMap.put("27", R.mipmap.level_27);
        levelMap.put("28", R.mipmap.level_28);
        levelMap.put("29", R.mipmap.level_29);
        levelMap.put("30", R.mipmap.level_30);
        levelMap.put("31", R.mipmap.level_31);
        levelMap.put("32", R.mipmap.level_32);
        levelMap.put("33", R.mipmap.level_33);
        levelMap.put("34", R.mipmap.level_34);
        levelMap.put("35", R.mipmap.level_35);
        levelMap.put("36", R.mipmap.level_36);
        levelMap.put("37", R.mipmap.level_37);
        levelMap.put("38", R.mipmap.level_38);
        levelMap.put("39", R.mipmap.level_39);
        levelMap.put("40", R.mipmap.level_40);
        levelMap.put("41", R.mipmap.level_41);
        levelMap.put("42", R.mipmap.level_42);
        levelMap.put("43", R.mipmap.level_43);
        levelMap.put("44", R.mipmap.level_44);
        levelMap.put("45", R.mipmap.level_45);
        levelMap.put("46", R.mipmap.level_46);
        levelMap.put("47", R.mipmap.level_47);
        levelMap.put("48", R.mipmap.level_48);
        levelMap.put("49", R.mipmap.level_49);
        levelMap.put("50", R.mipmap.level_50);
        levelMap.put("51", R.mipmap.level_51);
        levelMap.put("52", R.mipmap.level_52);
        levelMap.put("53", R.mipmap.level_53);
        levelMap.put("54", R.mipmap.level_54);
        levelMap.put("55", R.mipmap.level_55);
        levelMap.put("56", R.mipmap.level_56);
        levelMap.put("57", R.mipmap.level_57);
        levelMap.put("58", R.mipmap.level_58);
        levelMap.put("59", R.mipmap.level_59);
        levelMap.put("60", R.mipmap.level_60);
        levelMap.put("61", R.mipmap.level_61);
        levelMap.put("62", R.mipmap.level_62);
        levelMap.put("63", R.mipmap.level_63);
        levelMap.put("64", R.mipmap.level_64);
        levelMap.put("65", R.mipmap.level_65);
        levelMap.put("66", R.mipmap.level_66);
        levelMap.put("67", R.mipmap.level_67);
        levelMap.put("68", R.mipmap.level_68);
        levelMap.put("69", R.mipmap.level_69);
        levelMap.put("70", R.mipmap.level_70);
        levelMap.put("71", R.mipmap.level_71);
        levelMap.put("72", R.mipmap.level_72);
        levelMap.put("73", R.mipmap.level_73);
        levelMap.put("74", R.mipmap.level_74);
        levelMap.put("75", R.mipmap.level_75);
        levelMap.put("76", R.mipmap.level_76);
        levelMap.put("77", R.mipmap.level_77);
        levelMap.put("78", R.mipmap.level_78);
        levelMap.put("79", R.mipmap.level_79);
        levelMap.put("80", R.mipmap.level_80);
        levelMap.put("81", R.mipmap.level_81);
        levelMap.put("82", R.mipmap.level_82);
        levelMap.put("83", R.mipmap.level_83);
        levelMap.put("84", R.mipmap.level_84);
        levelMap.put("85", R.mipmap.level_85);
        levelMap.put("86", R.mipmap.level_86);
        levelMap.put("87", R.mipmap.level_87);
        levelMap.put("88", R.mipmap.level_88);
        levelMap.put("89", R.mipmap.level_89);
        levelMap.put("90", R.mipmap.level_90);
        levelMap.put("91", R.mipmap.level_91);
        levelMap.put("92", R.mipmap.level_92);
        levelMap.put("93", R.mipmap.level_93);
        levelMap.put("94", R.mipmap.level_94);
        levelMap.put("95", R.mipmap.level_95);
        levelMap.put("96", R.mipmap.level_96);
        levelMap.put("97", R.mipmap.level_97);
        levelMap.put("98", R.mipmap.level_98);
        levelMap.put("99", R.mipmap.level_99);
        // Highest level with an icon; "121" and above have no entry.
        levelMap.put("100", R.mipmap.level_100);
        levelMap.put("101", R.mipmap.level_101);
        levelMap.put("102", R.mipmap.level_102);
        levelMap.put("103", R.mipmap.level_103);
        levelMap.put("104", R.mipmap.level_104);
        levelMap.put("105", R.mipmap.level_105);
        levelMap.put("106", R.mipmap.level_106);
        levelMap.put("107", R.mipmap.level_107);
        levelMap.put("108", R.mipmap.level_108);
        levelMap.put("109", R.mipmap.level_109);
        levelMap.put("110", R.mipmap.level_110);
        levelMap.put("111", R.mipmap.level_111);
        levelMap.put("112", R.mipmap.level_112);
        levelMap.put("113", R.mipmap.level_113);
        levelMap.put("114", R.mipmap.level_114);
        levelMap.put("115", R.mipmap.level_115);
        levelMap.put("116", R.mipmap.level_116);
        levelMap.put("117", R.mipmap.level_117);
        levelMap.put("118", R.mipmap.level_118);
        levelMap.put("119", R.mipmap.level_119);
        levelMap.put("120", R.mipmap.level_120);
    }

    /**
     * A null or empty level shows level 0; any other string is looked up, and a missing key yields
     * null, which throws NullPointerException when unboxed to int for setImageResource, so the
     * catch sets level 0. Example: "130" gives null, then the exception, then level_0.
     */
    public void setLevelIcon(ImageView imageView, String level) {
        try {
            if (TextUtils.isEmpty(level)) {
                imageView.setImageResource(levelMap.get("0"));
            } else {
                imageView.setImageResource(levelMap.get(level));
            }
        } catch (Exception e) {
            // The catch also covers a failure inside setImageResource itself; in each case the
            // stack trace is printed and level 0 is set.
            e.printStackTrace();
            // imageView must be non-null, since this fallback call sits outside the try and its
            // failure propagates.
            imageView.setImageResource(levelMap.get("0"));
        }
    }

    /**
     * The view is made visible first and hidden again in the default case, so its final visibility
     * depends only on vip_grade.
     */
    public void setVipIcon(ImageView ivVip, String vip_grade) {
        ivVip.setVisibility(View.VISIBLE);
        // vip_grade must be non-null; a String switch on null throws NullPointerException after
        // the view was already made visible.
        switch (vip_grade) {
            case "1":
                ivVip.setImageResource(R.mipmap.ic_vip1);
                break;
            case "2":
                ivVip.setImageResource(R.mipmap.ic_vip2);
                break;
            case "3":
                ivVip.setImageResource(R.mipmap.ic_vip3);
                break;
            case "4":
                ivVip.setImageResource(R.mipmap.ic_vip4);
                break;
            case "5":
                ivVip.setImageResource(R.mipmap.ic_vip5);
                break;
            case "6":
                ivVip.setImageResource(R.mipmap.ic_vip6);
                break;
            case "7":
                ivVip.setImageResource(R.mipmap.ic_vip7);
                break;
            case "8":
                ivVip.setImageResource(R.mipmap.ic_vip8);
                break;
            case "9":
                ivVip.setImageResource(R.mipmap.ic_vip9);
                break;
            case "10":
                ivVip.setImageResource(R.mipmap.ic_vip10);
                break;
            case "11":
                ivVip.setImageResource(R.mipmap.ic_vip11);
                break;
            case "12":
                ivVip.setImageResource(R.mipmap.ic_vip12);
                break;
            // Grades outside "1" to "12", including "0", leave the view GONE.
            default:
                // 无vip图标
                ivVip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Unlike setVipIcon, only listed grades change the view: "0" hides it, "1" to "12" show "VIP"
     * followed by the grade, and any other string leaves text and visibility as they were.
     */
    public void setVipText(TextView textView, String vip_grade) {
        // A null vip_grade throws NullPointerException here as well.
        switch (vip_grade) {
            case "0":
                textView.setVisibility(View.GONE);
                break;
            case "1":
                // Visibility is set in each case because the same view may earlier have been
                // hidden by grade "0".
                textView.setVisibility(View.VISIBLE);
                textView.setText("VIP1");
                break;
            case "2":
                textView.setVisibility(View.VISIBLE);
                textView.setText("VIP2");
                break;
            case "3":
                textView.setVisibility(View.VISIBLE);
                textView.setText("VIP3");
                break;
            case "4":
                textView.setVisibility(View.VISIBLE);
                textView.setText("VIP4");
                break;
            case "5":
                textView.setVisibility(View.VISIBLE);
                textView.setText("VIP5");
                break;
            case "6":
                textView.setVisibility(View.VISIBLE);
                textView.setText("VIP6");
                break;
            case "7":
                textView.setVisibility(View.VISIBLE);
                textView.setText("VIP7");
                break;
            case "8":
                textView.setVisibility(View.VISIBLE);
                textView.setText("VIP8");
                break;
            case "9":
                textView.setVisibility(View.VISIBLE);
                textView.setText("VIP9");
                break;
            case "10":
                textView.setVisibility(View.VISIBLE);
                textView.setText("VIP10");
                break;
            case "11":
                textView.setVisibility(View.VISIBLE);
                textView.setText("VIP11");
                break;
            case "12":
                textView.setVisibility(View.VISIBLE);
                textView.setText("VIP12");
                break;
        }
    }

}
