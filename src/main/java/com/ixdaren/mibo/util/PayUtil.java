/*
 * Holds the DataManager passed to the constructor, and has no other members.
 */
package com.ixdaren.mibo.util;

import com.ixdaren.mibo.retrofit.DataManager;

public class PayUtil {
    DataManager dataManager;

    public PayUtil(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
