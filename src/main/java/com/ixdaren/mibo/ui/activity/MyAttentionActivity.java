/*
 * Shows a paged, pull-to-refresh list of the users followed by the user whose id arrives in the
 * "userId" extra; the "activityType" extra picks the title. The list, its adapter and the
 * presenter share one userList. initView hands it to both, the presenter fetches pages, and
 * showFollowing either replaces its contents (refresh) or appends to it (load more) before
 * notifying the adapter. A placeholder takes the list's place when there is no user id, no data,
 * or an error.
 */
package com.ixdaren.mibo.ui.activity;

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
import com.ixdaren.mibo.mvp.presenter.MyAttentionPresenter;
import com.ixdaren.mibo.mvp.view.MyAattentionMvpView;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.MiboRefreshFooterView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyAttentionActivity extends BaseActivity implements MyAattentionMvpView{

    @Inject
    MyAttentionPresenter presenter;

    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_target)
    RecyclerView listMyAttention;
    @BindView(R.id.live_list_swipe)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_placeholder)
    RelativeLayout rlPlaceholder;
    @BindView(R.id.swipe_load_more_footer)
    MiboRefreshFooterView footerView;

    /**
     * Both are created in initView and used by the callbacks below.
     */
    private SearchListAdapter adapter;
    private LoadingDialog loadingDialog;

    /**
     * The same list object is given to the adapter and to the presenter's item listener, so it is
     * cleared and refilled in place, never replaced.
     */
    private List<UserBean> userList = new ArrayList<>();
    /**
     * Id of the user whose follow list is shown; the viewer's own id is read from the stored user
     * on each request.
     */
    String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        // The dialog appears before the first request and is dismissed by showFollowing, by
        // showError, or by the missing-id branch below.
        loadingDialog.show();
        String activityType = getIntent().getStringExtra("activityType");   // 两个activity传递的值不同所以显示的标题也不同
        userId = getIntent().getStringExtra("userId");
        initToolbar(toolbar);
        // Any other value, including a missing extra, gives the other-user title.
        if (TextUtils.equals(activityType,"MyhomepageActivity")) {
            toolbarTitleTxt.setText("我的关注");
        } else {
            toolbarTitleTxt.setText("TA的关注");
        }
        mRightBtn.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listMyAttention.setLayoutManager(layoutManager);
        adapter = new SearchListAdapter(this,userList);
        listMyAttention.addItemDecoration(new DividerItemDecoration(this, 1));
        listMyAttention.setAdapter(adapter);
        presenter.setAttentionItemListener(this,adapter,userList);

        // Without a user id no request is made and the placeholder is shown at once.
        if (TextUtils.isEmpty(userId)) {
            loadingDialog.dismissDialog();
            rlPlaceholder.setVisibility(View.VISIBLE);
            listMyAttention.setVisibility(View.GONE);
        } else {
            // 请求数据
            presenter.loadAttentionList(userId, PreferencesUtil.getInstance().getUser().getId(), false);
            swipeToLoadLayout.setLoadMoreCompleteDelayDuration(800);
        }
    }

    @Override
    protected void initListener() {
        // A pull-down reloads with isLoadMore false, which clears the list in showFollowing; a
        // pull-up passes true, which appends the next page.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                Logger.logTag("devtag", "onRefresh");
                presenter.loadAttentionList(userId, PreferencesUtil.getInstance().getUser().getId(), false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Logger.logTag("devtag", "onLoadMore");
                presenter.loadAttentionList(userId, PreferencesUtil.getInstance().getUser().getId(), true); // 加载下一页
            }
        });
    }

    /**
     * Releases the view attached in initInjector.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * 获取关注列表请求结果
     */
    @Override
    public void showFollowing(List<UserBean> users, boolean isLoadMore) {
        // Both swipe indicators are stopped, whichever gesture started the request.
        loadingDialog.dismissDialog();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // A refresh replaces the list, so old entries are dropped before new ones are added.
        if (!isLoadMore) {
            userList.clear();
        }
        // Example: a first load returning 0 users shows the placeholder, while a load-more
        // returning 0 users with 20 already shown keeps the list and only sets the footer to "no
        // more data".
        if (users.size()==0 && userList.size()==0) { // 加载更多时没有更多数据且第一次没有数据时显示占位图

            rlPlaceholder.setVisibility(View.VISIBLE);
            listMyAttention.setVisibility(View.GONE);

        } else {
            // An empty page after earlier data leaves the list and the adapter untouched.
            if (users.size()==0) {
                footerView.setLoadMoreTxt("没有更多数据");
            } else {
                footerView.setLoadMoreTxt("加载完成");
                rlPlaceholder.setVisibility(View.GONE);
                listMyAttention.setVisibility(View.VISIBLE);
                for (UserBean user : users) {
                    userList.add(user);
                }
                adapter.notifyDataSetChanged();
            }


        }
    }

    /**
     * Any failure, even during load more, hides the list behind the placeholder, while userList
     * keeps its entries.
     */
    @Override
    public void showError(int errorCode, String errorMessage) {
        loadingDialog.dismissDialog();
        ToastUtil.show(this,errorMessage);

        rlPlaceholder.setVisibility(View.VISIBLE);
        listMyAttention.setVisibility(View.GONE);

        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
