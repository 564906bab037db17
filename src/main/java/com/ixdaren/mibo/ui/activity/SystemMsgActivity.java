/*
 * Shows system messages in a list with pull-to-load. initView sets up the toolbar and an adapter
 * over messageList, shows a loading dialog and asks the presenter for the first page. The
 * presenter answers through showSysMessages or showError, and either one dismisses the dialog and
 * chooses between the list and a placeholder. Pulling past the end asks the presenter,
 * synchronously, for messages before the last one held and appends them. On every resume and pause
 * one fixed chat conversation is marked read; the presenter is attached right after injection and
 * detached in onDestroy.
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
import com.ixdaren.mibo.adapter.SysMsgListAdapter;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.holder.SysMsgListHolder;
import com.ixdaren.mibo.mvp.presenter.SysMsgPresenter;
import com.ixdaren.mibo.mvp.view.SysMsgMvpView;
import com.ixdaren.mibo.thirdparty.huanxin.HXMessageHelper;
import com.ixdaren.mibo.util.BannerTypeManager;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SystemMsgActivity extends BaseActivity implements SysMsgMvpView {
    @Inject
    SysMsgPresenter presenter;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.rl_placeholder)
    RelativeLayout rlPlaceholder;
    @BindView(R.id.live_list_swipe)
    SwipeToLoadLayout swipeToLoadLayout;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;

    /**
     * Used by the adapter, the item click handler and both loading paths. Items are only ever
     * appended, in the order received, so the last entry is the cursor for load-more.
     */
    List<MessageBean> messageList = new ArrayList<>();
    SysMsgListAdapter adapter;

    /**
     * Shown once in initView and dismissed by whichever of showSysMessages or showError the
     * presenter calls.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
        // attachView dereferences presenter, so it must come after the inject call that fills that
        // field.
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        initToolbar(toolbar);
        toolbarTitleTxt.setText("系统消息");

        mRightBtn.setVisibility(View.GONE);

        LinearLayoutManager manager= new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new SysMsgListAdapter(this, messageList);
        recyclerView.setAdapter(adapter);
        // A click looks up the item by its adapter position in messageList. A message with no
        // extra does nothing; otherwise its type and value go to BannerTypeManager.
        adapter.setOnItemClickCallback(new SysMsgListHolder.OnItemClickCallback() {
            @Override
            public void onItemClick(View v, int position) {
                MessageBean messageBean = messageList.get(position);
                if (messageBean.getExtra() != null) {
                    BannerTypeManager.getInstance().openByType(getContext(), messageBean.getExtra().getType(), messageBean.getExtra().getValue());
                }
            }
        });

        presenter.loadMessages();

        // Optional jump target from the launching intent; the value key is read as "jump_valus",
        // so a sender must use that exact spelling.
        String type = getIntent().getStringExtra("jump_type");
        String value = getIntent().getStringExtra("jump_valus");
        Logger.debug("tyep:"+type);
        Logger.debug("value:"+value);

        // Only a type of "0" triggers the jump; any other or missing type, such as "1", leaves the
        // user on this list. The jump runs right after loadMessages is requested, without waiting
        // for its result.
        if (!TextUtils.isEmpty(type) && TextUtils.equals("0", type)) {
            BannerTypeManager.getInstance().openByType(getContext(), type, value);
        }
    }

    @Override
    protected void initListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops its spinner and loads nothing, so the list changes
                // only through the first load and load-more.
                swipeToLoadLayout.setRefreshing(false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the id of the last message as the history cursor; an empty list has none
                // (as in LiveChatSysFragment). The call returns its result directly, on the
                // calling thread.
                if (messageList.isEmpty()) {
                    swipeToLoadLayout.setLoadingMore(false);
                    return;
                }
                List<MessageBean> list = presenter.loadHistoryMessages(messageList.get(messageList.size() - 1).getMsgId());
                // An empty result shows a "no more" toast. Both branches stop the load-more
                // spinner so the control can be pulled again.
                if (list.size() > 0) {
                    for (MessageBean messageBean : list) {
                        Logger.debug("messageBean:", GsonHelper.toJson(messageBean));
                        // Older messages go after the last one, which moves the history cursor.
                        messageList.add(messageBean);
                    }
                    adapter.notifyDataSetChanged();
                    swipeToLoadLayout.setLoadingMore(false);
                } else {
                    ToastUtil.show(SystemMsgActivity.this, "没有更多消息了");
                    swipeToLoadLayout.setLoadingMore(false);
                }

            }
        });
    }


    @Override
    public void showError(int code, String msg) {
        // Any error hides the list and shows the placeholder, even if earlier messages are already
        // on screen; code and msg are not used.
        loadingDialog.dismissDialog();
        rlPlaceholder.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showSysMessages(List<MessageBean> messageList) {
        loadingDialog.dismissDialog();
        if (messageList.size() > 0) {
            rlPlaceholder.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            for (MessageBean bean: messageList) {
                this.messageList.add(bean);
            }
            adapter.notifyDataSetChanged();
        } else {
            rlPlaceholder.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Logger.debug("getSysMsgSuccess", GsonHelper.toJson(messageList));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the conversation with this fixed id as read through the chat helper on every
        // resume.
        HXMessageHelper.getInstance().markConversationRead("mibokf1000");
    }

    @Override
    protected void onPause() {
        super.onPause();
        HXMessageHelper.getInstance().markConversationRead("mibokf1000");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in initInjector.
        presenter.detachView();
    }
}
