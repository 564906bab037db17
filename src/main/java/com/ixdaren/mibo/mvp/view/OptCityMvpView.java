/*
 * Callbacks a presenter uses to drive a city picker. It delivers the province list, then the city
 * list, then the result of saving the chosen city.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.ModifyBean;
import com.ixdaren.mibo.thirdparty.greedao.Citys;
import com.ixdaren.mibo.thirdparty.greedao.Provinces;

import java.util.List;

public interface OptCityMvpView extends MvpView {

    /**
     * Provinces and Citys are types from the greedao package, not from the bean package.
     */
    void showProvinces(List<Provinces> list);

    void showCities(List<Citys> list);

    /**
     * The result comes back as a ModifyBean, the same type that ModifyMvpView and
     * EditUserInfoMvpView receive.
     */
    void showCityModifyResult(ModifyBean modifyBean);
}
