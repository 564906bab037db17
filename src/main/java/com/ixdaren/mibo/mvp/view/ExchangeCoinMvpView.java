/*
 * Callbacks a presenter uses to give an exchange screen its coin options and the result of a
 * diamond-to-coin conversion.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.DiamondToCoinBean;
import com.ixdaren.mibo.bean.ExchangeCoinBean;

import java.util.List;

public interface ExchangeCoinMvpView extends MvpView {

    void showExchangeCoins(List<ExchangeCoinBean> exchangeCoinBeans);

    /**
     * A DiamondToCoinBean carries the conversion result, which is a different bean type from the
     * ExchangeCoinBean list entries.
     */
    void showConvertResult(DiamondToCoinBean diamondToCoinBean);
}
