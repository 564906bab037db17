/*
 * Callbacks a presenter uses to give a balance screen its balance, already as a String.
 */
package com.ixdaren.mibo.mvp.view;

public interface MyBalanceMvpView extends MvpView {

    void showBalance(String balance);

}
