/*
 * Callbacks a presenter uses to tell a home screen that loading has finished, with no data
 * attached.
 */
package com.ixdaren.mibo.mvp.view;

public interface HomeMvpView extends MvpView {

    void onHomeLoaded();

}
