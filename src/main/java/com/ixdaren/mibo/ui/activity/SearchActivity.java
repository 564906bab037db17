/*
 * Searches for users: the keyword typed into searchEdit goes to SearchPresenter, and the results
 * come back through showSearchResults or showError, which fill or hide a paged RecyclerView.
 * userList and keyword are shared state. Pull-to-refresh and load-more both reuse the last
 * submitted keyword; a refresh replaces userList and a load-more appends to it. The label of the
 * right title button doubles as state: a tap either runs a search or closes the screen, depending
 * on that label. Tapping a row opens a profile, and tapping its follow icon toggles the follow
 * state through ApiGlobalUtil and redraws only that row.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.ixdaren.mibo.mvp.presenter.SearchPresenter;
import com.ixdaren.mibo.mvp.view.SearchMvpView;
import com.ixdaren.mibo.util.ApiGlobalUtil;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.ClearableEditText;
import com.ixdaren.mibo.widget.MiboRefreshFooterView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity implements SearchMvpView
{
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rl_placeholder)
    RelativeLayout rlPlaceholder;
    @BindView(R.id.searchEdit)
    ClearableEditText searchEdit;

    @BindView(R.id.live_list_swipe)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_load_more_footer)
    MiboRefreshFooterView footerView;
	/**
	 * Filled in by the component's inject call in initInjector, attached to this view there and
	 * detached in onDestroy.
	 */
	@Inject
    SearchPresenter presenter;
    @Inject
    ApiGlobalUtil apiGlobalUtil;

    SearchListAdapter adapter;
    private LoadingDialog loadingDialog;

    /**
     * Rows shown by the list, changed in place by showSearchResults and the follow callbacks, with
     * the adapter notified after each change; this reference is what SearchListAdapter receives.
     */
    List<UserBean> userList = new ArrayList<>();

    /**
     * The last submitted keyword, not the live text, so refresh and load-more repeat the last
     * search even after the user edits the box.
     */
    String keyword = "";

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_search;
    }

    @Override
    protected void initInjector()
    {
        getActivityComponent().inject(this);
        // presenter stays null until the inject call above fills it, so attachView must come after
        // that call.
        presenter.attachView(this);
    }

    @Override
    protected void initView()
    {
        // Shown only by the title search button and dismissed by showSearchResults or showError.
        loadingDialog = new LoadingDialog(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchListAdapter(this, userList);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, final int position)
            {
                if (view.getId() == R.id.item_attention_img)
                {
                    // The flag sent to the server is "del" when the row is already followed and
                    // "add" otherwise.
                    String flag = "add";
                    if (userList.get(position).is_followed())
                    {
                        flag = "del";
                    }
                    else if (!userList.get(position).is_followed())
                    {
                        flag = "add";
                    }

                    // Sends the current user's id, the row's user id and the flag; position is
                    // captured as final, so each callback reads whatever userList holds at that
                    // index when it runs.
                    apiGlobalUtil.toggleFollow(getContext(), PreferencesUtil.getInstance().getUser().getId(), userList.get(position)
                        .getId(), flag, "", new ApiGlobalCallback()
                    {
                        // ApiGlobalUtil reports a done "add" here, a done "del" through onApiError
                        // and a failure through onApiFinish.
                        @Override
                        public void onApiStart()
                        {
                            ToastUtil.show(SearchActivity.this, "关注成功");
                            userList.get(position).setIs_followed(true);
                            adapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onApiSuccess()
                        {
                        }

                        @Override
                        public void onApiError()
                        {
                            ToastUtil.show(SearchActivity.this, "取消关注");
                            userList.get(position).setIs_followed(false);
                            adapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onApiFinish()
                        {
                            ToastUtil.show(SearchActivity.this, "操作失败");
                        }
                    });
                }
                else
                {
                    Intent intent;
                    // Tapping your own row opens MyHomepageActivity with no extras; any other row
                    // opens OthersHomepageActivity with that user's id as "userId".
                    if (TextUtils.equals(PreferencesUtil.getInstance().getUser().getId(), userList.get(position).getId()))
                    {
                        intent = new Intent(SearchActivity.this, MyHomepageActivity.class);
                    }
                    else
                    {
                        intent = new Intent(SearchActivity.this, OthersHomepageActivity.class);
                        intent.putExtra("userId", userList.get(position).getId());
                    }
                    startActivity(intent);
                }
            }
        });
        // Requests a first page before the user has typed anything, using the keyword field's
        // initial value.
        loadPage(keyword, false);
        // Delays the end of the load-more footer animation by 800 ms after loading stops.
        swipeToLoadLayout.setLoadMoreCompleteDelayDuration(800);
    }

    @Override
    protected void initListener()
    {
        searchEdit.setIsEmptyListener(new ClearableEditText.IsEmptyListener() {
            @Override
            public void onEmptyChanged(boolean isEmpty) {
                // An empty box offers cancel and a non-empty box offers search, which is the label
                // onClilck tests.
                if (isEmpty) {
                    titleRight.setText("取消");
                } else {
                    titleRight.setText("搜索");
                }
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers Enter sent without a search action. An empty keyword shows a
                // toast and returns false, so the editor keeps its default handling; unlike the
                // title button, this path shows no loading dialog.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) {
                    keyword = searchEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.show(SearchActivity.this, "请输入搜索关键词");
                    } else {
                        loadPage(keyword, false);
                        return true;
                    }
                }
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Direction 1 means downward, so this fires each time scrolling settles at the
                // bottom, including when the list is too short to scroll at all.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    // Starting load-more here leads to the onLoadMore listener below, which asks
                    // for the next page.
                    swipeToLoadLayout.setLoadingMore(true);

                }
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A refresh reloads the first page for the stored keyword, and showSearchResults
                // then replaces the list.
                loadPage(keyword, false);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Passing true makes showSearchResults append instead of clearing.
                loadPage(keyword, true);
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Detaching after super.onDestroy means presenter results that arrive later are no longer
        // delivered to this destroyed screen.
        presenter.detachView();
    }

    /**
     * Any error but the end of the pages (-2) hides the list and shows the placeholder, even if
     * earlier pages were displayed.
     */
    @Override
    public void showError(int code, String message)
    {
        loadingDialog.dismissDialog();
        ToastUtil.show(this, message);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);

        if (code != -2)
        {
            rlPlaceholder.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.title_right})
    public void onClilck(View view)
    {
        switch (view.getId())
        {
            case R.id.title_right:
                // The label set by the empty listener and by showSearchResults decides the action:
                // search runs a query, and any other label closes the screen.
                if (TextUtils.equals(titleRight.getText(), "搜索"))
                {
                    keyword = searchEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword))
                    {
                        // Stays up until showSearchResults or showError dismisses it.
                        loadingDialog.show();
                        // Switching to cancel right away means a second tap closes the screen
                        // instead of starting another search.
                        titleRight.setText("取消");
                        loadPage(keyword, false);
                    }
                    else
                    {
                        ToastUtil.show(this, "请输入关键字");
                    }

                }
                else
                {
                    finish();
                }
                break;
        }
    }

    public void loadPage(String keyword, boolean isLoadMore)
    {
        // Sends the current user's id together with the keyword; isLoadMore is handed to the
        // presenter, and showSearchResults uses its own isLoadMore argument to decide between
        // replacing and appending.
        presenter.search(keyword, PreferencesUtil.getInstance().getUser().getId(), isLoadMore);
    }

    @Override
    public void showSearchResults(List<UserBean> userBeanList, boolean isLoadMore)
    {
        // All three loading indicators are cleared first, so none stays up whichever branch
        // follows.
        loadingDialog.dismissDialog();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);

        // A fresh search or refresh drops old rows before the new page is checked.
        if(!isLoadMore){
            userList.clear();
        }
        // On a fresh load userList is empty at this point, so an empty result shows the
        // placeholder and resets the label to search. For example, a refresh returning 0 users
        // leaves 0 rows and shows the placeholder.
        if (userBeanList.size() == 0 && userList.size() == 0)
        {
            titleRight.setText("搜索");
            rlPlaceholder.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else if(userBeanList.size() == 0)
        {
            footerView.setLoadMoreTxt("没有更多数据");
        }
        else
        {
            footerView.setLoadMoreTxt("加载完成");
            titleRight.setText("取消");
            rlPlaceholder.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // New users are appended after the existing rows: 20 shown plus a 10-user page gives
            // 30, then the whole adapter is redrawn.
            for(UserBean userBean : userBeanList){
                userList.add(userBean);
            }
            adapter.notifyDataSetChanged();
        }

    }
}
