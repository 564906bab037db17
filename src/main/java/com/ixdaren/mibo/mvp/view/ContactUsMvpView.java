/*
 * Callbacks a presenter uses to give a contact-us screen its info as one plain string.
 */
package com.ixdaren.mibo.mvp.view;

public interface ContactUsMvpView extends MvpView {

    void showContactInfo(String info);

}
