/*
 * Tab callbacks for a first selection and for a reselection of the same tab.
 */
package com.ixdaren.mibo.listener;

public interface TabBarListener {

    void onTabSelected();

    void onTabReselected();

}
