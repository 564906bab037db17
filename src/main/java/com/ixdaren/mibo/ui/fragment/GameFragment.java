/*
 * Runs the game tab: a list of live streams with pull-to-refresh and load-more, plus entry buttons
 * for daily sign-in, lottery, tasks and a VIP gift, and per-stream share and ticket purchase. User
 * actions call GamePresenter, and the presenter answers through the GameMvpView methods here,
 * which update the list, open dialogs or store new coin and diamond counts through
 * PreferencesUtil. Most presenter calls are preceded by loadingDialog.show(), and the matching
 * view callback or showError dismisses it. liveList is one list instance shared with the adapter,
 * so it is always changed in place and then followed by a notify call.
 */
package com.ixdaren.mibo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.GameLiveRefreshAdapter;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.bean.BannerBean;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.LotteryBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.TaskBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.WealthBean;
import com.ixdaren.mibo.dialog.IsNotVipDialog;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.dialog.LuckyDialog;
import com.ixdaren.mibo.dialog.SignDialog;
import com.ixdaren.mibo.dialog.TaskDialog;
import com.ixdaren.mibo.dialog.TrailerDialog;
import com.ixdaren.mibo.dialog.VipDialog;
import com.ixdaren.mibo.dialog.VipGiftDialog;
import com.ixdaren.mibo.listener.LotteryCallback;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.listener.OnLiveListClickListener;
import com.ixdaren.mibo.listener.OnPayTicketCallback;
import com.ixdaren.mibo.listener.OnShareLintener;
import com.ixdaren.mibo.listener.RecyclerOnScrollListener;
import com.ixdaren.mibo.listener.ShareCallback;
import com.ixdaren.mibo.listener.TabBarListener;
import com.ixdaren.mibo.listener.TaskCallback;
import com.ixdaren.mibo.mvp.presenter.GamePresenter;
import com.ixdaren.mibo.mvp.view.GameMvpView;
import com.ixdaren.mibo.ui.activity.MyHomepageActivity;
import com.ixdaren.mibo.ui.activity.OthersHomepageActivity;
import com.ixdaren.mibo.util.IGiftAnimHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ShareUtil;
import com.ixdaren.mibo.util.SoundPoolHelper;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.LiveEmptyRecyclerView;
import com.ixdaren.mibo.widget.MiboRefreshFooterView;
import com.ixdaren.mibo.widget.SharePopupWindow;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GameFragment extends BaseFragment implements GameMvpView {

    /**
     * The same instance is handed to the adapter in initView as its banner source.
     */
    private List<BannerBean> bannerList = new ArrayList<>();

    GamePresenter gamePresenter;
    @BindView(R.id.rv_liveList)
    LiveEmptyRecyclerView liveListView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.swipe_load_more_footer)
    MiboRefreshFooterView footerView;

    List<LiveListBean> liveList;
    GameLiveRefreshAdapter liveRefreshAdapter;
    LoadingDialog loadingDialog;
    SharePopupWindow sharePopup;
    /**
     * Set each time a list arrives in showGameLiveList; onResume compares it with the current time
     * to decide on an automatic refresh.
     */
    private long lastRefreshTime = 0;
    /**
     * Stays true until the first list arrives, and while it is true onResume shows the presenter's
     * cached list instead of checking refresh age.
     */
    private boolean firstLoad = true;
    /**
     * Bound to the main looper so the delayed refresh in onResume touches views on the UI thread.
     */
    private Handler mainHandler;

    @BindView(R.id.fl_DazzleView)
    FrameLayout mDazzlegView;
    @BindView(R.id.fl_getCoinsView)
    FrameLayout flReciveCoinView;
    IGiftAnimHelper giftAnimHelper;
    SoundPoolHelper soundPoolHelper;
    public static String prizeUrl = "http://mibo.example/index.php?g=web&m=prize&a=index#remain_coin_num";

    TabBarListener tabBarListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    protected void initView() {
        // gamePresenter is not assigned anywhere in this class, so injection has to run before
        // attachView uses it.
        getFragmentComponent().inject(this);
        gamePresenter.attachView(this);
        liveList = new ArrayList<>();
        mainHandler = new Handler(getContext().getMainLooper());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        liveListView.setLayoutManager(linearLayoutManager);
        // The adapter keeps these list references, so later clear and add calls on liveList show
        // up after notifyDataSetChanged without passing the list again.
        liveRefreshAdapter.setBanners(bannerList);
        liveRefreshAdapter.setLiveList(liveList);
        liveListView.setAdapter(liveRefreshAdapter);
        liveListView.setEmptyView(emptyView);

        giftAnimHelper.attach(getActivity(),mDazzlegView, PreferencesUtil.getInstance().getUser());
    }

    @Override
    public void onAttach(Context context) {
        if (context instanceof TabBarListener) {
            tabBarListener = (TabBarListener) context;
        }
        super.onAttach(context);
    }

    @Override
    protected void initListener() {
        liveRefreshAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks are routed by view id; any id other than sign-in, lottery or task falls
                // through to the VIP gift branch.
                if (view.getId() == R.id.li_sign) {
                    //签到
                    loadingDialog.show();
                    // The answer comes back in showSignState, which dismisses the loading dialog.
                    gamePresenter.checkSignedToday(PreferencesUtil.getInstance().getUser().getId());
                }else if(view.getId() == R.id.li_draw){
                    //抽奖
                    Logger.log("river","每日抽奖");
                    loadingDialog.show();
                    // The result arrives in showLotteryResult, which later asks again with a
                    // different step name once the draw animation finishes.
                    gamePresenter.drawLottery(PreferencesUtil.getInstance().getUser().getId(),"Lottery.BeforeLottery");
                }else if(view.getId() == R.id.li_home_task){
                    //任务
                    Logger.log("river","每日任务");
                    loadingDialog.show();
                    gamePresenter.loadTaskList(PreferencesUtil.getInstance().getUser().getId());
                }else if(TextUtils.equals("0",PreferencesUtil.getInstance().getUser().getVip_level())){
                    // 用户未开通VIP
                    IsNotVipDialog isNotVipDialog = new IsNotVipDialog(getContext());
                    isNotVipDialog.show();
                    isNotVipDialog.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // vip购买界面
                            VipDialog vipDialog = new VipDialog(getContext());
                            vipDialog.show();
                        }
                    });
                }else {
                    // The presenter's answer arrives in showVipPackageState.
                    gamePresenter.checkVipPackage(PreferencesUtil.getInstance().getUser().getId(), "1");
                }
            }
        });
        liveRefreshAdapter.setOnLiveListClickListener(new OnLiveListClickListener() {
            @Override
            public void onLiveItemClick(int position) {
                Intent intent;
                // When the anchor is the signed-in user the own homepage opens with no extras; any
                // other anchor opens the other-user page with its id under "userId".
                if (TextUtils.equals(liveList.get(position).getAnchor_id(), PreferencesUtil.getInstance().getUser().getId())) {
                    intent = new Intent(getContext(), MyHomepageActivity.class);
                } else {
                    intent = new Intent(getContext(), OthersHomepageActivity.class);
                    intent.putExtra("userId", liveList.get(position).getAnchor_id());
                }
                startActivity(intent);
            }

            @Override
            public void onLiveViewClick(View view, int position) {
                showSharePopup(view, position);
            }

            @Override
            public void onLiveFollow(int position) {
                loadingDialog.show();
                // Both follow and share clicks enter the live stream the same way; the position is
                // passed on so later callbacks such as showCoinCount can index liveList.
                gamePresenter.enterLive(getContext(), liveList.get(position), position);
            }

            @Override
            public void onLiveShare(int position) {
                loadingDialog.show();
                gamePresenter.enterLive(getContext(), liveList.get(position), position);
            }
        });
        // 列表滑动监听,加载更多
        liveListView.addOnScrollListener(new RecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Reaching the end only turns on the load-more state; the load-more listener set
                // below then asks the presenter for the next page.
                swipeToLoadLayout.setLoadingMore(true);
            }

            @Override
            public void onHide() {
                // tabBarListener stays null when the host activity does not implement
                // TabBarListener, hence the checks.
                if(tabBarListener != null){
                    tabBarListener.onTabSelected();
                }
            }

            @Override
            public void onShow() {
                if(tabBarListener != null)
                    tabBarListener.onTabReselected();
            }
        });
        // 下拉刷新接口设置
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // false means replace the list; showGameLiveList clears liveList for this case.
                gamePresenter.loadLiveList(false);
            }
        });
        // 加载更多接口设置
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                gamePresenter.loadLiveList(true);
            }
        });
        // 进入页面时自动刷新
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void showError(int error, String msg) {
        loadingDialog.dismissDialog();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // An error code of -2 is shown as footer text rather than a toast; both loading states are
        // cleared first so neither spinner keeps running.
        if (error == -2) {
            footerView.setLoadMoreTxt(msg);
        } else {
            ToastUtil.show(getContext(), msg);
        }
    }

    @Override
    public void showGameLiveList(List<LiveListBean> lives, boolean isLoadMore) {
        lastRefreshTime = System.currentTimeMillis();
        if (firstLoad) {
            firstLoad = false;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // A refresh replaces the whole list, so an empty result leaves it empty; a load-more
        // appends and sets the footer text.
        if (!isLoadMore) {
            liveList.clear();
        } else {
            footerView.setLoadMoreTxt("加载完成");
        }
        for (LiveListBean item : lives) {
            liveList.add(item);
        }
        liveRefreshAdapter.notifyDataSetChanged();
    }

    private void showSharePopup(View v, final int position) {
        // The listener is replaced on each call so the share always uses the position of the row
        // just clicked.
        sharePopup.setShareListener(new OnShareLintener() {
            @Override
            public void onShareResult(int shareMethod) {
                Logger.log("onShare:" + shareMethod);
                // Each menu choice records two analytics events and passes its own type code to
                // the presenter: 1 sends "3", 2 sends "4", 3 sends "2", 4 sends "5", 5 sends "1".
                // Any other value does nothing.
                switch (shareMethod) {
                    case 1://微博
                        TCAgent.onEvent(getContext(), "点击首页分享", "微博");
                        MobclickAgent.onEvent(getContext(), "点击首页分享", "微博");
                        gamePresenter.loadShareInfo(liveList.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "3");
                        break;
                    case 2://QQ
                        TCAgent.onEvent(getContext(), "点击首页分享", "QQ");
                        MobclickAgent.onEvent(getContext(), "点击首页分享", "QQ");
                        gamePresenter.loadShareInfo(liveList.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "4");
                        break;
                    case 3://朋友圈
                        TCAgent.onEvent(getContext(), "点击首页分享", "朋友圈");
                        MobclickAgent.onEvent(getContext(), "点击首页分享", "朋友圈");
                        gamePresenter.loadShareInfo(liveList.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "2");
                        break;
                    case 4://QQ空间
                        TCAgent.onEvent(getContext(), "点击首页分享", "QQ空间");
                        MobclickAgent.onEvent(getContext(), "点击首页分享", "QQ空间");
                        gamePresenter.loadShareInfo(liveList.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "5");
                        break;
                    case 5://微信
                        TCAgent.onEvent(getContext(), "点击首页分享", "微信");
                        MobclickAgent.onEvent(getContext(), "点击首页分享", "微信");
                        gamePresenter.loadShareInfo(liveList.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "1");
                        break;
                }
            }
        });
        // toggle opens the popup anchored to the clicked view, or closes it if already open.
        sharePopup.toggle(v);
    }

    @Override
    public void hideTasks() {
        loadingDialog.dismissDialog();
    }

    @Override
    public void showCoinCount(final int position) {
        loadingDialog.dismissDialog();
        final TrailerDialog star_live_dialog = new TrailerDialog(getContext(), liveList.get(position), new OnPayTicketCallback() {
            @Override
            public void onTicketPaySuccess() {
                liveList.get(position).setIs_pay(true);
                ToastUtil.show(getContext(), "购买成功");
                // The balance and price are stored as strings and parsed here; for example 100
                // diamonds minus a price of 30 saves "70". parseInt throws if either string is not
                // a plain integer.
                int diamond_num = Integer.parseInt(PreferencesUtil.getInstance().getUser().getDiamond_num()) - Integer.parseInt(liveList.get(position).getTicket_price());
                UserBean userBean = PreferencesUtil.getInstance().getUser();
                userBean.setDiamond_num(String.valueOf(diamond_num));
                PreferencesUtil.getInstance().saveUser(userBean);
                liveList.get(position).setIs_pay(true);
                // The sale count is parsed, raised by one and stored back as text, so "5" becomes
                // "6".
                int ticket_sale = Integer.parseInt(liveList.get(position).getTicket_sale());
                liveList.get(position).setTicket_sale(String.valueOf(ticket_sale + 1));
                // The adapter row is taken as the list index plus one.
                liveRefreshAdapter.notifyItemChanged(position + 1);
                // Only a stream with status "2" is entered right after paying; others just update
                // their row.
                if(TextUtils.equals(liveList.get(position).getStatus(),"2")){
                    loadingDialog.show();
                    gamePresenter.enterLive(getContext(), liveList.get(position), position);
                }
            }

            @Override
            public void onTicketPayCancel() {
                ToastUtil.show(getContext(), "购买失败");
            }
        });
        star_live_dialog.show();
    }

    @Override
    public void showGameShare(final ShareBean shareBean) {
        // Of the three callbacks, onShareCancel is the one that reports back to the presenter
        // through shareContent; the other two only show a message.
        ShareUtil.getInstance().setActivity(getActivity()).share(shareBean, new ShareCallback() {
            @Override
            public void onShareSuccess(String msg) {
                ToastUtil.show(getContext(), msg);
                Logger.log("river", "分享错误");
            }

            @Override
            public void onShareError() {
                ToastUtil.show(getContext(), "分享取消");
            }

            @Override
            public void onShareCancel() {
                ToastUtil.show(getContext(), "分享成功");
                gamePresenter.shareContent(shareBean, 0);
            }
        });
    }

    @Override
    public void showGameShareResult(ShareBean bean) {
        Logger.log("getShareResultSuccess", "getShareResultSuccess");
        // The stored user's counts are overwritten with the values returned by the server rather
        // than adjusted locally.
        UserBean userBean = PreferencesUtil.getInstance().getUser();
        userBean.setDiamond_num(bean.getDiamond_num());
        userBean.setCoin_num(bean.getCoin_num());
        PreferencesUtil.getInstance().saveUser(userBean);
    }

    @Override
    public void showSignState(boolean sign_state) {
        loadingDialog.dismissDialog();
        // When sign_state is true the dialog only closes; otherwise its button starts the sign-in
        // request and shows the loading dialog, which a later view callback has to dismiss.
        if (sign_state ) {
            final SignDialog signDialog = new SignDialog(getContext(), R.mipmap.ic_qd, getContext().getString(R.string.tv_sign_desc), "我知道了");
            signDialog.show();
            signDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signDialog.dismissDialog();
                }
            });
        } else {
            final SignDialog signDialog = new SignDialog(getContext(), R.mipmap.ic_wqd, getContext().getString(R.string.tv_sign_dialog_desc), "领取");
            signDialog.show();
            signDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingDialog.show();
                    gamePresenter.signIn(PreferencesUtil.getInstance().getUser().getId());
                    signDialog.dismissDialog();
                }
            });
        }
    }

    @Override
    public void showWealth(WealthBean wealth) {
        loadingDialog.dismissDialog();
        stopRewardAnimation();
        UserBean userBean = PreferencesUtil.getInstance().getUser();
        userBean.setCoin_num(wealth.getCoin_num());
        userBean.setDiamond_num(wealth.getDiamond_num());
        PreferencesUtil.getInstance().saveUser(userBean);
    }

    @Override
    public void showVipPackageState(boolean show) {
        // When show is true the "2" dialog opens with no receive listener; otherwise the "1"
        // dialog's button asks the presenter for the gift and closes itself.
        if (show) {
            new VipGiftDialog(getContext(), "2").show();
        } else {
            final VipGiftDialog vip_gift = new VipGiftDialog(getContext(), "1");
            vip_gift.show();
            vip_gift.setReceiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gamePresenter.receiveGift(PreferencesUtil.getInstance().getUser().getId(), "1");
                    vip_gift.dismissDialog();
                }
            });
        }
    }

    @Override
    public void updateWealth(WealthBean wealth) {
        // Same storage update as showWealth but without dismissing the loading dialog, for results
        // that arrive when none was shown.
        stopRewardAnimation();
        UserBean userBean1 = PreferencesUtil.getInstance().getUser();
        userBean1.setCoin_num(wealth.getCoin_num());
        userBean1.setDiamond_num(wealth.getDiamond_num());
        PreferencesUtil.getInstance().saveUser(userBean1);
    }

    @Override
    public void showTasks(List<TaskBean> taskBeanList) {
        loadingDialog.dismissDialog();
        // Starting a task in the dialog plays the coin reward animation and sound; the finish
        // callback only shows a toast.
        new TaskDialog(getContext(),taskBeanList,new TaskCallback() {
            @Override
            public void onTaskStart() {
                stopRewardAnimation();
            }

            @Override
            public void onTaskFinish() {
                ToastUtil.show(getContext(),"领取失败");
            }
        }).show();
    }

    @Override
    public void showLotteryResult(LotteryBean lotteryBean) {
        loadingDialog.dismissDialog();
        // The dialog shows the first lottery response; once its draw completes the callback
        // requests the final result with the "Lottery.GetResult" step.
        LuckyDialog luckyDialog = new LuckyDialog(getContext(),lotteryBean);
        luckyDialog.show();
        luckyDialog.setCallback(new LotteryCallback() {
            @Override
            public void onLotteryDrawn() {
                gamePresenter.drawLotteryAndShow(getContext(),PreferencesUtil.getInstance().getUser().getId(),"Lottery.GetResult");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次加载前先显示缓存的直播列表
        if(firstLoad){
            // Runs on every resume until the first network list arrives, filling the shared list
            // from the presenter's cache so the screen is not blank meanwhile.
            List<LiveListBean> cachedList = gamePresenter.getCachedLiveList();
            liveList.clear();
            for (LiveListBean item: cachedList) {
                liveList.add(item);
            }
            liveRefreshAdapter.notifyDataSetChanged();
        }
        // 距上次刷新超过30秒则自动刷新
        if (!firstLoad && System.currentTimeMillis() - lastRefreshTime > 30 * 1000) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked when the runnable fires, 500 ms later, so a refresh or load-more
                    // started in between is not interrupted.
                    if (!swipeToLoadLayout.isRefreshing() && !swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setRefreshing(true);
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching and stopping sounds and animation here keeps later presenter responses and
        // playback from running against a destroyed fragment.
        gamePresenter.detachView();
        soundPoolHelper.stopAll();
        giftAnimHelper.reset();
    }

    /**
     * 播放领取金币的动画和音效
     */
    public void stopRewardAnimation(){
        // Called from showWealth, updateWealth and the task dialog's start callback, so each coin
        // update plays the scale animation, the win image and the coin sound together.
        giftAnimHelper.showWithScale(flReciveCoinView);
        giftAnimHelper.showWinGif();
        soundPoolHelper.playCoin();
    }

}
