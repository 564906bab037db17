/*
 * Callbacks a presenter uses to give a go-live screen a LocationBean.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.LocationBean;

public interface LiveOnMvpView extends MvpView {

    void showLocation(LocationBean locationBean);

}
