/*
 * Shows a list of guards passed in through fragment arguments, with a placeholder when the list is
 * empty. newInstance packs the tag and list into a Bundle. initData reads them back, chooses
 * whether the list or the placeholder is visible, and hands the same list to the adapter. Tapping
 * a row compares that guard's id with the stored user's id and opens either the user's own
 * homepage or the other user's homepage. Load-more is wired up but ends at once.
 */
package com.ixdaren.mibo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.GuardListAdapter;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.bean.GuardBean;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.ui.activity.MyHomepageActivity;
import com.ixdaren.mibo.ui.activity.OthersHomepageActivity;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.widget.LinearLayoutManagerPlus;

import java.util.ArrayList;

public class GuardFragment extends BaseFragment {
    private GuardListAdapter adapter;
    private String tag = "";
    ArrayList<GuardBean> guards;
    @BindView(R.id.swipe_target)
    RecyclerView listGuard;
    @BindView(R.id.live_list_swipe)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_placeholder)
    RelativeLayout rlPlaceholder;


    public GuardFragment() {
        // Gives guards a non-null starting value; initData replaces it with the list taken from
        // the arguments.
        guards = new ArrayList<>();
    }

    /**
     * The keys "tag" and "guardList" must match the ones initData reads back from getArguments.
     */
    public static GuardFragment newInstance(String tag, ArrayList<GuardBean> guards) {
        Bundle bundle = new Bundle();
        GuardFragment fragment = new GuardFragment();
        bundle.putString("tag", tag);
        bundle.putParcelableArrayList("guardList", guards);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guard;
    }

    @Override
    protected void initData() {
        tag = getArguments().getString("tag");
        guards = getArguments().getParcelableArrayList("guardList");
        Logger.log("guardList", GsonHelper.toJson(guards));

        // For an empty list only the placeholder shows; INVISIBLE rather than GONE keeps the
        // list's space in the layout while it is hidden.
        if (guards.size() > 0) {
            rlPlaceholder.setVisibility(View.GONE);
            listGuard.setVisibility(View.VISIBLE);
        } else {
            rlPlaceholder.setVisibility(View.VISIBLE);
            listGuard.setVisibility(View.INVISIBLE);
        }

        LinearLayoutManagerPlus layoutManager = new LinearLayoutManagerPlus(getContext());
        layoutManager.setOrientation(LinearLayoutManagerPlus.VERTICAL);
        listGuard.setLayoutManager(layoutManager);

        adapter = new GuardListAdapter(getContext(), guards);
        listGuard.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                // TextUtils.equals is null-safe, so two null ids also count as the current user.
                // The own profile needs no extra, while another user's page receives the guard's
                // id under "userId".
                if (TextUtils.equals(PreferencesUtil.getInstance().getUser().getId(), guards.get(position).getId())) {
                    intent=new Intent(getContext(),MyHomepageActivity.class);
                }else {
                    intent=new Intent(getContext(),OthersHomepageActivity.class);
                    intent.putExtra("userId", guards.get(position).getId());
                }
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initListener() {
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Clears the loading state straight away, so the load-more gesture ends without
                // fetching any more rows.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }
}
