/*
 * Shows a list of coin recharge packages and sends the user to the payment screen for the package
 * they pick. initView shows a loading dialog and asks the injected presenter for the packages. The
 * reply comes back through showRechargeCoins or showError, and each of them dismisses that dialog.
 * rechargeCoinList is filled in place and read by position when a row is clicked. A toolbar button
 * on the right opens the record screen.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.RechargeCoinListAdapter;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.RechargeCoinBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.mvp.presenter.RechargeCoinPresenter;
import com.ixdaren.mibo.mvp.view.RechargeCoinMvpView;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.LinearLayoutManagerPlus;
import com.ixdaren.mibo.widget.ScrollRecyclerView;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 充值米币
 */
public class RechargeCoinActivity extends BaseActivity implements
		RechargeCoinMvpView {

	/**
	 * Filled by showRechargeCoins and read by position in the item click handler; the same
	 * instance is handed to the adapter in initView.
	 */
	List<RechargeCoinBean> rechargeCoinList = new ArrayList<>();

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
	 * Attached to this view in initInjector and detached in onDestroy; it must already be injected
	 * when initView calls loadRechargeCoins on it.
	 */
	@Inject
	RechargeCoinPresenter presenter;
	private RechargeCoinListAdapter adapter;
	private LoadingDialog loadingDialog;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_recharge_coin;
	}

	@Override
	protected void initInjector() {
		getActivityComponent().inject(this);
		presenter.attachView(this);
	}

	@Override
	protected void initView() {
		// Shown before the request starts; both showRechargeCoins and showError dismiss it, so
		// either presenter callback ends the loading state.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();

		setSupportActionBar(toolbar);
		toolbarTitleTxt.setText("充值米币");
		mRightBtn.setVisibility(View.VISIBLE);
		toolbarRightText.setText("消费记录");
		LinearLayoutManagerPlus layoutManager = new LinearLayoutManagerPlus(
				this);
		layoutManager.setOrientation(LinearLayoutManagerPlus.VERTICAL);
		listPrice.setLayoutManager(layoutManager);
		adapter = new RechargeCoinListAdapter(this, rechargeCoinList);
		listPrice.setAdapter(adapter);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Logger.debug("maple", "=========================================充值米币");
				// Only a click on the buy view inside a row starts a purchase; clicks on other
				// child views fall through and do nothing.
				if (view.getId() == R.id.rl_buy) {
					// 购买按钮
					RechargeCoinBean bean = rechargeCoinList.get(position);

					// 用户行为统计
					TCAgent.onEvent(getContext(), "充值",
							"充值" + bean.getPrice() + "元");
					MobclickAgent.onEvent(getContext(), "充值",
							"充值" + bean.getPrice() + "元");
					// PayActivity receives the price, coin count, bonus amount, package id and a
					// recharge type of "2" through these extras.
					Intent intent = new Intent(RechargeCoinActivity.this,
							PayActivity.class);
					intent.putExtra("key_price", bean.getPrice());
					intent.putExtra("key_diamond_num", bean.getCoin_num());
					// A vip level other than the string "0" gets the vip bonus amount, and level
					// "0" gets the regular bonus. Example: level "3" puts getVip_extra_num() into
					// extra_num. TextUtils.equals treats a null level as not equal to "0", so null
					// also takes the vip branch.
					if (!TextUtils.equals(PreferencesUtil.getInstance().getUserInfo().getVip_level(), "0")){
						intent.putExtra("extra_num", bean.getVip_extra_num());
					}else
						intent.putExtra("extra_num", bean.getExtra_num());
					intent.putExtra("key_operation_value", bean.getId());
					intent.putExtra("recharge_type", "2");
					startActivity(intent);
				}
			}
		});
		// The packages arrive later through showRechargeCoins, or a failure through showError.
		presenter.loadRechargeCoins();
	}

	@Override
	protected void initListener() {
		// The right toolbar button records the event with both analytics agents and then opens
		// RecordActivity.
		mRightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.debug("maple", "充值记录");
				// 用户行为统计
				TCAgent.onEvent(getContext(), "充值米币页面", "消费记录");
				MobclickAgent.onEvent(getContext(), "充值米币页面", "消费记录");
				Intent intent = new Intent(RechargeCoinActivity.this,
						RecordActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void showRechargeCoins(List<RechargeCoinBean> rechargeCoinList) {
		loadingDialog.dismissDialog();
		if (rechargeCoinList != null) {
			for (RechargeCoinBean item : rechargeCoinList) {
				this.rechargeCoinList.add(item);
				Logger.log(GsonHelper.toJson(rechargeCoinList));
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the attachView call in initInjector.
		presenter.detachView();
	}

	@Override
	public void showError(int code, String errorMsg) {
		loadingDialog.dismissDialog();
		ToastUtil.show(this, errorMsg);
	}
}
