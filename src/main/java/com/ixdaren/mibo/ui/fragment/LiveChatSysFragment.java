/*
 * Lists system messages in a RecyclerView inside a SwipeToLoadLayout, using an injected presenter.
 * initView attaches the presenter and the adapter. initListener then wires item clicks, refresh
 * and load-more, and only after that requests the first page, which showSysMessages appends to
 * messages. Load-more asks the presenter for older messages, keyed by the last entry's msgId, and
 * appends them. Clicking an item that has an extra opens its target through BannerTypeManager,
 * either at once or after a confirmation dialog when dialogEnabled is set.
 */
package com.ixdaren.mibo.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.SysMsgListAdapter;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.dialog.HejuDialog;
import com.ixdaren.mibo.holder.SysMsgListHolder;
import com.ixdaren.mibo.listener.HejuDialogCallback;
import com.ixdaren.mibo.mvp.presenter.SysMsgPresenter;
import com.ixdaren.mibo.mvp.view.SysMsgMvpView;
import com.ixdaren.mibo.util.BannerTypeManager;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveChatSysFragment extends BaseFragment implements SysMsgMvpView {

    SysMsgPresenter presenter;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.live_list_swipe)
    SwipeToLoadLayout swipeToLoadLayout;

    SysMsgListAdapter adapter;

    List<MessageBean> messages = new ArrayList<>();

    /**
     * Set through newInstance. When it is true, clicking an item whose extra has a non-empty value
     * asks for confirmation before opening the target.
     */
    boolean dialogEnabled;


    public static LiveChatSysFragment newInstance(boolean dialogEnabled) {
        Bundle bundle = new Bundle();
        LiveChatSysFragment fragment = new LiveChatSysFragment();
        fragment.setArguments(bundle);
        fragment.setDialogEnabled(dialogEnabled);
        return fragment;
    }

    public void setDialogEnabled(boolean dialogEnabled) {
        this.dialogEnabled = dialogEnabled;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_chat_sys;
    }

    @Override
    protected void initView() throws Exception {
        // The presenter must be injected before attachView and before initListener uses it.
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        LinearLayoutManager storeLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(storeLayoutManager);
        adapter = new SysMsgListAdapter(getActivity(), messages);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() throws Exception {
        adapter.setOnItemClickCallback(new SysMsgListHolder.OnItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                final MessageBean bean = messages.get(position);
                // Items without an extra ignore the click.
                if(bean.getExtra() != null) {
                    if (!dialogEnabled) {
                        // Without the dialog, the target opens even when the extra value is empty.
                        BannerTypeManager.getInstance().openByType(getContext(), bean.getExtra().getType(), bean.getExtra().getValue());
                    } else {
                        // With the dialog enabled, an empty extra value makes the click do
                        // nothing.
                        if(!TextUtils.isEmpty(bean.getExtra().getValue())) {
                            HejuDialog.Builder builder = new HejuDialog.Builder(getActivity());
                            builder.setTitle("警告");
                            builder.setMessage("跳转页面将造成断流,是否继续?");
                            builder.setConfigText("继续");
                            builder.setCancelText("取消");
                            builder.setCallback(new HejuDialogCallback() {
                                @Override
                                public void onDialogShow(HejuDialog hejuDialog) {
                                    hejuDialog.dismissDialog();
                                    BannerTypeManager.getInstance().openByType(getContext(), bean.getExtra().getType(), bean.getExtra().getValue());
                                    hejuDialog.destroyDialog();
                                }

                                @Override
                                public void onDialogDismiss(HejuDialog hejuDialog) {
                                    hejuDialog.dismissDialog();
                                    hejuDialog.destroyDialog();
                                }
                            });
                            HejuDialog hejuDialog = builder.build();
                            // Touching outside the dialog is disabled, so only its two buttons
                            // close it.
                            hejuDialog.setCanceledOnTouchOutside(false);
                            hejuDialog.show();
                        }
                    }
                }
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh only stops the spinner and reloads nothing.
                swipeToLoadLayout.setRefreshing(false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no messages there is no msgId to page from, so load-more just stops its
                // indicator.
                if(messages.size() == 0){
                    adapter.notifyDataSetChanged();
                    swipeToLoadLayout.setLoadingMore(false);
                }else{
                    // The presenter returns the next page straight away, using the msgId of the
                    // last entry, which is the oldest loaded so far, as the anchor.
                    List<MessageBean> list = presenter.loadHistoryMessages(messages.get(messages.size() - 1).getMsgId());
                    if(list.size() > 0){
                        for(MessageBean messageBean : list){
                            Logger.log("messageBean:",GsonHelper.toJson(messageBean));
                            // Each fetched item is appended at the end, so the next page starts
                            // from the oldest message loaded so far.
                            messages.add(messageBean);
                        }
                        adapter.notifyDataSetChanged();
                        swipeToLoadLayout.setLoadingMore(false);
                    }else{
                        // An empty page shows a "no more messages" toast and stops the indicator.
                        ToastUtil.show(getActivity(),"没有更多消息了");
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }
            }
        });
        // The first page is requested only after the adapter callbacks and swipe listeners are in
        // place.
        presenter.loadMessages();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log("isVisibleToUser:" + isVisibleToUser);
    }

    @Override
    public void showSysMessages(List<MessageBean> sysMessages) {
        // Results are appended to what is already shown rather than replacing it.
        for(MessageBean messageBean : sysMessages){
            messages.add(messageBean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int code, String msg) {

    }

    @Override
    public void onDestroy() {
        // Detaches the presenter and clears every listener and callback set in initListener, so
        // nothing holds this fragment after it is destroyed.
        presenter.detachView();
        swipeToLoadLayout.setOnRefreshListener(null);
        swipeToLoadLayout.setOnLoadMoreListener(null);
        adapter.setOnItemClickCallback(null);
        recyclerView.removeAllViews();
        super.onDestroy();
    }
}
