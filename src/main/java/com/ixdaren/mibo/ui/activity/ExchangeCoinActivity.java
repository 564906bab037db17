/*
 * Lets the user trade diamonds for coins. initView shows a loading dialog, builds the list and
 * asks the presenter for the exchange options, which arrive through showExchangeCoins. Tapping an
 * option compares the cached diamond balance with its price and either confirms and asks the
 * presenter to convert, or offers a way to recharge. showConvertResult and showError end each
 * request by dismissing the same loading dialog; on success the cached user is updated, saved and
 * announced over RxBus. The presenter is attached in initInjector and detached in onDestroy.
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
import com.ixdaren.mibo.adapter.ExchangeCoinAdapter;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.DiamondToCoinBean;
import com.ixdaren.mibo.bean.ExchangeCoinBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.HejuDialog;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.event.RechargeEven;
import com.ixdaren.mibo.listener.HejuDialogCallback;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.mvp.presenter.ExchangeCoinPresenter;
import com.ixdaren.mibo.mvp.view.ExchangeCoinMvpView;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.StringUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.LinearLayoutManagerPlus;
import com.ixdaren.mibo.widget.ScrollRecyclerView;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExchangeCoinActivity extends BaseActivity implements ExchangeCoinMvpView {

    /**
     * Filled by the activity component in initInjector; it must be set before initView, which
     * calls it.
     */
    @Inject
    ExchangeCoinPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.list_exchange)
    ScrollRecyclerView listExchange;
    /**
     * One dialog shared by the list load and every conversion request; each presenter callback
     * below dismisses it.
     */
    LoadingDialog loadingDialog;
    private ExchangeCoinAdapter adapter;
    /**
     * Passed to the adapter and indexed by adapter position in the click handler, so its entries
     * must match the rows shown.
     */
    List<ExchangeCoinBean> coinList = new ArrayList<>();
    @BindView(R.id.tv_all_diamond_num)
    TextView tvAllDiamondNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_coin;
    }

    @Override
    protected void initInjector() {
        // Injection must come first: presenter is null until the component fills it, and
        // attachView is called on it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        // Shown before the list request at the end of this method; showExchangeCoins or showError
        // dismisses it.
        loadingDialog.show();
        setSupportActionBar(toolbar);
        toolbarTitleTxt.setText("兑换米币");
        mRightBtn.setVisibility(View.GONE);
        // The cached balance is a string; Long.valueOf throws NumberFormatException if it is not a
        // plain integer, and formatCountShort shortens it for display.
        tvAllDiamondNum.setText(StringUtil.formatCountShort(Long.valueOf(PreferencesUtil.getInstance().getUser().getDiamond_num())));
        LinearLayoutManagerPlus layoutManager = new LinearLayoutManagerPlus(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listExchange.setLayoutManager(layoutManager);
        adapter = new ExchangeCoinAdapter(this, coinList);
        listExchange.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Only taps on the exchange view act. The check uses greater-or-equal, so with 300
                // diamonds a 300 or 200 item opens the confirm dialog and a 500 item opens the
                // recharge prompt.
                if (view.getId() == R.id.li_exchange) {
                    //兑换
                    if (Long.valueOf(PreferencesUtil.getInstance().getUser().getDiamond_num()) >= Long.valueOf(coinList.get(position).getDiamond_num())) {
                        //钻石足够兑换
                        HejuDialog.Builder builder = new HejuDialog.Builder(ExchangeCoinActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("您将用钻石兑换米币");
                        builder.setConfigText("确定");
                        builder.setCancelText("取消");
                        // In this callback onDialogShow is the confirm branch and onDialogDismiss
                        // the cancel branch; each closes and destroys the dialog itself.
                        builder.setCallback(new HejuDialogCallback() {
                            @Override
                            public void onDialogShow(HejuDialog dialog) {
                                dialog.dismissDialog();
                                // The loading dialog covers the conversion until showConvertResult
                                // or showError. The request sends the user id and the tapped
                                // item's id, read through the captured position.
                                loadingDialog.show();
                                presenter.getDiamondToCoin(PreferencesUtil.getInstance().getUser().getId(), coinList.get(position).getId());
                                // The same event and label go to both analytics SDKs, labelled
                                // with the item's diamond price, when the request is sent rather
                                // than when it succeeds.
                                TCAgent.onEvent(ExchangeCoinActivity.this.getContext(), "兑换米币", "消耗" + coinList.get(position).getDiamond_num() + "米钻");
                                MobclickAgent.onEvent(ExchangeCoinActivity.this.getContext(), "兑换米币", "消耗" + coinList.get(position).getDiamond_num() + "米钻");
                                dialog.destroyDialog();
                            }

                            @Override
                            public void onDialogDismiss(HejuDialog dialog) {
                                dialog.dismissDialog();
                                dialog.destroyDialog();
                            }
                        });
                        builder.build().show();

                    } else {
                        //钻石不足
                        HejuDialog.Builder builder1 = new HejuDialog.Builder(ExchangeCoinActivity.this);
                        builder1.setTitle("余额不足");
                        builder1.setMessage("您的米钻已不足，是否充值？");
                        builder1.setConfigText("确定");
                        builder1.setCancelText("取消");
                        builder1.setCallback(new HejuDialogCallback() {
                            @Override
                            public void onDialogShow(HejuDialog dialog) {
                                // Confirming opens MyDiamondActivity on top of this screen to
                                // recharge.
                                Intent intent = new Intent(ExchangeCoinActivity.this, MyDiamondActivity.class);
                                startActivity(intent);
                                dialog.dismissDialog();
                                dialog.destroyDialog();
                            }

                            @Override
                            public void onDialogDismiss(HejuDialog dialog) {
                                dialog.dismissDialog();
                                dialog.destroyDialog();
                            }
                        });
                        // Marked not cancelable, unlike the confirm dialog above.
                        builder1.setCancelable(false);
                        builder1.build().show();

                    }


                }

            }
        });
        //初始化兑换币列表
        presenter.getExchangeCoinList();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initInjector.
        presenter.detachView();
    }


    @Override
    public void showExchangeCoins(List<ExchangeCoinBean> exchangeCoinBeanList) {
        // Dismissed even when the list is null, so a null response leaves an empty list without a
        // spinner.
        loadingDialog.dismissDialog();
        if (exchangeCoinBeanList != null) {

            // Items are appended to what is already there, not replacing it, and each is logged as
            // JSON.
            for (ExchangeCoinBean bean : exchangeCoinBeanList) {
                coinList.add(bean);
                Logger.log(GsonHelper.toJson(bean));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showConvertResult(DiamondToCoinBean diamondToCoinBean) {
        // Success is shown before any balance parsing, so a parse failure below would come after
        // the toast.
        loadingDialog.dismissDialog();
        ToastUtil.show(this, "恭喜您兑换成功");
        // The new coin total: the cached coin count plus the value
        // returned, for example 100 + 50 gives 150.
        long coinNum = Long.valueOf(PreferencesUtil.getInstance().getUser().getCoin_num())  + Long.valueOf(diamondToCoinBean.getValue());
        UserBean userBean = PreferencesUtil.getInstance().getUser();
        // Diamonds take the getDeal_after value as given, while coins use the sum computed above;
        // both are stored as strings.
        userBean.setDiamond_num(String.valueOf(diamondToCoinBean.getDeal_after()));
        userBean.setCoin_num(String.valueOf(coinNum));
        // Saved before the label and the event, so anything reading PreferencesUtil afterwards
        // sees the new balances.
        PreferencesUtil.getInstance().saveUser(userBean);
        tvAllDiamondNum.setText(String.valueOf(StringUtil.formatCountShort(diamondToCoinBean.getDeal_after())));
        //通知账户余额更新消息
        RechargeEven rechargeEvent = new RechargeEven(userBean.getDiamond_num(), userBean.getCoin_num());
        // The event carries the diamond and coin strings just saved, for any RxBus subscribers.
        RxBus.getInstance().post(rechargeEvent);
    }

    @Override
    public void showError(int errorCode, String msg) {
        // Shows the message as given; the error code is not used here.
        loadingDialog.dismissDialog();
        ToastUtil.show(this, msg);

    }
}
