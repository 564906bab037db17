/*
 * Home screen that lists live streams under a banner row, with pull-to-refresh, paging when the
 * list is scrolled to its end, and an animated bottom tab bar. The injected presenter does the
 * loading and calls back into the view methods here. Those methods copy the results into the
 * banners and liveList fields, which were handed to the adapter once in initView, so every update
 * changes those same lists and then notifies the adapter. The firstLoad flag links onResume, which
 * shows cached data until the first real list arrives, with showMainLiveList, which clears the
 * flag and runs the one-time gift logic. A live_id extra opens a room both on creation and on a
 * new intent.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.LiveRefreshAdapter;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.BannerBean;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.GiftNewDialog;
import com.ixdaren.mibo.dialog.GiftStayDialog;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.dialog.TrailerDialog;
import com.ixdaren.mibo.event.JPTLiveEvent;
import com.ixdaren.mibo.listener.OnLiveListClickListener;
import com.ixdaren.mibo.listener.OnPayTicketCallback;
import com.ixdaren.mibo.listener.OnShareLintener;
import com.ixdaren.mibo.listener.RecyclerOnScrollListener;
import com.ixdaren.mibo.listener.ShareCallback;
import com.ixdaren.mibo.mvp.presenter.MainPresenter;
import com.ixdaren.mibo.mvp.view.MainMvpView;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;
import com.ixdaren.mibo.thirdparty.huanxin.HXMessageHelper;
import com.ixdaren.mibo.thirdparty.qq.QQShareUtil;
import com.ixdaren.mibo.util.BannerTypeManager;
import com.ixdaren.mibo.util.DisplayUtil;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ShareUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.LiveEmptyRecyclerView;
import com.ixdaren.mibo.widget.MiboRefreshFooterView;
import com.ixdaren.mibo.widget.SharePopupWindow;
import com.ixdaren.mibo.widget.TabBarView;
import com.hyphenate.chat.EMMessage;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 主页
 */
@Deprecated
public class MainActivity extends BaseActivity implements
		MainMvpView
{

	@BindView(R.id.swipe_to_load_layout)
	SwipeToLoadLayout swipeToLoadLayout;
	@BindView(R.id.live_list_view)
	LiveEmptyRecyclerView liveListView;
	@BindView(R.id.load_more_footer)
	MiboRefreshFooterView footerView;
	@BindView(R.id.empty_view)
	LinearLayout emptyView;

	// 底部选项卡
	@BindView(R.id.tab_bar_anim_view)
	TabBarView tabBarAnimView;
	/**
	 * Time of the last main-tab click in milliseconds, whether it was handled or dropped; clicks
	 * less than 1000 ms after it are ignored.
	 */
	long lastTabClickTime = 0;

	@Inject
	MainPresenter presenter;

	/**
	 * The same instance is given to the adapter in initView, so showMainBanners refills it instead
	 * of replacing the reference.
	 */
	private List<BannerBean> banners = new ArrayList<>();
	@Inject
	LiveRefreshAdapter liveAdapter;
	/**
	 * Created in initInjector and shared with the adapter; each load clears or appends to this
	 * instance, and positions reported by adapter callbacks index into it.
	 */
	List<LiveListBean> liveList;

	@Inject
	GiftNewDialog giftDialog;
	@Inject
	LoadingDialog loadingDialog;
	@Inject
	SharePopupWindow sharePopup;

	private RxbusSubscriber<JPTLiveEvent> liveEventSubscriber;
	private RxbusSubscriber<EMMessage> messageSubscriber;
	/**
	 * Time of the last back press that only showed the exit hint, used for the two-press exit
	 * window.
	 */
	private long lastBackPressTime = 0;

	private Handler handler;
	/**
	 * Set whenever a live list arrives; onResume compares it with the current time to decide on an
	 * automatic refresh.
	 */
	private long lastRefreshTime = 0;
	/**
	 * True until the first live list is delivered; while true, onResume shows cached data and
	 * posts no timed refresh.
	 */
	private boolean firstLoad = true;

	@Override protected int getLayoutId()
	{
		return R.layout.activity_main;
	}

	@Override protected void initInjector()
	{
		// Injection must run first, since the presenter, adapter and dialogs are null until then;
		// attaching the view lets presenter results reach this activity.
		getActivityComponent().inject(this);
		presenter.attachView(this);

		liveList = new ArrayList<>();
		// Main-thread handler used for the delayed auto-refresh in onResume and cleared in
		// onDestroy.
		handler = new Handler(getMainLooper());
	}

	@Override protected void initView()
	{
		// 布局延伸到状态栏下方
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			// On API 21 and up, content is laid out under the status bar with stable insets; older
			// versions keep the default layout.
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}

		// The message subscriber only redraws the tab bar's unread dot when a message event
		// arrives.
		initMessageSubscriber();

		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(OrientationHelper.VERTICAL);
		liveListView.setLayoutManager(manager);
		// The adapter keeps these two list references, so later changes must be made on the same
		// instances.
		liveAdapter.setBanners(banners);
		liveAdapter.setLiveList(liveList);
		liveListView.setAdapter(liveAdapter);
		liveListView.setEmptyView(emptyView);

		tabBarAnimView.setMainBitmap(R.mipmap.ic_main);
		// Each of the four tab slots, indices 0 to 3, gets its own first icon, while the other two
		// icons are the same for every slot.
		tabBarAnimView.setTabBitmaps(0, R.mipmap.ic_main_bill,
				R.mipmap.ic_main_bill, R.mipmap.ic_main_my);
		tabBarAnimView.setTabBitmaps(1, R.mipmap.ic_main_search,
				R.mipmap.ic_main_bill, R.mipmap.ic_main_my);
		tabBarAnimView.setTabBitmaps(2, R.mipmap.ic_main_msg,
				R.mipmap.ic_main_bill, R.mipmap.ic_main_my);
		tabBarAnimView.setTabBitmaps(3, R.mipmap.ic_main_my,
				R.mipmap.ic_main_bill, R.mipmap.ic_main_my);
		tabBarAnimView.setSelectedTab(0);

		swipeToLoadLayout.setLoadMoreCompleteDelayDuration(800);
	}

	@Override protected void initListener()
	{
		liveAdapter.setClickListener(new OnLiveListClickListener()
		{
			@Override
			public void onLiveItemClick(int position)
			{
				Intent intent;
				// The logged-in user's own anchor opens their own homepage; any other anchor opens
				// the other user's page with the anchor id as the userId extra.
				if (TextUtils.equals(liveList.get(position).getAnchor_id(),
						PreferencesUtil.getInstance().getUser().getId()))
				{
					intent = new Intent(MainActivity.this,
							MyHomepageActivity.class);
				}
				else
				{
					intent = new Intent(MainActivity.this,
							OthersHomepageActivity.class);
					intent.putExtra("userId",
							liveList.get(position).getAnchor_id());
				}
				startActivity(intent);
			}

			@Override
			public void onLiveViewClick(View v, int position)
			{
				showSharePopup(v, position);
			}

			@Override
			public void onLiveFollow(int position)
			{
				// Follow and share taps make the same enterLive call; the loading dialog shown
				// here is closed later by hideMainLoading, showError or showUnreadCount.
				loadingDialog.show();
				presenter.enterLive(getContext(), liveList.get(position),
						position);
			}

			@Override
			public void onLiveShare(int position)
			{
				loadingDialog.show();
				presenter.enterLive(getContext(), liveList.get(position),
						position);
			}
		});

		liveListView.addOnScrollListener(new RecyclerOnScrollListener()
		{
			@Override
			public void onLoadMore()
			{
				// Reaching the end of the list puts the layout into its loading-more state, the
				// same state that a pull-up gesture starts.
				swipeToLoadLayout.setLoadingMore(true);
			}

			@Override
			public void onHide()
			{
				// Slides the bar down by screen height minus its own height, speeding up over 800
				// ms; for a 1920 px screen and a 150 px bar the shift is 1770 px. onShow moves it
				// back to zero.
				int screenHeight = DisplayUtil.getScreenHeight(getContext());
				tabBarAnimView.animate()
						.translationY(
								screenHeight - tabBarAnimView.getHeight())
						.setInterpolator(new AccelerateInterpolator(2))
						.setDuration(800).start();
			}

			@Override
			public void onShow()
			{
				tabBarAnimView.animate().translationY(0)
						.setInterpolator(new DecelerateInterpolator(2))
						.setDuration(800).start();
			}
		});

		swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				// A refresh reloads the banners and asks for lives with false, so showMainLiveList
				// later clears the list instead of appending.
				presenter.loadBanners();
				presenter.loadLives(false);
			}
		});

		swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener()
		{
			@Override
			public void onLoadMore()
			{
				presenter.loadLives(true);
			}
		});

		// Posted so the first refresh starts once the layout is attached, which runs the refresh
		// listener above.
		swipeToLoadLayout.post(new Runnable()
		{
			@Override
			public void run()
			{
				swipeToLoadLayout.setRefreshing(true);
			}
		});

		// 进入直播间
		liveEventSubscriber = new RxbusSubscriber<JPTLiveEvent>()
		{
			@Override
			protected void onEvent(JPTLiveEvent event)
			{
				loadingDialog.show();
				// Each live event shows the loading dialog and asks the presenter for room info
				// using the event's payload and the fixed string "0".
				presenter.loadLiveInfo(getContext(), event.getJptInfo(), "0");
			}
		};

		tabBarAnimView.setOnTabBarClickListener(
				new TabBarView.OnTabBarClickListener()
				{
					@Override
					public void onMainButtonClick(int index, int[] icons)
					{
						Logger.log("onMainBtnsClick:" + index);

						// 避免频繁点击
						if (System.currentTimeMillis()
								- lastTabClickTime < 1000)
						{
							// A dropped click still moves the timestamp, so steady tapping keeps
							// being dropped: of clicks at 0, 600 and 1500 ms, only the first is
							// handled, since each gap is under 1000 ms.
							lastTabClickTime = System.currentTimeMillis();
							return;
						}
						lastTabClickTime = System.currentTimeMillis();

						// Only indices 0, 1, 3 and 4 start a screen; any other index reaches
						// default and does nothing.
						switch (index)
						{
							case 0: // 排行榜
								// Each case logs the same event to both analytics agents before
								// starting its screen.
								TCAgent.onEvent(getContext(), "点击首页导航菜单",
										"排行榜");
								MobclickAgent.onEvent(getContext(), "点击首页导航菜单",
										"排行榜");

								Intent intent = new Intent(MainActivity.this,
										RankingListActivity.class);
								startActivity(intent);
								break;

							case 1: // 搜索
								TCAgent.onEvent(getContext(), "点击首页导航菜单",
										"搜索");
								MobclickAgent
										.onEvent(getContext(), "点击首页导航菜单", "搜索");
								Intent intent2 = new Intent(MainActivity.this,
										SearchActivity.class);
								startActivity(intent2);
								break;

							case 3: // 消息
								TCAgent.onEvent(getContext(), "点击首页导航菜单",
										"消息");
								MobclickAgent
										.onEvent(getContext(), "点击首页导航菜单", "消息");
								Intent intent3 = new Intent(MainActivity.this,
										MyMessageActivity.class);
								startActivity(intent3);
								break;

							case 4: // 用户中心
								TCAgent.onEvent(getContext(), "点击首页导航菜单",
										"用户");
								MobclickAgent
										.onEvent(getContext(), "点击首页导航菜单", "用户");
								Intent intent4 = new Intent(MainActivity.this,
										MyHomepageActivity.class);
								startActivity(intent4);
								break;

							default:
								break;
						}
					}

					@Override
					public void onRankingClick(int index)
					{
						TCAgent.onEvent(getContext(), "点击首页排行榜");
						MobclickAgent.onEvent(getContext(), "点击首页排行榜");
						Intent intent = new Intent(MainActivity.this,
								RankingListActivity.class);
						startActivity(intent);
					}

					@Override
					public void onUserCenterClick(int index)
					{
						TCAgent.onEvent(getContext(), "点击首页用户中心");
						MobclickAgent.onEvent(getContext(), "点击首页用户中心");
						Intent intent = new Intent(MainActivity.this,
								MyHomepageActivity.class);
						startActivity(intent);
					}
				});

		// 外部进入直播间
		String live_id = getIntent().getStringExtra("live_id");
		Logger.log("TestLive", "LiveId:" + live_id);
		// An outside caller can pass live_id to open a room directly; onNewIntent repeats this for
		// intents delivered to an instance that already exists.
		if (!TextUtils.isEmpty(live_id))
		{
			BannerTypeManager.getInstance().enterLiveRoom(getContext(),
					live_id);
		}

	}

	@Override
	public void showUnreadCount(final int position)
	{
		// Closes the loading dialog opened by enterLive, then shows a ticket dialog for the live
		// at this position.
		loadingDialog.dismissDialog();

		new TrailerDialog(this, liveList.get(position),
				new OnPayTicketCallback()
				{
					@Override
					public void onTicketPaySuccess()
					{
						liveList.get(position).setIs_pay(true);

						ToastUtil.show(MainActivity.this, "购买成功");

						// 扣除门票所需钻石
						int cost = Integer.parseInt(PreferencesUtil
										.getInstance().getUser()
										.getDiamond_num()) - Integer
								.parseInt(liveList.get(position)
										.getTicket_price());

						// Diamond balance and ticket price are numeric strings, and the new
						// balance is their difference: "100" minus "30" saves "70" back to the
						// stored user. A non-numeric string makes parseInt throw.
						UserBean userBean = PreferencesUtil.getInstance()
								.getUser();
						userBean.setDiamond_num(String.valueOf(cost));
						PreferencesUtil.getInstance().saveUser(userBean);

						// 设置已付费，门票售出量+1
						liveList.get(position).setIs_pay(true);
						// The sale count goes up by one, so "5" becomes "6".
						int sale_num = Integer.parseInt(
								liveList.get(position).getTicket_sale()) + 1;
						liveList.get(position)
								.setTicket_sale(String.valueOf(sale_num));
						// Only the changed row is redrawn, and it is addressed as position + 1,
						// one past the list index.
						liveAdapter.notifyItemChanged(position + 1);

						// When the live's status is "2", the room is entered right after payment;
						// for any other status only the row changes.
						if (TextUtils.equals(liveList.get(position).getStatus(),
								"2"))
						{
							loadingDialog.show();
							presenter
									.enterLive(getContext(), liveList.get(position),
											position);
						}
					}

					@Override
					public void onTicketPayCancel()
					{
						ToastUtil.show(MainActivity.this, "购买失败");
					}
				}).show();
	}

	private void showSharePopup(View v, final int position)
	{
		// A new listener is set on each open so that it captures the tapped position.
		sharePopup.setShareListener(new OnShareLintener()
		{
			@Override
			public void onShareResult(int shareIndex)
			{
				Logger.log("onShare:" + shareIndex);
				// Each share index logs analytics and asks the presenter for share info for this
				// live and the current user, with its own type string per channel; the result
				// returns through showMainShare.
				switch (shareIndex)
				{
					case 1: // 微博
						TCAgent.onEvent(getContext(), "点击首页分享", "微博");
						MobclickAgent.onEvent(getContext(), "点击首页分享", "微博");

						presenter.loadShareInfo(
								liveList.get(position).getId(),
								PreferencesUtil.getInstance().getUser().getId(),
								"3");
						break;

					case 2: // QQ
						TCAgent.onEvent(getContext(), "点击首页分享", "QQ");
						MobclickAgent.onEvent(getContext(), "点击首页分享", "QQ");

						presenter.loadShareInfo(
								liveList.get(position).getId(),
								PreferencesUtil.getInstance().getUser().getId(),
								"4");
						break;

					case 3: // 微信朋友圈
						TCAgent.onEvent(getContext(), "点击首页分享", "朋友圈");
						MobclickAgent.onEvent(getContext(), "点击首页分享", "朋友圈");

						presenter.loadShareInfo(
								liveList.get(position).getId(),
								PreferencesUtil.getInstance().getUser().getId(),
								"2");
						break;

					case 4: // QQ空间
						TCAgent.onEvent(getContext(), "点击首页分享", "QQ空间");
						MobclickAgent.onEvent(getContext(), "点击首页分享", "QQ空间");

						presenter.loadShareInfo(
								liveList.get(position).getId(),
								PreferencesUtil.getInstance().getUser().getId(),
								"5");
						break;

					case 5: // 微信
						TCAgent.onEvent(getContext(), "点击首页分享", "微信");
						MobclickAgent.onEvent(getContext(), "点击首页分享", "微信");

						presenter.loadShareInfo(
								liveList.get(position).getId(),
								PreferencesUtil.getInstance().getUser().getId(),
								"1");
						break;
					default:
						break;
				}
			}

		});

		sharePopup.toggle(v);

	}

	@Override
	protected void onDestroy()
	{
		// Clears the shared lists and releases the dialogs, the popup and both bus subscriptions.
		if (banners != null)
			banners.clear();

		if (liveList != null)
			liveList.clear();

		if (liveListView != null)
			liveListView.removeAllViews();

		if (giftDialog != null)
			giftDialog.destroyDialog();

		if (sharePopup != null)
		{
			sharePopup.release();
		}

		if (loadingDialog != null)
			loadingDialog.destroyDialog();

		if (liveEventSubscriber != null)
			liveEventSubscriber.unsubscribe();

		if (messageSubscriber != null)
			messageSubscriber.unsubscribe();

		// Drops any auto-refresh still pending from onResume so it cannot touch the layout after
		// destruction.
		handler.removeCallbacksAndMessages(null);

		super.onDestroy();
		presenter.detachView();
	}

	@Override public void showError(int code, String message)
	{
		swipeToLoadLayout.setRefreshing(false);
		swipeToLoadLayout.setLoadingMore(false);
		loadingDialog.dismissDialog();

		// For code -2 the message goes to the footer text instead of a toast; every error first
		// ends both loading states and closes the loading dialog.
		if (code == -2)
		{
			footerView.setLoadMoreTxt(message);
		}
		else
		{
			ToastUtil.show(this, message);
		}
	}

	@Override public void onBackPressed()
	{
		// If the presenter asks for the stay gift, a dialog appears instead of exiting. Otherwise
		// exit needs two presses within 2000 ms: a press at 0 shows the hint, a press at 1500
		// exits, but a press at 2500 only shows the hint again.
		if (presenter.shouldShowStayGift())
		{
			new GiftStayDialog(this).show();
		}
		else if (System.currentTimeMillis() - lastBackPressTime > 2000)
		{
			lastBackPressTime = System.currentTimeMillis();
			ToastUtil.show(this, "再按一次返回键退出");
		}
		else
		{
			super.onBackPressed();
		}

	}

	@Override public void onResume()
	{
		super.onResume();

		// Banner auto-play runs only while the screen is in front; onPause stops it.
		liveAdapter.startBanner();

		updateMsgDot();

		// 展示缓存数据
		if (firstLoad)
		{
			// Until the first real list arrives, cached lives and banners are copied into the
			// shared lists so the screen has content while the first refresh runs.
			List<LiveListBean> cachedLives = presenter.getCachedLives();
			liveList.clear();
			for (LiveListBean live : cachedLives)
			{
				liveList.add(live);
			}
			liveAdapter.notifyDataSetChanged();

			List<BannerBean> cachedBanners = presenter.getCachedBanners();
			showMainBanners(cachedBanners);
		}

		// 距上次刷新超过30秒时自动刷新
		if (!firstLoad)
		{
			// After the first load, returning more than 30 000 ms after the last list starts a
			// refresh 500 ms later, unless one is already running by then; a return after 45 s
			// refreshes, one after 20 s does not.
			if (System.currentTimeMillis() - lastRefreshTime > 30 * 1000)
			{
				handler.postDelayed(new Runnable()
				{
					@Override public void run()
					{
						if (!swipeToLoadLayout.isRefreshing()
								&& !swipeToLoadLayout.isLoadingMore())
						{
							swipeToLoadLayout.setRefreshing(true);
						}
					}
				}, 500);
			}
		}
	}

	@Override public void onPause()
	{
		super.onPause();

		liveAdapter.stopBanner();

		// Ends any visible refresh or load-more state when the screen leaves the foreground.
		if (swipeToLoadLayout.isRefreshing())
		{
			swipeToLoadLayout.setRefreshing(false);
		}

		if (swipeToLoadLayout.isLoadingMore())
		{
			swipeToLoadLayout.setLoadingMore(false);
		}
	}

	@Override public void showMainBanners(List<BannerBean> banners)
	{
		// Copies the given items into the list the adapter holds instead of replacing the
		// reference.
		this.banners.clear();
		for (BannerBean item : banners)
		{
			this.banners.add(item);
		}

		liveAdapter.notifyDataSetChanged();
	}

	@Override
	public void showMainLiveList(List<LiveListBean> list, boolean isLoadMore)
	{
		// Every delivered list, whether first page or later, restarts the auto-refresh clock.
		lastRefreshTime = System.currentTimeMillis();

		if (firstLoad)
		{
			// One-time work on the first list: the registration gift dialog if the intent carried
			// is_register true, then the presenter's first-charge gift check.
			firstLoad = false;

			if (getIntent().getBooleanExtra("is_register", false))
			{
				giftDialog.show();
			}

			presenter.showFirstChargeGift(getContext());
		}

		swipeToLoadLayout.setRefreshing(false);
		swipeToLoadLayout.setLoadingMore(false);

		// A refresh replaces the list, while a load-more keeps it, appends, and sets the footer
		// text.
		if (!isLoadMore)
		{
			this.liveList.clear();
		}
		else
		{
			footerView.setLoadMoreTxt("加载完成");
		}

		for (LiveListBean item : list)
		{
			this.liveList.add(item);
		}

		liveAdapter.notifyDataSetChanged();
	}

	@Override
	public void hideMainLoading()
	{
		loadingDialog.dismissDialog();
	}

	@Override
	public void showMainShare(final ShareBean shareBean)
	{
		// Hands the share data to the share helper bound to this activity; uploadShare is called
		// only from the onShareCancel callback, with 0 as its second argument.
		ShareUtil
				.getInstance().setActivity(this)
				.share(shareBean, new ShareCallback()
				{
					@Override
					public void onShareCancel()
					{
						ToastUtil.show(MainActivity.this, "分享成功");
						presenter.uploadShare(shareBean, 0);
					}

					@Override
					public void onShareError()
					{
						ToastUtil.show(MainActivity.this, "分享取消");
					}

					@Override
					public void onShareSuccess(String msg)
					{
						ToastUtil.show(MainActivity.this, msg);
						Logger.log("river", "分享错误");
					}
				});
	}

	@Override
	public void showMainShareResult(ShareBean shareBean)
	{
		Logger.log("getShareResultSuccess", "getShareResultSuccess");
		// Overwrites the stored user's diamond and coin counts with the values returned for the
		// share.
		UserBean userBean = PreferencesUtil.getInstance().getUser();
		userBean.setDiamond_num(shareBean.getDiamond_num());
		userBean.setCoin_num(shareBean.getCoin_num());
		PreferencesUtil.getInstance().saveUser(userBean);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data)
	{
		Logger.log("river", "onActivityResult回调");
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result is passed on to the QQ share helper after the default handling.
		QQShareUtil.getInstance().onActivityResult(requestCode, resultCode,
				data);
	}

	final void updateMsgDot()
	{
		Logger.log(
				"msgCount:" + HXMessageHelper.getInstance().getUnreadCount());
		// Called from onResume and on every message event; the dot shows when the unread count is
		// above zero and is hidden otherwise.
		if (HXMessageHelper.getInstance().getUnreadCount() > 0)
		{
			tabBarAnimView.setDrawMsgDot(true);
		}
		else
		{
			tabBarAnimView.setDrawMsgDot(false);
		}
	}

	private void initMessageSubscriber()
	{
		messageSubscriber = new RxbusSubscriber<EMMessage>()
		{
			@Override protected void onEvent(EMMessage message)
			{
				updateMsgDot();
			}
		};
	}

	@Override protected void onNewIntent(Intent intent)
	{
		// setIntent comes first so that getIntent below reads the new intent's live_id, not that
		// of the intent that created the activity.
		setIntent(intent);

		// 外部进入直播间
		String live_id = getIntent().getStringExtra("live_id");
		Logger.log("TestLive", "LiveId:" + live_id);
		if (!TextUtils.isEmpty(live_id))
		{
			BannerTypeManager.getInstance().enterLiveRoom(getContext(),
					live_id);
		}
		super.onNewIntent(intent);
	}
}
