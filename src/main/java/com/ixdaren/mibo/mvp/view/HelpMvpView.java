/*
 * Deprecated marker contract with no methods beyond showError from MvpView.
 */
package com.ixdaren.mibo.mvp.view;

@Deprecated
public interface HelpMvpView extends MvpView {

}
