/*
 * Marker contract with no methods of its own, so implementers only need showError from MvpView.
 */
package com.ixdaren.mibo.mvp.view;

public interface ForgotPswMvpView extends MvpView {

}
