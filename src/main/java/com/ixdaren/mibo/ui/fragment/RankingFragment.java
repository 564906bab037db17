/*
 * Shows a ranking list for the service passed in, lets the user follow or unfollow a ranked user,
 * and opens that user's homepage on other taps. initData injects dependencies, reads the tag and
 * service arguments, wires the adapter over rankingBeans and asks the presenter to load the
 * ranking. The presenter answers through showRanking, which appends to that same list. Follow
 * changes are posted as a ToggleEvent on RxBus, and toggleSubscriber updates the follow flag on
 * matching rows.
 */
package com.ixdaren.mibo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.RankingAdapter;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.bean.RankingBean;
import com.ixdaren.mibo.event.ToggleEvent;
import com.ixdaren.mibo.listener.ApiGlobalCallback;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.mvp.presenter.RankingPresenter;
import com.ixdaren.mibo.mvp.view.RankingMvpView;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;
import com.ixdaren.mibo.ui.activity.MyHomepageActivity;
import com.ixdaren.mibo.ui.activity.OthersHomepageActivity;
import com.ixdaren.mibo.util.ApiGlobalUtil;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RankingFragment extends BaseFragment implements RankingMvpView {
    @Inject RankingPresenter presenter;
    @Inject ApiGlobalUtil apiGlobalUtil;

    @BindView(R.id.rv_ranking) RecyclerView rvRanking;
    @BindView(R.id.swipe_to_load_layout) SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_placeholder) RelativeLayout rlPlaceholder;
    RankingAdapter adapter;

    private String tag = "";
    public static String KEY_TAG="key_tag";

    String service="";
    public static String KEY_SERVICE="key_service";

    /**
     * Filled only by showRanking and never cleared; the adapter is built over this list, so
     * changes reach the screen after notifyDataSetChanged.
     */
    List<RankingBean> rankingBeans=new ArrayList<>();

    /**
     * rxBus订阅事件
     */
    private RxbusSubscriber<ToggleEvent> toggleSubscriber;

    /**
     * The system recreates fragments through this no-argument constructor, so setup values travel
     * in the arguments Bundle rather than constructor parameters.
     */
    public RankingFragment() {

    }

    /**
     * Use this factory rather than the constructor: initData reads both keys from getArguments(),
     * which is null for a fragment made without arguments and would throw there.
     */
    public static RankingFragment newInstance(String tag, String service) {
        Bundle bundle=new Bundle();
        RankingFragment fragment=new RankingFragment();
        bundle.putString(KEY_TAG, tag);
        bundle.putString(KEY_SERVICE, service);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking;
    }

    @Override
    protected void initData() {
        // Injection must come before attachView, since presenter is null until the component fills
        // it.
        getFragmentComponent().inject(this);
        presenter.attachView(this);

        // Bundle.getString returns null for a missing key, so tag and service can be null here
        // despite their empty-string defaults.
        tag = getArguments().getString(KEY_TAG);
        Logger.log("river", "mTag:" + tag);

        service = getArguments().getString(KEY_SERVICE);
        Logger.log("river", "mService:" + service);

        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        rvRanking.setLayoutManager(manager);

        adapter = new RankingAdapter(getContext(), rankingBeans);
        rvRanking.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Logger.log("river", ""+position);

                // position is used directly as an index into rankingBeans, the list given to the
                // adapter, so the two must hold the same rows in the same order.
                final RankingBean bean = rankingBeans.get(position);

                if (view.getId() == R.id.item_attention_img) {
                    // flag asks for the opposite of the current state: a followed user gives
                    // "del", an unfollowed one "add".
                    String flag="";
                    if (bean.is_followed()){
                        flag="del";
                    }else {
                        flag="add";
                    }
                    apiGlobalUtil.toggleFollow(getContext(), PreferencesUtil.getInstance().getUser().getId(), bean.getUser_id(), flag, service
                            , new ApiGlobalCallback(){

                                @Override
                                public void onApiStart() {
                                    ToastUtil.show(getContext(), "关注成功");

                                    // The event carries the ranked user's id as its text and the
                                    // follow state as enabled; toggleSubscriber matches rows on
                                    // that id and copies enabled into is_followed.
                                    ToggleEvent event = new ToggleEvent();
                                    event.setText(bean.getUser_id());
                                    event.setEnabled(true);
                                    RxBus.getInstance().post(event);
                                }

                                @Override
                                public void onApiError() {
                                    ToastUtil.show(getContext(), "取消关注");

                                    ToggleEvent event = new ToggleEvent();
                                    event.setText(bean.getUser_id());
                                    event.setEnabled(false);
                                    RxBus.getInstance().post(event);
                                }

                                @Override
                                public void onApiSuccess() {

                                }

                                @Override
                                public void onApiFinish() {
                                    ToastUtil.show(getContext(), "操作失败");
                                }
                            });
                }else {
                    Intent intent;
                    // TextUtils.equals treats two nulls as equal. Tapping one's own row opens
                    // MyHomepageActivity with no extra; any other row passes the user id under
                    // "userId".
                    if (TextUtils.equals(PreferencesUtil.getInstance().getUser().getId(), bean.getUser_id())) {
                        intent = new Intent(getContext(), MyHomepageActivity.class);
                    } else {
                        intent = new Intent(getContext(), OthersHomepageActivity.class);
                        intent.putExtra("userId", bean.getUser_id());
                    }
                    startActivity(intent);
                }


            }
        });

        // Loading starts only after the adapter is attached, so the adapter exists whenever
        // showRanking runs.
        presenter.loadRanking(PreferencesUtil.getInstance().getUser().getId(), service);
    }

    @Override
    protected void initListener() {
        toggleSubscriber = new RxbusSubscriber<ToggleEvent>() {
            @Override
            protected void onEvent(ToggleEvent event) {
                Logger.log("river", "rxbus:"+GsonHelper.toJson(event));

                // Every row with a matching user id is updated, so a user listed twice changes in
                // both rows; notifyDataSetChanged redraws the whole list once per match.
                for (int i = 0; i < rankingBeans.size(); i++) {
                    if (TextUtils.equals(event.getText(), rankingBeans.get(i).getUser_id())) {
                        rankingBeans.get(i).setIs_followed(event.isEnabled());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No paging here; just stop the loading indicator
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void showRanking(List<RankingBean> beans) {
        // beans must not be null. A non-empty result is appended after any rows already present,
        // so a second load adds to the list instead of replacing it. An empty result only shows
        // the placeholder and leaves existing rows in place.
        if (beans.size() > 0) {
            rlPlaceholder.setVisibility(View.GONE);
            for (RankingBean bean : beans) {
                rankingBeans.add(bean);
            }
            adapter.notifyDataSetChanged();
        }else {
            rlPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call made in initData.
        presenter.detachView();
        // The null check covers teardown when initListener() never ran.
        if(toggleSubscriber !=null){
            toggleSubscriber.unsubscribe();
        }
    }

}
