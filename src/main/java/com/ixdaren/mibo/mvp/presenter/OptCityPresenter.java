/*
 * Feeds a city-picker view: province and city lists come straight from the local GreenDao store,
 * while a chosen location is sent to the server through DataManager. Each result goes to the
 * attached view, and is dropped if no view is attached when it is ready.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.ModifyBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.mvp.view.OptCityMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.thirdparty.greedao.Citys;
import com.ixdaren.mibo.thirdparty.greedao.GreenDaoHelper;
import com.ixdaren.mibo.thirdparty.greedao.Provinces;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

import java.util.List;

public class OptCityPresenter extends BasePresenter<OptCityMvpView> {
    private DataManager dataManager;

    private GreenDaoHelper greenDaoHelper;

    public OptCityPresenter(DataManager dataManager, GreenDaoHelper greenDaoHelper) {
        this.dataManager = dataManager;
        this.greenDaoHelper = greenDaoHelper;
    }

    public void loadProvinces(){
        // The helper returns the list directly, so the query runs on the caller's thread before
        // the view is touched.
        List<Provinces> proviceList = greenDaoHelper.getAllProvicces();
        if (isViewAttached()){
            getView().showProvinces(proviceList);
        }
    }

    public void loadCitys(String province){
        // Looks up the cities for the given province key, again on the calling thread.
        List<Citys> citysList = greenDaoHelper.getProviccesCitys(province);
        if (isViewAttached()){
            getView().showCities(citysList);
        }
    }

    public void modifyUserInfo(ModifyBean modifyBean){
        // The callbacks run when the request finishes, by which time the view may be detached; the
        // isViewAttached checks then skip the view.
        dataManager.modifyUserInfo(new SimpleSubscriber<StateDescribeBean<ModifyBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<ModifyBean> modifyBeanStateDescribeBean) {
                Logger.log("modifyUserInfo", GsonHelper.toJson(modifyBeanStateDescribeBean.getData()));
                if (isViewAttached()){
                    getView().showCityModifyResult(modifyBeanStateDescribeBean.getData());
                }
            }

            @Override
            public void onFailure(int state, String describe) {
                Logger.log("err",describe);
                if (isViewAttached()){
                    // Server failures reach the view with the server's state code and message
                    // passed through unchanged.
                    getView().showError(state,describe);
                }
            }
        },modifyBean);
    }
}
