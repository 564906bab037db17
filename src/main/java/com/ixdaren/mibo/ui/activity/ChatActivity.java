/*
 * Runs a one-to-one chat screen. initView reads the target's nickname, chat user name and user id
 * from the intent, fills a RecyclerView with text messages from the local conversation, and wires
 * up avatar clicks. Typed text and beans the presenter hands to appendMessage both go through
 * sendMessage. sendMessage turns a MessageBean into JSON as the message body, appends it to the
 * list at once, and reports send progress through a Handler. Incoming messages arrive through an
 * event-bus subscriber and older pages through pull-to-refresh; both parse the same JSON body back
 * into beans in the shared messages list that the adapter shows.
 */
package com.ixdaren.mibo.ui.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.ChatListAdapter;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.listener.ApiGlobalCallback;
import com.ixdaren.mibo.listener.GiftPanelCallback;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.listener.SendMsgCallback;
import com.ixdaren.mibo.mvp.presenter.ChatPresenter;
import com.ixdaren.mibo.mvp.view.ChatMvpView;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;
import com.ixdaren.mibo.thirdparty.greedao.GreenDaoHelper;
import com.ixdaren.mibo.thirdparty.huanxin.HXMessageHelper;
import com.ixdaren.mibo.ui.fragment.GiftPanelFragment;
import com.ixdaren.mibo.util.ApiGlobalUtil;
import com.ixdaren.mibo.util.DateTimeTools;
import com.ixdaren.mibo.util.GiftLoader;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ChatActivity extends BaseActivity implements ChatMvpView {

    /**
     * Obtained in initInjector so that initView can cancel notification 1 when the chat opens.
     */
    private NotificationManager notificationManager;
    @BindView(R.id.swipe_target)
    RecyclerView chatRecyclerView;
    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_gift)
    ImageView imgGift;
    @BindView(R.id.et_send_message)
    EditText etSendMessage;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_flow)
    Button btnFlow;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Filled by the members injector when initInjector runs; it is null before that.
     */
    @Inject
    ChatPresenter presenter;
    @Inject
    GreenDaoHelper greenDaoHelper;

    @Inject
    ApiGlobalUtil apiGlobalUtil;

    LinearLayoutManager layoutManager;
    /**
     * Null when there is no local conversation for hxUserName; history loading, refresh and the
     * removal after a send all check for that.
     */
    EMConversation conversation;
    ChatListAdapter adapter;
    /**
     * Backing list of the adapter, kept with the newest item at the end, which the scroll-to-last
     * calls rely on; every change must be followed by an adapter notify call.
     */
    List<MessageBean> messages;

    @BindView(R.id.live_list_swipe)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * 环信
     */
    String hxUserName;
    private String nickname;
    private String targetUserId;
    /**
     * Non-null while the gift panel is shown; onBackPressed tests it, and both dismissal paths
     * clear it.
     */
    GiftPanelFragment giftPanel;
    /**
     * Set and used only in initView, as the cursor for the first history page and as the final
     * list item.
     */
    EMMessage lastMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initInjector() {
        // Injection must come before attachView, since presenter stays null until the injector
        // fills it; initView depends on this method having run, as it uses both presenter and
        // notificationManager.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    protected void initView() {
        notificationManager.cancel(1);
        nickname = getIntent().getStringExtra("nickname");
        hxUserName = getIntent().getStringExtra("hxUserName");
        targetUserId = getIntent().getStringExtra("value_to_userid");
        presenter.checkFlow(PreferencesUtil.getInstance().getUserInfo().getId(), targetUserId);
        // A new list and adapter are built on each call, so a call from onNewIntent discards the
        // previous chat's items.
        messages = new ArrayList<>();
        conversation = HXMessageHelper.getInstance().getConversation(hxUserName);
        adapter = new ChatListAdapter(this, messages);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end keeps the newest items at the bottom, and the view scrolled there,
        // when the list is first shown or is short.
        layoutManager.setStackFromEnd(true);
        chatRecyclerView.setLayoutManager(layoutManager);
        chatRecyclerView.setAdapter(adapter);
        setSupportActionBar(toolbar);
        if (!TextUtils.isEmpty(nickname)) {
            toolbarTitleTxt.setText(nickname);
        } else {
            toolbarTitleTxt.setText("我的消息");
        }
        mRightBtn.setVisibility(View.GONE);
        initSubscriber();
        // Without a local conversation the list stays empty and no item click listener is set.
        if (conversation != null) {
            lastMessage = conversation.getLastMessage();
            // History is paged back from the last message's id and appended in the order
            // loadHistory returns it; the last message itself is added afterwards, so it ends up
            // at the bottom.
            List<MessageBean> list = loadHistory(lastMessage.getMsgId());
            for (MessageBean item : list) {
                messages.add(item);
            }
            // Only a text last message, holding MessageBean JSON, is shown; other body types are
            // skipped.
            if (lastMessage.getType() == EMMessage.Type.TXT) {
                EMTextMessageBody emTextMessageBody = (EMTextMessageBody) lastMessage.getBody();
                MessageBean msg = new Gson().fromJson(emTextMessageBody.getMessage(), MessageBean.class);
                msg.setTime(lastMessage.getMsgTime());
                msg.setMsgId(lastMessage.getMsgId());
                messages.add(msg);
            }
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A tap on the avatar opens a profile page; a tap anywhere else in the row
                    // only logs the message time as month-day hour:minute.
                    if (view.getId() == R.id.img_chat_photo) {
                        Intent intent;
                        //如果聊天列表中id和自身iduserInfo.getId相同，那么就跳转到MyHomepageActivity，否则跳转到OthersHomepageActivity，并且传值date.getUser_id()
                        if (TextUtils.equals(PreferencesUtil.getInstance().getUserInfo().getId(), messages.get(position).getUser_id())) {
                            intent = new Intent(ChatActivity.this, MyHomepageActivity.class);
                        } else {
                            intent = new Intent(ChatActivity.this, OthersHomepageActivity.class);
                            intent.putExtra("userId", messages.get(position).getUser_id());
                        }
                        startActivity(intent);
                    } else {
                        Logger.log("time", DateTimeTools.formatDate(new Date(messages.get(position).getTime()), "MM-dd HH:mm"));
                    }
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that getIntent in initView reads the new extras instead of the
        // ones that first started the activity.
        setIntent(intent);
        initView();
    }

    @Override
    protected boolean useBaseStatusBar() {
        return false;
    }

    @Override
    protected void initListener() {
        chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                Logger.log("river", "onRefresh");
                // An empty list has no oldest item to page back from, and without a conversation
                // loadHistory has nothing to query, so both cases just stop the spinner.
                if ((messages.isEmpty())) {
                    swipeToLoadLayout.setRefreshing(false);
                    return;
                }
                if (conversation == null) {
                    swipeToLoadLayout.setRefreshing(false);
                    return;
                }
                // The id of the oldest item on screen is the cursor for the next older page.
                List<MessageBean> messageList = loadHistory(messages.get(0).getMsgId());
                if (messageList.size() > 0) {
                    // Reversing and then inserting each item at index 0 keeps the page's own order
                    // at the front: a page [A, B, C] becomes [C, B, A], and inserting C, then B,
                    // then A at 0 gives A, B, C followed by the previous first item.
                    Collections.reverse(messageList); // 反转消息
                    for (MessageBean item : messageList) {
                        Logger.log("messageBean:", GsonHelper.toJson(item));
                        messages.add(0, item);
                        Logger.log("messageBean", GsonHelper.toJson(item));
                    }
                    adapter.notifyDataSetChanged();
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    // An empty page ends paging with a toast; the refresh indicator is cleared on
                    // every path through this listener.
                    ToastUtil.show(ChatActivity.this, "没有更多消息了");
                    swipeToLoadLayout.setRefreshing(false);
                }
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Logger.log("river", "onLoadMore");
            }
        });

    }

    @OnClick({R.id.activity_chat, R.id.img_gift, R.id.btn_send, R.id.btn_flow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_chat:
                Logger.log("river", "hide");
                break;
            case R.id.btn_flow:
                Logger.log("关注");
                follow();
                break;
            case R.id.img_gift:
                // While gifts are not yet loaded, the tap only starts loading and no panel opens;
                // a later tap opens it.
                if (!GiftLoader.loaded) {
                    GiftLoader.loadGifts();
                } else {
                    // A new panel is created on each tap and replaces whatever fragment sits in
                    // chat_panel_layout.
                    giftPanel = GiftPanelFragment.newInstance(greenDaoHelper.getGiftList("0"));
                    giftPanel.setCallback(new GiftPanelCallback() {
                        @Override
                        public void onGiftToggle(String giftId, boolean show) {
                            // Toggling a gift hands its id to the presenter; onGiftSend and
                            // onPanelOpen do nothing.
                            presenter.sendGift(giftId);

                        }


                        @Override
                        public void onPanelOpen() {
                        }

                        @Override
                        public void onPanelDismiss() {
                            // Dismissal removes the fragment, clears giftPanel so onBackPressed
                            // falls through to the default, and shows the scroll view again.
                            getSupportFragmentManager().beginTransaction().remove(giftPanel).commit();
                            giftPanel = null;
                            scrollView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onGiftSend(String giftId, int giftCount) {
                        }
                    });
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.anim_gift_enter, R.anim.anim_gift_exit);
                    transaction.replace(R.id.chat_panel_layout, giftPanel);
                    transaction.commit();
                }
                break;
            case R.id.btn_send:
                String message = etSendMessage.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces counts as empty.
                if (message.length() <= 0) {
                    ToastUtil.show(this, "请输入内容");
                } else {
                    // The bean carries the sender's profile from stored user info and the local
                    // send time; no msgId is set on it.
                    MessageBean messageBean = new MessageBean();
                    messageBean.setPid("110");
                    messageBean.setContent(message);
                    messageBean.setAvatar(PreferencesUtil.getInstance().getUserInfo().getAvatar());
                    messageBean.setNick_name(PreferencesUtil.getInstance().getUserInfo().getNick_name());
                    messageBean.setLevel(PreferencesUtil.getInstance().getUserInfo().getLevel());
                    messageBean.setSex(PreferencesUtil.getInstance().getUserInfo().getSex());
                    messageBean.setUser_id(PreferencesUtil.getInstance().getUserInfo().getId());
                    messageBean.setTime(System.currentTimeMillis());
                    sendMessage(messageBean);
                }
                break;
        }
    }

    /**
     * The send callbacks post what codes here, so list and adapter changes run on the thread this
     * Handler was created on, the main thread for an activity field, whatever thread those
     * callbacks use.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Logger.log("发送成功");
                    break;

                // Code 2 comes from onMessageSent; it flags the item now at the end of the list as
                // sent, relying on sendMessage having appended the outgoing bean last.
                case 2:
                    Logger.log("发送失败");
                    messages.get(messages.size() - 1).setSent(true);
                    adapter.notifyItemChanged(messages.size() - 1);
                    break;

            }
        }
    };

    public void sendMessage(MessageBean messageBean) {
        // The JSON text is the message body; loadHistory and the subscriber parse the same form
        // back into a MessageBean.
        String json = new Gson().toJson(messageBean);
        HXMessageHelper.getInstance().sendMessage(json, hxUserName, 2, new SendMsgCallback() {
            @Override
            public void onSendStart() {
                Message msg = handler.obtainMessage(1);
                handler.sendMessage(msg);
            }

            @Override
            public void onMessageSent(EMMessage emMessage) {
                Message msg = handler.obtainMessage(2);
                handler.sendMessage(msg);
                Logger.log("msgid:" + emMessage.getMsgId());
                if (conversation != null) {
                    conversation.removeMessage(emMessage.getMsgId());
                }
            }

            @Override
            public void onSendError() {
            }
        });
        // The bean is appended and shown right away, before any send callback fires, and the list
        // scrolls to it.
        etSendMessage.setText("");
        messages.add(messageBean);
        adapter.notifyDataSetChanged();
        chatRecyclerView.scrollToPosition(messages.size() - 1);
        // Beans with pid "103" also report their gift id to the presenter; such beans need a
        // non-null extra, or getExtra().getGift_id() throws a NullPointerException.
        if (TextUtils.equals(messageBean.getPid(), "103")) {
            presenter.sendChatMessage(PreferencesUtil.getInstance().getUserInfo().getId(), targetUserId,
                    messageBean.getExtra().getGift_id(), "1");
        }
    }

    @Override
    public void showError(int errorCode, String errorMessage) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued Handler messages keeps handleMessage from touching the adapter after
        // destruction; the subscriber is unsubscribed only if initSubscriber has created it.
        presenter.detachView();
        handler.removeCallbacksAndMessages(null);
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
    }

    /**
     * Fetches messages before msgId through the helper and keeps only the text ones. Each body's
     * JSON is parsed into a MessageBean and stamped with the message's time and id. Other types
     * are dropped, so the result can be shorter than the fetched page, or empty.
     */
    private List<MessageBean> loadHistory(String msgId) {
        List<MessageBean> list = new ArrayList<>();
        List<EMMessage> messagesList = HXMessageHelper.getInstance().loadMoreMessages(conversation, msgId);
        Logger.log("messagesList:" + messagesList.size());
        for (EMMessage emMessage : messagesList) {
            EMTextMessageBody emTextMessageBody;
            if (emMessage.getType() == EMMessage.Type.TXT) {
                emTextMessageBody = (EMTextMessageBody) emMessage.getBody();
                Logger.log("emTextMessageBody", emTextMessageBody.getMessage());
                MessageBean msg = new Gson().fromJson(emTextMessageBody.getMessage(), MessageBean.class);
                msg.setTime(emMessage.getMsgTime());
                msg.setMsgId(emMessage.getMsgId());
                list.add(msg);
            }
        }
        return list;
    }

    private RxbusSubscriber<EMMessage> subscriber;

    /**
     * Events from other senders are ignored. A text message from hxUserName is parsed and appended
     * without a msgId. For any message from that sender, the list is refreshed and scrolled to the
     * end.
     */
    private void initSubscriber() {
        subscriber = new RxbusSubscriber<EMMessage>() {
            @Override
            protected void onEvent(EMMessage emMessage) {
                if (TextUtils.equals(emMessage.getFrom(), hxUserName)) {
                    if (emMessage.getType() == EMMessage.Type.TXT) {
                        EMTextMessageBody emTextMessageBody = (EMTextMessageBody) emMessage.getBody();
                        MessageBean msg = new Gson().fromJson(emTextMessageBody.getMessage(), MessageBean.class);
                        msg.setTime(emMessage.getMsgTime());
                        messages.add(msg);
                    }
                    adapter.notifyDataSetChanged();
                    chatRecyclerView.scrollToPosition(messages.size() - 1);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The helper is told which chat is on screen only while the activity is resumed; onPause
        // clears it with null.
        HXMessageHelper.getInstance().setCurrentChat(hxUserName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        HXMessageHelper.getInstance().setCurrentChat(null);
    }

    @Override
    public void appendMessage(MessageBean messageBean) {
        sendMessage(messageBean);
    }

    /**
     * Enabled hides the rlBg overlay and disabled shows it; follow also hides it.
     */
    @Override
    public void setSendEnabled(boolean enabled) {
        if (enabled) {
            rlBg.setVisibility(View.GONE);
        } else {
            rlBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // An open gift panel consumes the back press and is closed the same way onPanelDismiss
        // closes it.
        if (giftPanel != null) {
            getSupportFragmentManager().beginTransaction().remove(giftPanel).commit();
            giftPanel = null;
            scrollView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends an "add" follow request from the logged-in user to targetUserId; rlBg is hidden as
     * soon as the call starts, and the other callbacks do nothing.
     */
    public void follow() {
        apiGlobalUtil.toggleFollow(this, PreferencesUtil.getInstance().getUserInfo().getId(), targetUserId, "add", "",
                new ApiGlobalCallback() {
                    @Override
                    public void onApiStart() {
                        ToastUtil.show(ChatActivity.this, "关注成功");
                        rlBg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onApiSuccess() {

                    }

                    @Override
                    public void onApiFinish() {

                    }

                    @Override
                    public void onApiError() {

                    }
                });
    }
}
