/*
 * Shows a pull-to-refresh list of live items under a banner header and lets the user open an
 * anchor's homepage, share an item, or pay for and enter a live. User actions go to the injected
 * presenter, which answers through the AnchorMvpView callbacks below. Those callbacks change
 * bannerList and liveList in place and then notify the adapter. The listeners set in initListener
 * use the presenter injected in initView and the liveList it creates. onResume shows the
 * presenter's cached lists until the first live-list result arrives; after that it starts a
 * refresh when the last result is more than 30 seconds old.
 */
package com.ixdaren.mibo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.LiveRefreshAdapter;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.bean.BannerBean;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.dialog.TrailerDialog;
import com.ixdaren.mibo.listener.OnLiveListClickListener;
import com.ixdaren.mibo.listener.OnPayTicketCallback;
import com.ixdaren.mibo.listener.OnShareLintener;
import com.ixdaren.mibo.listener.RecyclerOnScrollListener;
import com.ixdaren.mibo.listener.ShareCallback;
import com.ixdaren.mibo.listener.TabBarListener;
import com.ixdaren.mibo.mvp.presenter.AnchorPresenter;
import com.ixdaren.mibo.mvp.view.AnchorMvpView;
import com.ixdaren.mibo.ui.activity.MyHomepageActivity;
import com.ixdaren.mibo.ui.activity.OthersHomepageActivity;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ShareUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.LiveEmptyRecyclerView;
import com.ixdaren.mibo.widget.MiboRefreshFooterView;
import com.ixdaren.mibo.widget.SharePopupWindow;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AnchorFragment extends BaseFragment implements AnchorMvpView{

    @Inject
    AnchorPresenter presenter;
    @Inject
    SharePopupWindow sharePopup;
    @Inject
    LiveRefreshAdapter adapter;
    @BindView(R.id.live_list_swipe)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    LiveEmptyRecyclerView liveListView;
    @Inject
    LoadingDialog loadingDialog;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.swipe_load_more_footer)
    MiboRefreshFooterView footerView;


    private Handler handler;
    /**
     * Both lists are handed to the adapter once, in initView. Every later update clears or appends
     * to these same list objects and then notifies the adapter, rather than passing in new lists.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    List<LiveListBean> liveList;
    /**
     * Time of the last live-list result in milliseconds, 0 until the first one arrives; onResume
     * compares it with the current time.
     */
    private long lastRefreshTime = 0;
    /**
     * True until showLiveList first runs; while it is true, onResume shows the presenter's cached
     * lists instead of scheduling a refresh.
     */
    private boolean firstLoad = true;
    /**
     * Set in onAttach only when the host Context implements TabBarListener, so it can stay null;
     * the scroll callbacks check it first.
     */
    TabBarListener tabBarListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor;
    }

    @Override
    protected void initView() {
        // Injection must come first: presenter, adapter and dialogs are null until then, and the
        // next line already uses presenter.
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        liveList = new ArrayList<>();
        // Handler on the main looper; onResume posts delayed refreshes on it and onDestroyView
        // removes them.
        handler = new Handler(getContext().getMainLooper());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        liveListView.setLayoutManager(manager);
        adapter.setBanners(bannerList);
        adapter.setLiveList(liveList);
        liveListView.setAdapter(adapter);
        liveListView.setEmptyView(emptyView);
    }

    @Override
    public void onAttach(Context context) {
        if(context instanceof TabBarListener){
            tabBarListener = (TabBarListener) context;
        }
        super.onAttach(context);
    }

    @Override
    protected void initListener() {
        adapter.setClickListener(new OnLiveListClickListener() {
            @Override
            public void onLiveItemClick(int position) {
                Intent intent;
                // The item is the user's own when its anchor id equals the stored user's id. That
                // case opens my homepage with no extras; any other id opens the other-user
                // homepage with the anchor id under the userId key.
                if(TextUtils.equals(liveList.get(position).getAnchor_id(), PreferencesUtil.getInstance().getUser().getId())){
                    intent = new Intent(getContext(), MyHomepageActivity.class);
                }else{
                    intent = new Intent(getContext(), OthersHomepageActivity.class);
                    intent.putExtra("userId", liveList.get(position).getAnchor_id());
                }
                startActivity(intent);
            }

            @Override
            public void onLiveViewClick(View view, int position) {
                showSharePopup(view, position);
            }

            // The follow and share callbacks both show the loading dialog and ask the presenter to
            // enter the live; hideLoading, showError or onAnchorStatus dismiss it.
            @Override
            public void onLiveFollow(int position) {
                loadingDialog.show();
                presenter.enterLive(getContext(), liveList.get(position), position);
            }

            @Override
            public void onLiveShare(int position) {
                loadingDialog.show();
                presenter.enterLive(getContext(), liveList.get(position), position);
            }
        });
        // Near the end of the list this marks the layout as loading more. onHide and onShow
        // forward to the tab bar's onTabSelected and onTabReselected.
        liveListView.addOnScrollListener(new RecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }

            @Override
            public void onHide() {
                if(tabBarListener != null){
                    tabBarListener.onTabSelected();
                }
            }

            @Override
            public void onShow() {
                if(tabBarListener != null){
                    tabBarListener.onTabReselected();
                }
            }
        });
        // A refresh calls loadLiveList(false) and a load-more calls loadLiveList(true).
        // showLiveList replaces the list when isLoadMore is false and appends when it is true.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadBanners();
                presenter.loadLiveList(false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadLiveList(true);
            }
        });
        // Posted so the refreshing state is set once the layout is attached, with both listeners
        // already registered.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void showError(int code, String msg) {
        // Any error stops both spinners and the loading dialog so none of them keeps showing after
        // a failure. Code -2 puts the message in the load-more footer instead of a toast.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        loadingDialog.dismissDialog();
        if(code == -2){
            footerView.setLoadMoreTxt(msg);
        }else {
            ToastUtil.show(getContext(), msg);
        }

    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        Logger.log("river", GsonHelper.toJson(banners));
        // Copies into the list the adapter already holds rather than swapping the reference.
        bannerList.clear();
        for(BannerBean banner : banners){
            bannerList.add(banner);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLiveList(List<LiveListBean> liveLists, boolean isLoadMore) {
        // Recorded on every result, whether refresh or load-more, so the 30-second check in
        // onResume counts from the latest one.
        lastRefreshTime = System.currentTimeMillis();
        if(firstLoad){
            firstLoad = false;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // A refresh replaces the whole list. A load-more keeps the existing items, appends the new
        // page and sets the footer text.
        if(!isLoadMore){
            liveList.clear();
        }else {
            footerView.setLoadMoreTxt("加载完成");
        }
        for(LiveListBean live : liveLists){
            liveList.add(live);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    public void onAnchorStatus(final int position) {
        // Opens the ticket dialog for the item at position. The payment callbacks read liveList at
        // that same position later, so the index must still point to the same item.
        loadingDialog.dismissDialog();
        new TrailerDialog(getContext(), liveList.get(position), new OnPayTicketCallback() {
            @Override
            public void onTicketPaySuccess() {
                liveList.get(position).setIs_pay(true);
                ToastUtil.show(getContext(), "购买成功");
                // The balance is updated locally as stored diamonds minus ticket price; for
                // example, 100 - 30 stores "70". Both strings go through Integer.parseInt, so a
                // non-numeric value throws NumberFormatException and the rest of this callback
                // does not run.
                int diamond = Integer.parseInt(PreferencesUtil.getInstance().getUser().getDiamond_num()) - Integer.parseInt(liveList.get(position).getTicket_price());
                UserBean user = PreferencesUtil.getInstance().getUser();
                user.setDiamond_num(String.valueOf(diamond));
                PreferencesUtil.getInstance().saveUser(user);
                liveList.get(position).setIs_pay(true);
                // The ticket sale count goes up by one, for example "12" becomes "13".
                int sale = Integer.parseInt(liveList.get(position).getTicket_sale()) + 1;
                liveList.get(position).setTicket_sale(String.valueOf(sale));
                // The adapter row used here is one past the list index.
                adapter.notifyItemChanged(position + 1);
                // Only an item with status "2" is entered right after paying; for other statuses
                // only the row is refreshed.
                if(TextUtils.equals(liveList.get(position).getStatus(), "2")){
                    loadingDialog.show();
                    presenter.enterLive(getContext(), liveList.get(position), position);
                }
            }
            @Override
            public void onTicketPayCancel() {
                ToastUtil.show(getContext(),"购买失败");
            }
        }).show();
    }

    @Override
    public void showShare(final ShareBean bean) {
        // Shares through ShareUtil bound to the current activity. Only the onShareCancel callback
        // reports back to the presenter, through submitShare with 0.
        ShareUtil.getInstance()
                .setActivity(getActivity())
                .share(bean, new ShareCallback() {
                    @Override
                    public void onShareCancel() {
                        ToastUtil.show(getContext(), "分享成功");
                        presenter.submitShare(bean, 0);
                    }

                    @Override
                    public void onShareError() {
                        ToastUtil.show(getContext(), "分享取消");
                    }

                    @Override
                    public void onShareSuccess(String ticketCode) {
                        ToastUtil.show(getContext(), ticketCode);
                        Logger.log("river", "分享错误");
                    }
                });
    }

    @Override
    public void showShareResult(ShareBean bean) {
        Logger.log("getShareResultSuccess", "getShareResultSuccess");
        // Overwrites the stored user's diamond and coin counts with the values from the result,
        // then saves the user.
        UserBean user = PreferencesUtil.getInstance().getUser();
        user.setDiamond_num(bean.getDiamond_num());
        user.setCoin_num(bean.getCoin_num());
        PreferencesUtil.getInstance().saveUser(user);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-scroll restarts on every resume.
        adapter.startBanner();
        if(firstLoad){
            // Before any live-list result has arrived, the presenter's cached lists fill the
            // screen so it is not empty while the first refresh runs.
            List<LiveListBean> liveLists = presenter.getCachedLiveList();
            liveList.clear();
            for(LiveListBean live : liveLists){
                liveList.add(live);
            }
            adapter.notifyDataSetChanged();
            showBanners(presenter.getCachedBanners());
        }
        // Example: a result at t=0 and a resume at t=45000 ms gives 45000 > 30000, so a refresh
        // starts 500 ms later unless a refresh or load-more is already running.
        if(!firstLoad && System.currentTimeMillis() - lastRefreshTime > 30000){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!swipeToLoadLayout.isRefreshing() && ! swipeToLoadLayout.isLoadingMore()){
                        swipeToLoadLayout.setRefreshing(true);
                    }
                }
            }, 500);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached first; the lists, the list view's children, the popup and the
        // dialog are cleared after super.onDestroyView.
        presenter.detachView();
        if(bannerList != null){
            bannerList.clear();
        }
        if(liveList != null){
            liveList.clear();
        }
        if(liveListView != null){
            liveListView.removeAllViews();
        }
        if(sharePopup != null){
            sharePopup.release();
        }
        if(loadingDialog != null){
            loadingDialog.destroyDialog();
        }
        // Drops any delayed refresh posted by onResume, so it does not run after the view is
        // destroyed.
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * The listener is replaced on every call, so position refers to the item whose popup was
     * toggled last. Share types 1 to 5 each log one event to both analytics libraries and call
     * updateLiveStatus with the item id, the stored user id and a code. Type 1 sends "3", 2 sends
     * "4", 3 sends "2", 4 sends "5" and 5 sends "1". Any other type does nothing.
     */
    private void showSharePopup(View rootView, final int position){
        sharePopup.setShareListener(new OnShareLintener() {
            @Override
            public void onShareResult(int shareType) {
                Logger.log("onShare:" + shareType);
                switch (shareType){
                    case 1:
                        TCAgent.onEvent(getContext(), "点击首页分享", "微博");
                        MobclickAgent.onEvent(getContext(), "点击首页分享", "微博");
                        presenter.updateLiveStatus(liveList.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "3");
                        break;
                    case 2:
                        TCAgent.onEvent(getContext(), "点击首页分享", "QQ");
                        MobclickAgent.onEvent(getContext(), "点击首页分享", "QQ");
                        presenter.updateLiveStatus(liveList.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "4");
                        break;
                    case 3:
                        TCAgent.onEvent(getContext(), "点击首页分享", "朋友圈");
                        MobclickAgent.onEvent(getContext(), "点击首页分享", "朋友圈");
                        presenter.updateLiveStatus(liveList.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "2");
                        break;
                    case 4:
                        TCAgent.onEvent(getContext(), "点击首页分享", "QQ空间");
                        MobclickAgent.onEvent(getContext(), "点击首页分享", "QQ空间");
                        presenter.updateLiveStatus(liveList.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "5");
                        break;
                    case 5:
                        TCAgent.onEvent(getContext(), "点击首页分享", "微信");
                        MobclickAgent.onEvent(getContext(), "点击首页分享", "微信");
                        presenter.updateLiveStatus(liveList.get(position).getId(), PreferencesUtil.getInstance().getUser().getId(), "1");
                        break;
                    default:
                        break;
                }
            }
        });
        sharePopup.toggle(rootView);
    }
}
