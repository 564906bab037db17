/*
 * Shows the private-chat rows the presenter loads. The MyMessageMvpView callbacks refill one list
 * that the adapter shares, and loads are triggered from onResume and from a bus subscriber that
 * lives from initListener until onDestroy.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.EMMessage;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.MessageListAdapter;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.MessageInfoBean;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.mvp.presenter.MyMessagePresenter;
import com.ixdaren.mibo.mvp.view.MyMessageMvpView;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The message centre: an entry to the system messages and one row per private chat, newest
 * first, reloaded on each visit and on each message that arrives. A row opens the chat.
 */
public class MyMessageActivity extends BaseActivity implements MyMessageMvpView {
    @Inject
    MyMessagePresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.rl_system_msg)
    RelativeLayout rlSystemMsg;
    @BindView(R.id.list_message)
    RecyclerView recyclerView;
    @BindView(R.id.rl_placeholder)
    RelativeLayout rlPlaceholder;

    private final List<MessageInfoBean> messages = new ArrayList<>();
    private MessageListAdapter adapter;
    private RxbusSubscriber<EMMessage> subscriber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initInjector() {
        // Injection must come first, because presenter is null until then and attachView would
        // throw.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        toolbarTitleTxt.setText("我的消息");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this same list object, so showMessageList and showError change it in
        // place and only need notifyDataSetChanged.
        adapter = new MessageListAdapter(this, messages);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        rlSystemMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MyMessageActivity.this, SystemMsgActivity.class);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes messages, which matches the adapter's rows because both use the
                // one list.
                MessageInfoBean bean = messages.get(position);
                Intent intent = new Intent(MyMessageActivity.this, ChatActivity.class);
                intent.putExtra("hxUserName", bean.getHxUsername());
                intent.putExtra("nickname", bean.getNick_name());
                intent.putExtra("value_to_userid", bean.getId());
                startActivity(intent);
            }
        });
        // Building the anonymous subclass subscribes it at once. EMMessage is read from its type
        // argument, events arrive on the main thread, and each one reloads the whole list.
        subscriber = new RxbusSubscriber<EMMessage>() {
            @Override
            protected void onEvent(EMMessage message) {
                presenter.loadMessages();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first resume after creation, so nothing else in this class needs to
        // start the first load.
        presenter.loadMessages();
    }

    @Override
    public void showMessageList(List<MessageInfoBean> list) {
        messages.clear();
        messages.addAll(list);
        adapter.notifyDataSetChanged();
        // Only showError shows the placeholder; a successful load hides it whatever the list size.
        rlPlaceholder.setVisibility(View.GONE);
    }

    @Override
    public void showError(int code, String msg) {
        // A failed load empties the list instead of keeping the last rows; code and msg are not
        // used.
        messages.clear();
        adapter.notifyDataSetChanged();
        rlPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Ends the bus subscription, so later messages no longer call loadMessages on the detached
        // presenter.
        subscriber.unsubscribe();
    }
}
