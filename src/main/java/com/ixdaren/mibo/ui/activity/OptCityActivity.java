/*
 * Drives a two-level picker on one adapter. initData asks the presenter for provinces, and
 * showProvinces stores and shows them. A tap on a province asks for its cities, which showCities
 * stores and shows. A tap on a city builds a ModifyBean from the saved user with the new address
 * and sends it; when the presenter reports the result, the address is written to the saved user
 * and the screen closes. Taps are resolved by position in provinces and citys, so these lists must
 * match what the adapter shows.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.OptCityAdapter;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.ModifyBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.mvp.presenter.OptCityPresenter;
import com.ixdaren.mibo.mvp.view.OptCityMvpView;
import com.ixdaren.mibo.thirdparty.greedao.Citys;
import com.ixdaren.mibo.thirdparty.greedao.Provinces;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Choosing the user's city: the provinces of the local store, then the tapped province's cities;
 * the tapped city is saved as the user's address on the server and locally.
 */
public class OptCityActivity extends BaseActivity implements OptCityMvpView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.rv_opt_city)
    RecyclerView rvOptCity;

    @Inject
    OptCityAdapter adapter;
    @Inject
    OptCityPresenter presenter;

    /**
     * Replaced, not copied, by showProvinces and showCities, so a tap position maps to the same
     * entry the adapter draws.
     */
    private List<Provinces> provinces = new ArrayList<>();
    private List<Citys> citys = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opt_city;
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        toolbarTitleTxt.setText("地区");
        rvOptCity.setLayoutManager(new LinearLayoutManager(this));
        rvOptCity.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter.loadProvinces();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // List type 1 means provinces are showing; any other type is treated as the city
                // list.
                if (adapter.getListType() == 1) {
                    presenter.loadCitys(provinces.get(position).getName());
                } else {
                    // Every other field is filled from the saved user; only the address comes from
                    // the tapped city.
                    UserBean user = PreferencesUtil.getInstance().getUser();
                    ModifyBean modifyBean = new ModifyBean();
                    modifyBean.setUser_id(user.getId());
                    modifyBean.setNick_name(user.getNick_name());
                    modifyBean.setAddress(citys.get(position).getName());
                    modifyBean.setAvatar(user.getAvatar());
                    modifyBean.setSex(user.getSex());
                    modifyBean.setSignature(user.getSignature());
                    presenter.modifyUserInfo(modifyBean);
                }
            }
        });
    }

    @Override
    public void showProvinces(List<Provinces> list) {
        provinces = list;
        adapter.setProvinces(list);
    }

    @Override
    public void showCities(List<Citys> list) {
        citys = list;
        adapter.setCitys(list);
    }

    @Override
    public void showCityModifyResult(ModifyBean modifyBean) {
        // The saved user takes the address from the returned bean and is stored again before the
        // screen closes.
        UserBean user = PreferencesUtil.getInstance().getUser();
        user.setAddress(modifyBean.getAddress());
        PreferencesUtil.getInstance().saveUser(user);
        finish();
    }

    @Override
    public void showError(int code, String message) {
        ToastUtil.show(this, message);
    }

    @Override
    protected void onDestroy() {
        // Here the base teardown runs before the presenter is detached.
        super.onDestroy();
        presenter.detachView();
    }
}
