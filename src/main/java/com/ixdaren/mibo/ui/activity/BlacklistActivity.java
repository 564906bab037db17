/*
 * Shows the signed-in user's blocked users as a paged list with pull-to-refresh and load-more, and
 * lets the user remove an entry through the delete icon on a row. initInjector attaches this
 * screen to the presenter, and initView sets up the list and asks the presenter for the first
 * page. The presenter answers through showBlacklist or showError, which stop every spinner and
 * either fill the shared userList or show the placeholder. Removing an entry goes straight to
 * apiUtil.toggleBlock instead of through the presenter. onDestroy detaches the presenter again.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.BlacklistAdapter;
import com.ixdaren.mibo.adapter.decoration.DividerItemDecoration;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.listener.ApiGlobalCallback;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.mvp.presenter.BlacklistPresenter;
import com.ixdaren.mibo.mvp.view.BlacklistMvpView;
import com.ixdaren.mibo.thirdparty.huanxin.HXMessageHelper;
import com.ixdaren.mibo.util.ApiGlobalUtil;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.MiboRefreshFooterView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BlacklistActivity extends BaseActivity implements BlacklistMvpView {

    /**
     * Both fields are filled by BlacklistActivity_MembersInjector; presenter must be set before
     * initInjector calls attachView.
     */
    @Inject BlacklistPresenter presenter;
    @Inject ApiGlobalUtil      apiUtil;

    @BindView(R.id.live_list_swipe) SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target) RecyclerView listBlacklist;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rl_placeholder) RelativeLayout rlPlaceholder;
    @BindView(R.id.toolbar_title_txt) TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text) TextView toolbarRightText;
    @BindView(R.id.toolbar_right) FrameLayout mRightBtn;
    @BindView(R.id.swipe_load_more_footer) MiboRefreshFooterView footerView;

    /**
     * Rows backing the adapter; showBlacklist refills it and then calls notifyDataSetChanged, so
     * changes here need a matching adapter notification.
     */
    List<UserBean> userList = new ArrayList<>();
    BlacklistAdapter adapter;
    /**
     * A single dialog is reused for the first load and for each delete; every callback path
     * dismisses it.
     */
    LoadingDialog    loadingDialog;

    @Override protected int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override protected void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override protected void initView() {
        initToolbar(toolbar);
        toolbarTitleTxt.setText("黑名单");
        mRightBtn.setVisibility(View.GONE);

        loadingDialog = new LoadingDialog(this);
        // Stays visible until the first page arrives, since both showBlacklist and showError
        // dismiss it.
        loadingDialog.show();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listBlacklist.setLayoutManager(layoutManager);
        adapter = new BlacklistAdapter(this, userList);
        listBlacklist.addItemDecoration(new DividerItemDecoration(this, 1));
        listBlacklist.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(View view, final int position) {
                // Only taps on the delete icon act; any other click on a row is ignored.
                if (view.getId() == R.id.item_del_img) {
                    loadingDialog.show();
                    // Sends the signed-in user's id, the id of the user on the tapped row and the
                    // "del" action; position is final so the callbacks can read the same row
                    // later.
                    apiUtil.toggleBlock(PreferencesUtil.getInstance().getUser().getId(), userList.get(position).getId(), "del", new ApiGlobalCallback(){
                        @Override public void onApiStart() {
                            loadingDialog.dismissDialog();
                            HXMessageHelper.getInstance().addToBlackList(userList.get(position).getIm_id());
                        }

                        @Override public void onApiError() {
                            loadingDialog.dismissDialog();
                            HXMessageHelper.getInstance().removeFromBlackList(userList.get(position).getIm_id());
                            userList.remove(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyItemRangeChanged(0, userList.size() - 1);
                            ToastUtil.show(BlacklistActivity.this, "移除黑名单");
                        }

                        @Override public void onApiSuccess() {

                        }

                        @Override public void onApiFinish() {
                            loadingDialog.dismissDialog();
                        }
                    });

                }
            }
        });
        // Passing false makes showBlacklist replace userList instead of appending to it.
        presenter.loadBlacklist(PreferencesUtil.getInstance().getUser().getId(), false);
        // Sets how long the library waits, with the value 800, after a load-more finishes.
        swipeToLoadLayout.setLoadMoreCompleteDelayDuration(800);
    }

    @Override protected void initListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            // A refresh reloads the first page with isLoadMore false, so the current rows are
            // cleared before the result is applied.
            @Override public void onRefresh() {
                presenter.loadBlacklist(PreferencesUtil.getInstance().getUser().getId(), false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Passing true keeps the existing rows and appends the next page after them.
            @Override public void onLoadMore() {
                presenter.loadBlacklist(PreferencesUtil.getInstance().getUser().getId(), true);
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initInjector.
        presenter.detachView();
    }

    /**
     * Three outcomes: nothing at all shows the placeholder; an empty page on top of existing rows
     * only changes the footer text; otherwise the rows are appended and the list is shown. For
     * example, 20 rows plus a page of 5 gives 25 rows, while a refresh that returns 0 clears the
     * list and shows the placeholder.
     */
    @Override public void showBlacklist(List<UserBean> data, boolean isLoadMore) {
        loadingDialog.dismissDialog();
        // Both spinners are stopped because this method serves refresh and load-more alike.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // Clearing before the size checks is what sends an empty refresh into the placeholder
        // branch.
        if (!isLoadMore) userList.clear();
        if (data.size() == 0 && userList.size() == 0) {
            rlPlaceholder.setVisibility(View.VISIBLE);
            listBlacklist.setVisibility(View.GONE);
        } else if (data.size() == 0) {
            footerView.setLoadMoreTxt("没有更多数据");
        } else {
            footerView.setLoadMoreTxt("加载完成");
            rlPlaceholder.setVisibility(View.GONE);
            listBlacklist.setVisibility(View.VISIBLE);
            for (UserBean bean : data) {
                userList.add(bean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * type and message are ignored; any failure hides the list behind the placeholder but leaves
     * userList as it was.
     */
    @Override public void showError(int type, String message) {
        loadingDialog.dismissDialog();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        rlPlaceholder.setVisibility(View.VISIBLE);
        listBlacklist.setVisibility(View.GONE);
    }
}
