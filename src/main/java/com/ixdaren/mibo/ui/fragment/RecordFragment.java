/*
 * Shows a pull-to-refresh, load-more list of records for the stored user, filtered by a mold value
 * passed in the arguments. initView injects and attaches a RecordPresenter, then starts the first
 * load. Refresh and load-more gestures call the same loadRecords with isLoadMore false or true.
 * The presenter answers through showRecords or showError, which stop both spinners and then either
 * fill the shared records list behind the adapter or swap the list for a placeholder. The
 * presenter is detached in onDestroy.
 */
package com.ixdaren.mibo.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.RecordListAdapter;
import com.ixdaren.mibo.adapter.decoration.DividerItemDecoration;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.bean.RecordBean;
import com.ixdaren.mibo.mvp.presenter.RecordPresenter;
import com.ixdaren.mibo.mvp.view.RecordMvpView;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.MiboRefreshFooterView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecordFragment extends BaseFragment implements RecordMvpView {
    /**
     * Bundle keys written by newInstance and read back in initView.
     */
    public static String keyTag = "key_tag";
    public static String keyMold = "key_mold";

    @BindView(R.id.live_list_swipe)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_load_more_footer)
    MiboRefreshFooterView footerView;

    @BindView(R.id.swipe_target)
    RecyclerView rvRecord;

    @BindView(R.id.rl_placeholder)
    RelativeLayout rlPlaceholder;

    @Inject
    RecordPresenter presenter;

    private RecordListAdapter adapter;
    private String tag = "";
    String mold = "";
    /**
     * The adapter is given this same list instance in initView. showRecords changes it in place
     * and then notifies the adapter, so the field must not be reassigned.
     */
    private List<RecordBean> records = new ArrayList<>();

    public static RecordFragment newInstance(String tag, String mold) {
        Bundle bundle = new Bundle();
        RecordFragment fragment = new RecordFragment();
        bundle.putString(keyTag, tag);
        bundle.putString(keyMold, mold);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initView() {
        // Injection must come first, because presenter stays null until then and attachView would
        // throw.
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        tag = getArguments().getString(keyTag);
        mold = getArguments().getString(keyMold);
        Logger.debug("maple", "mTag:" + tag);
        Logger.debug("maple", "mMold:" + mold);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvRecord.setLayoutManager(linearLayoutManager);
        adapter = new RecordListAdapter(getContext(), records);
        rvRecord.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rvRecord.setAdapter(adapter);
        // The initial load passes isLoadMore false, so showRecords clears the list before adding
        // rows.
        presenter.loadRecords(PreferencesUtil.getInstance().getUser().getId(), mold, false);
    }

    @Override
    protected void initListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadRecords(PreferencesUtil.getInstance().getUser().getId(), mold, false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadRecords(PreferencesUtil.getInstance().getUser().getId(), mold, true);
            }
        });
    }

    @Override
    public void showError(int code, String error) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // Any error, even during load-more, hides the whole list behind the placeholder.
        rlPlaceholder.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        ToastUtil.show(getContext(), error);
    }

    @Override
    public void showRecords(List<RecordBean> entities, boolean isLoadMore) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (!isLoadMore) {
            records.clear();
        }
        if (records.size() == 0 && entities.size() == 0) {
            Logger.debug("没有数据");
            rlPlaceholder.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        } else if (entities.size() == 0) {
            footerView.setLoadMoreTxt("没有更多数据");
        } else {
            // Shows the list again if an earlier error or empty reply had hidden it.
            rlPlaceholder.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            footerView.setLoadMoreTxt("加载完成");
            for (RecordBean record : entities) {
                records.add(record);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before super unbinds the views, so no late reply reaches them.
        presenter.detachView();
        super.onDestroy();
    }
}
