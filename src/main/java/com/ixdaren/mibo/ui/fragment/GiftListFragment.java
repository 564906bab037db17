/*
 * Shows one page of gifts as a four-column grid. The list is handed in before the view is built
 * and is passed unchanged to a GiftPanelAdapter, which is unsubscribed when the fragment is
 * destroyed.
 */
package com.ixdaren.mibo.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.GiftPanelAdapter;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.thirdparty.greedao.Gift;
import com.ixdaren.mibo.widget.SpacesItemDecoration;

import java.util.List;

public class GiftListFragment extends BaseFragment {

    @BindView(R.id.item_gift_panel)
    RecyclerView mRecyclerView;

    private List<Gift> gifts;

    private GiftPanelAdapter adapter;

    /**
     * The gifts go into a field, not into the Bundle. They are not restored if the system
     * recreates the fragment from its arguments.
     */
    public static GiftListFragment newInstance(List<Gift> gifts){
        Bundle bundle = new Bundle();
        GiftListFragment fragment = new GiftListFragment();
        fragment.setGifts(gifts);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_gift_panel;
    }

    @Override
    protected void initView() throws Exception {
        // Injection runs before any view setup that might use injected members.
        getFragmentComponent().inject(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(),4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1, 1, ContextCompat.getColor(getContext(), R.color.white)));

        adapter = new GiftPanelAdapter(getContext(),gifts);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Child views are removed and the adapter is unsubscribed before the superclass tears down.
     */
    @Override
    public void onDestroy() {
        mRecyclerView.removeAllViews();
        adapter.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void initListener() throws Exception {

    }

    /**
     * Must be called before initView, because the adapter is built from this list.
     */
    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }
}
