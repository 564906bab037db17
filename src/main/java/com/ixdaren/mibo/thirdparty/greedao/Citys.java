package com.ixdaren.mibo.thirdparty.greedao;

import android.content.ContentValues;

/**
 * A city of the bundled region list; upid is its province's id.
 */
public class Citys {
    private int id;
    private String name;
    private int upid;

    public Citys(int id, String name, int upid) {
        this.id = id;
        this.name = name;
        this.upid = upid;
    }

    public String getName() {
        return name;
    }

    /**
     * Keys must match the citys columns in GreenDaoHelper. upid must be a provinces id for the
     * name join to find the city.
     */
    ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("upid", upid);
        return values;
    }
}
