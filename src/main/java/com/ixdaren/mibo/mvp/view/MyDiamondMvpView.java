/*
 * Callbacks a presenter uses to give a diamond screen its list of PriceBean price options.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.PriceBean;

import java.util.List;

public interface MyDiamondMvpView extends MvpView {

    void showDiamondPrices(List<PriceBean> list);

}
