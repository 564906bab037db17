/*
 * A province's id and name. GreenDaoHelper builds these from provinces rows, and when it creates
 * the database it stores each one through toValues, whose keys match the column names.
 */
package com.ixdaren.mibo.thirdparty.greedao;

import android.content.ContentValues;

/**
 * A province of the bundled region list.
 */
public class Provinces {
    private int id;
    private String name;

    public Provinces(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        return values;
    }
}
