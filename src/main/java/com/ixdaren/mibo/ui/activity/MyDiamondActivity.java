/*
 * Shows a vertical list of recharge prices and starts the payment screen for the one tapped.
 * initInjector attaches the presenter, and initView sets up the toolbar, list and item handler,
 * then requests prices. showDiamondPrices or showError answers and dismisses the loading dialog
 * shown at the start. The toolbar's right button opens the records screen.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.PriceListAdapter;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.PriceBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.mvp.presenter.MyDiamondPresenter;
import com.ixdaren.mibo.mvp.view.MyDiamondMvpView;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.LinearLayoutManagerPlus;
import com.ixdaren.mibo.widget.ScrollRecyclerView;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Description:我的米钻页面
 */

public class MyDiamondActivity extends BaseActivity implements MyDiamondMvpView {

    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list_price)
    ScrollRecyclerView listPrice;
    /**
     * Package-visible so the members injector can assign it; null until initInjector runs.
     */
    @Inject
    MyDiamondPresenter presenter;
    private PriceListAdapter priceListAdapter;

    /**
     * Passed to the adapter in initView and appended to by showDiamondPrices; click positions
     * index into it.
     */
    List<PriceBean> priceList = new ArrayList<>();
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_diamond;
    }

    @Override
    protected void initInjector() {
        // Injection must come before attachView, because presenter is null until the component
        // sets it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        initToolbar(toolbar);
        toolbarTitleTxt.setText("充值米钻");
        // Unlike the balance page, the right toolbar button is shown here, and initListener makes
        // it open the records screen.
        mRightBtn.setVisibility(View.VISIBLE);
        toolbarRightText.setText("充值记录");
        //实例化布局管理器
        LinearLayoutManagerPlus linearLayoutManager = new LinearLayoutManagerPlus(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listPrice.setLayoutManager(linearLayoutManager);
        priceListAdapter = new PriceListAdapter(this, priceList);
        listPrice.setAdapter(priceListAdapter);


        priceListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only taps on the buy row act. The position picks the entry whose price, diamond
                // number, extra number and ID go to PayActivity as extras.
                if (view.getId() == R.id.rl_buy) {
                    // The label joins the price into text, so a price of 6 gives "充值6元".
                    TCAgent.onEvent(getContext(), "充值", "充值" + priceList.get(position).getPrice() + "元");
                    MobclickAgent.onEvent(getContext(), "充值", "充值" + priceList.get(position).getPrice() + "元");

                    Intent intent = new Intent(MyDiamondActivity.this, PayActivity.class);
                    intent.putExtra("key_price",priceList.get(position).getPrice());
                    intent.putExtra("key_diamond_num",priceList.get(position).getDiamond_num());
                    intent.putExtra("extra_num",priceList.get(position).getExtra_num());
                    intent.putExtra("key_operation_value",priceList.get(position).getId());
                    // The recharge type goes as the string "1", not as an int.
                    intent.putExtra("recharge_type","1");
                    startActivity(intent);
                }
            }
        });
        // Called last, after the adapter and item listener exist, so the list is ready for
        // whatever the presenter delivers.
        presenter.loadPriceList();
    }

    @Override
    protected void initListener() {
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logWithTag("maple", "充值记录");
                TCAgent.onEvent(getContext(), "点击我的米钻", "充值记录");
                MobclickAgent.onEvent(getContext(), "点击我的米钻", "充值记录");
                Intent intent =new Intent(MyDiamondActivity.this,RecordActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showError(int code, String msg) {
        loadingDialog.dismissDialog();
        ToastUtil.show(this, msg);
    }

    @Override
    public void showDiamondPrices(List<PriceBean> priceBeen) {
        loadingDialog.dismissDialog();
        // Null input only dismisses the dialog. Otherwise items are appended without clearing, so
        // a repeat call adds to the entries already there before the single notifyDataSetChanged.
        if (priceBeen != null) {
            for (PriceBean bean : priceBeen) {
                priceList.add(bean);
                Logger.log(GsonHelper.toJson(bean));
            }
            priceListAdapter.notifyDataSetChanged();
        }
    }
}
