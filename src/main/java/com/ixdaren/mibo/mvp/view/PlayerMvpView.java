/*
 * Marker contract with no methods beyond showError from MvpView.
 */
package com.ixdaren.mibo.mvp.view;

public interface PlayerMvpView extends MvpView {
}
