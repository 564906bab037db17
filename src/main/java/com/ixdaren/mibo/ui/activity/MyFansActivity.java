/*
 * Shows the list of users who follow a given user, with pull-to-refresh and load-more paging.
 * initView reads the target userId and activityType from the intent, builds the RecyclerView over
 * the shared userList, and asks the presenter for the first page. initListener sends refresh and
 * load-more gestures to the same presenter call, which differs only in its isLoadMore flag. The
 * presenter answers through showFans or showError; both close the loading dialog and stop the
 * swipe indicators. Row clicks either toggle following through apiGlobalUtil or open a profile
 * screen.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.SearchListAdapter;
import com.ixdaren.mibo.adapter.decoration.DividerItemDecoration;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.listener.ApiGlobalCallback;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.mvp.presenter.MyFansPresenter;
import com.ixdaren.mibo.mvp.view.MyFansMvpView;
import com.ixdaren.mibo.util.ApiGlobalUtil;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.MiboRefreshFooterView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的粉丝
 */
public class MyFansActivity extends BaseActivity implements MyFansMvpView {


    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipe_target)
    RecyclerView listMyFans;
    @BindView(R.id.live_list_swipe)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_placeholder)
    RelativeLayout rlPlaceholder;
    @BindView(R.id.swipe_load_more_footer)
    MiboRefreshFooterView footerView;


    /**
     * Id of the user whose fans are listed, from the "userId" intent extra; when null or empty, no
     * request is made and the placeholder is shown.
     */
    String userId;

    SearchListAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and appended in place, then the adapter
     * is notified; replacing the reference would leave the adapter on the old list.
     */
    List<UserBean> userList = new ArrayList<>();

    @Inject
    MyFansPresenter presenter;
    @Inject
    ApiGlobalUtil apiGlobalUtil;
    private LoadingDialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void initInjector() {
        // Injection must come first: presenter is null until inject fills it, so attachView would
        // otherwise throw.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // activityType only picks the title: "MyhomepageActivity" gives "my fans", and any other
        // value, including none, gives "their fans".
        String activityType = getIntent().getStringExtra("activityType");
        userId = getIntent().getStringExtra("userId");

        setSupportActionBar(toolbar);

        if (TextUtils.equals(activityType, "MyhomepageActivity")) {
            toolbarTitleTxt.setText("我的粉丝");
        } else {
            toolbarTitleTxt.setText("TA的粉丝");
        }


        mRightBtn.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listMyFans.setLayoutManager(layoutManager);
        adapter = new SearchListAdapter(this, userList);
        listMyFans.addItemDecoration(new DividerItemDecoration(
                this, 1));
        listMyFans.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position comes from the adapter and indexes userList, which is the list the
                // adapter shows.
                UserBean userBean = userList.get(position);
                // A tap on the follow icon changes the follow state; a tap anywhere else in the
                // row opens that user's homepage.
                if (view.getId() == R.id.item_attention_img) {
                    // This local shadows the userId field and holds the logged-in user's id, not
                    // the id of the user whose fans are listed.
                    String userId = PreferencesUtil.getInstance().getUser().getId();
                    String studioId = "";
                    // The request tag is "del" when the row's user is already followed and "add"
                    // otherwise.
                    String tag = "add";
                    if (userList.get(position).is_followed()) {
                        tag = "del";
                    } else {
                        if (!userList.get(position).is_followed())
                            tag = "add";
                    }
                    // Sends the logged-in id as follower and the row user's id as target; the
                    // callbacks rewrite that row's followed flag and redraw only that row with
                    // notifyItemChanged.
                    apiGlobalUtil.toggleFollow(
                            getContext(), userId, userList.get(position).getId(), tag, studioId, new ApiGlobalCallback() {
                                @Override
                                public void onApiStart() {
                                    ToastUtil.show(MyFansActivity.this, "关注成功");
                                    userList.get(position).setIs_followed(true);
                                    adapter.notifyItemChanged(position);
                                }

                                @Override
                                public void onApiSuccess() {

                                }

                                @Override
                                public void onApiError() {
                                    ToastUtil.show(MyFansActivity.this, "取消关注");
                                    userList.get(position).setIs_followed(false);
                                    adapter.notifyItemChanged(position);
                                }

                                @Override
                                public void onApiFinish() {
                                    ToastUtil.show(MyFansActivity.this, "操作失败");
                                }
                            });
                } else {
                    Intent intent;

                    // A tap on your own entry opens MyHomepageActivity with no extra; any other
                    // user opens OthersHomepageActivity with that user's id in "userId".
                    if (TextUtils.equals(userBean.getId(), PreferencesUtil.getInstance().getUser().getId())) {
                        intent = new Intent(MyFansActivity.this, MyHomepageActivity.class);
                    } else {
                        intent = new Intent(MyFansActivity.this, OthersHomepageActivity.class);
                        intent.putExtra("userId", userList.get(position).getId());
                    }
                    startActivity(intent);
                }
            }
        });


        // With no target id, the dialog is closed here because no presenter callback will arrive
        // to close it.
        if (TextUtils.isEmpty(userId)) {
            loadingDialog.dismissDialog();
            rlPlaceholder.setVisibility(View.VISIBLE);
            listMyFans.setVisibility(View.GONE);
        } else {
            // false asks for the first page, so showFans later clears userList before adding the
            // results.
            presenter.loadFans(userId, PreferencesUtil.getInstance().getUser().getId(), false);
            Logger.log("userId", userId);
            Logger.log("selfUserId", PreferencesUtil.getInstance().getUser().getId());
            // Sets the SwipeToLoadLayout load-more complete delay to 800 ms.
            swipeToLoadLayout.setLoadMoreCompleteDelayDuration(800);
        }

    }

    @Override
    protected void initListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                Logger.log("river", "onRefresh");
                // A refresh reloads from the first page, so the list is replaced, not appended to.
                presenter.loadFans(userId, PreferencesUtil.getInstance().getUser().getId(), false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Logger.log("river", "onLoadMore");
                // true asks for the next page, so showFans appends to the rows already shown.
                presenter.loadFans(userId, PreferencesUtil.getInstance().getUser().getId(), true);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the attachView pairing from initInjector and releases the presenter's link to this
        // view.
        presenter.detachView();
    }

    @Override
    public void showError(int code, String error) {
        loadingDialog.dismissDialog();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        rlPlaceholder.setVisibility(View.VISIBLE);
        listMyFans.setVisibility(View.GONE);
    }

    @Override
    public void showFans(List<UserBean> fansList, boolean isLoadMore) {
        loadingDialog.dismissDialog();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // Refresh results replace the list and load-more results extend it.
        if (!isLoadMore) userList.clear();
        // Three cases: an empty first page shows the placeholder. An empty load-more after, say,
        // 20 rows keeps them and shows "no more data" in the footer. Otherwise rows are appended
        // and the whole list is redrawn.
        if (fansList.size() == 0 && userList.size() == 0) {
            rlPlaceholder.setVisibility(View.VISIBLE);
            listMyFans.setVisibility(View.GONE);
        } else if (fansList.size() == 0) {
            footerView.setLoadMoreTxt("没有更多数据");
        } else {
            footerView.setLoadMoreTxt("加载完成");
            rlPlaceholder.setVisibility(View.GONE);
            listMyFans.setVisibility(View.VISIBLE);
            for (UserBean userBean : fansList) {
                userList.add(userBean);
                Logger.log("getMyFansSuccess", GsonHelper.toJson(userBean));
            }
            adapter.notifyDataSetChanged();
        }

    }
}
