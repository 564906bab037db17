/*
 * Callbacks a presenter uses to give an agreement screen a URL string to display.
 */
package com.ixdaren.mibo.mvp.view;

public interface UserAgreementMvpView extends MvpView {

    void showAgreement(String url);

}
