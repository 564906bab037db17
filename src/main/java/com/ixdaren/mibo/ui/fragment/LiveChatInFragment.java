/*
 * Shows a one-to-one chat inside a live room. It restores the peer id, title and room id, loads
 * stored text history from the HX conversation into a list shared with the adapter, and sends
 * typed text as JSON-encoded MessageBean bodies. initData relies on the list, adapter and
 * conversation that initView creates. Pull-to-refresh prepends older history, and a global layout
 * listener resizes a spacer when the soft keyboard shows or hides. onDestroy removes the listeners
 * and the message subscriber registered along the way.
 */
package com.ixdaren.mibo.ui.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.ChatListAdapter;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.listener.SendMsgCallback;
import com.ixdaren.mibo.mvp.presenter.ChatPresenter;
import com.ixdaren.mibo.mvp.view.ChatMvpView;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;
import com.ixdaren.mibo.thirdparty.huanxin.HXMessageHelper;
import com.ixdaren.mibo.ui.activity.MyHomepageActivity;
import com.ixdaren.mibo.ui.activity.OthersHomepageActivity;
import com.ixdaren.mibo.util.DateTimeTools;
import com.ixdaren.mibo.util.DisplayUtil;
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

/**
 * Implements ChatMvpView so the injected ChatPresenter can call back, and exposes OnBackListener
 * so the host can react to the back and exit buttons.
 */
public class LiveChatInFragment extends BaseFragment implements ChatMvpView {

    @BindView(R.id.swipe_target)
    RecyclerView chatRecyclerView;
    @BindView(R.id.et_send_message)
    EditText etSendMessage;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.live_list_swipe)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.keyborklayout)
    FrameLayout mKeybordLayout;
    @Inject
    ChatPresenter chatPresenter;
    /**
     * These three are filled either by the setters called from newInstance or from the arguments
     * Bundle in initView.
     */
    private String title;
    private String chatUserId;
    private String roomId;
    /**
     * Ordered oldest first, newest last, and shared by reference with chatAdapter; refresh inserts
     * at index 0 and the handler and scrolling use the last index.
     */
    List<MessageBean> messages;
    EMConversation conversation;
    ChatListAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Anchor for the first history load; its own text is appended after that history so the list
     * ends with it.
     */
    private EMMessage lastMessage;
    private NotificationManager notificationManager;
    private OnBackListener backListener;
    private InputMethodManager inputMethodManager;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private LinearLayout.LayoutParams keyboardLayoutParams;
    /**
     * Last keyboard state seen by the layout listener, so the spacer is resized only when the
     * state flips.
     */
    boolean keyboardVisible = false;
    private RxbusSubscriber<EMMessage> messageSubscriber;

    /**
     * Title, chatUserId and roomId are set on the fields and also stored in the arguments Bundle,
     * so a recreated fragment can restore them.
     */
    public static LiveChatInFragment newInstance(String title, String chatUserId, String roomId) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("chatUserId", chatUserId);
        args.putString("roomId", roomId);
        LiveChatInFragment fragment = new LiveChatInFragment();
        // Setting the fields directly means chatUserId is non-null by the time initView runs, so
        // the Bundle is not read for a freshly created instance.
        fragment.setChatUserId(chatUserId);
        fragment.setTitle(title);
        fragment.setRoomId(roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_chat_in;
    }

    @Override
    protected void initView() throws Exception {
        Bundle args = getArguments();
        // The Bundle is used only when chatUserId is still null, which is the case for a fragment
        // recreated without the setters; values from the setters win.
        if (args != null && chatUserId == null) {
            title = args.getString("title");
            chatUserId = args.getString("chatUserId");
            roomId = args.getString("roomId");
        }
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Injection must precede attachView, because chatPresenter stays null until the component
        // fills it.
        getFragmentComponent().inject(this);
        chatPresenter.attachView(this);
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1);
        chatPresenter.checkFlow(PreferencesUtil.getInstance().getUser().getId(), roomId);
        messages = new ArrayList<>();
        // The conversation can be null; initData and the refresh listener both skip history
        // loading in that case.
        conversation = HXMessageHelper.getInstance().getConversation(chatUserId);
        chatAdapter = new ChatListAdapter(getActivity(), messages);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end keeps the newest messages in view when the list is shorter or
        // longer than the screen.
        layoutManager.setStackFromEnd(true);
        chatRecyclerView.setLayoutManager(layoutManager);
        chatRecyclerView.setAdapter(chatAdapter);
        // A null or empty title falls back to a fixed default label.
        if (!TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        } else {
            mTitleView.setText("我的消息");
        }
    }

    /**
     * Builds the subscriber only; each event from chatUserId has its text body parsed as
     * MessageBean JSON and appended. A non-text message from the same peer is not added but still
     * triggers a refresh and a scroll. onDestroy unsubscribes it.
     */
    private void subscribeMessages(){
        messageSubscriber = new RxbusSubscriber<EMMessage>() {
            @Override
            protected void onEvent(EMMessage message) {
                // Messages from any other sender are ignored, so other conversations never reach
                // this list.
                if (TextUtils.equals(message.getFrom(), chatUserId)){
                    if (message.getType()== EMMessage.Type.TXT){
                        EMTextMessageBody textMessageBody= (EMTextMessageBody) message.getBody();
                        String mess=textMessageBody.getMessage();
                        MessageBean messageBean=new Gson().fromJson(mess,MessageBean.class);
                        // The display time comes from the SDK message time, not from any time
                        // inside the JSON.
                        messageBean.setTime(message.getMsgTime());
                        messages.add(messageBean);
                    }
                    chatAdapter.notifyDataSetChanged();
                    // Scrolls to the last index so the newly added message is visible.
                    chatRecyclerView.scrollToPosition(messages.size() - 1);
                }
            }
        };
    }

    @Override
    protected void initData() throws Exception {
        subscribeMessages();
        if (conversation != null) {
            lastMessage = conversation.getLastMessage();
            // History is loaded relative to the last message's id. The last message itself is
            // added afterwards only if it is text, so the list ends with it.
            List<MessageBean> histories = loadHistoryMessages(lastMessage.getMsgId());
            for (MessageBean bean : histories) {
                messages.add(bean);
            }
            // Only a text last message is parsed and added, as in loadHistoryMessages.
            if (lastMessage.getType() == EMMessage.Type.TXT) {
                EMTextMessageBody emTextMessageBody = (EMTextMessageBody) lastMessage.getBody();
                MessageBean messageBean = new Gson().fromJson(emTextMessageBody.getMessage(), MessageBean.class);
                messageBean.setTime(lastMessage.getMsgTime());
                messageBean.setMsgId(lastMessage.getMsgId());
                messages.add(messageBean);
            }
            chatAdapter.notifyDataSetChanged();
            // Taps on the avatar open a homepage; any other tapped view only logs the message
            // time. The listener is attached only when a conversation exists.
            chatAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (view.getId() == R.id.img_chat_photo) {
                        Intent intent;
                        // Compares against the logged-in user's id, so your own messages open your
                        // own homepage with no extra.
                        if (TextUtils.equals(PreferencesUtil.getInstance().getUser().getId(), messages.get(position).getUser_id())) {
                            intent = new Intent(getActivity(), MyHomepageActivity.class);
                        } else {
                            intent = new Intent(getActivity(), OthersHomepageActivity.class);
                            intent.putExtra("userId", messages.get(position).getUser_id());
                        }
                        startActivity(intent);
                    } else {
                        Logger.d("time", DateTimeTools.formatDate(new Date(messages.get(position).getTime()), "MM-dd HH:mm"));
                    }
                }
            });
        }
        chatRecyclerView.addOnScrollListener(scrollListener);
        // Loads history older than messages.get(0), the oldest entry. Example: the list is
        // [m5..m9] and [m2,m3,m4] comes back; reversed it is [m4,m3,m2], and inserting each at 0
        // gives [m2,m3,m4,m5..m9]. Every branch ends with setRefreshing(false), so the spinner
        // always stops.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                Logger.d("devlog", "onRefresh");
                // Without a first message there is no msgId to anchor on, and without a
                // conversation there is nothing to load from.
                if (!messages.isEmpty()&&conversation!=null) {
                    List<MessageBean> moreMessages = loadHistoryMessages(messages.get(0).getMsgId());
                    if (moreMessages.size() > 0) {
                        Collections.reverse(moreMessages);
                        for (MessageBean messageBean : moreMessages) {
                            Logger.d("messageBean:", GsonHelper.toJson(messageBean));
                            messages.add(0, messageBean);
                            Logger.d("messageBean", GsonHelper.toJson(messageBean));
                        }
                        chatAdapter.notifyDataSetChanged();
                        swipeToLoadLayout.setRefreshing(false);
                    } else {
                        ToastUtil.show(getActivity(), "没有更多消息了");
                        swipeToLoadLayout.setRefreshing(false);
                    }
                } else {
                    swipeToLoadLayout.setRefreshing(false);
                }
            }
        });

        // Load-more only logs; no newer messages are fetched here.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Logger.d("devlog", "onLoadMore");
            }
        });
        // The listener is only registered above KITKAT. onDestroy removes it under the same check,
        // so the two conditions must stay identical.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    //r will be populated with the coordinates of your view that area still visible.
                    getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    // The height hidden below the visible frame.
                    // Example: screen 1920, visible frame 1100, status bar 60 gives 1920-1100-60 =
                    // 760.
                    int keyboardHeight = DisplayUtil.getScreenHeight(getActivity().getApplicationContext()) - (r.bottom - r.top) - DisplayUtil.getStatusBarHeight(getActivity().getApplicationContext());
                    boolean visible=false;
                    // More than a third of the screen hidden counts as the keyboard being shown.
                    // With a 1920 screen the threshold is 640, so a hidden height of 760 counts as
                    // visible.
                    if (keyboardHeight > DisplayUtil.getScreenHeight(getActivity().getApplicationContext()) / 3) {
                        // 软键盘显示
                        visible=true;
                    } else {
                        // 软键盘隐藏
                        visible=false;
                    }
                    // True only when the new state differs from keyboardVisible, so repeated
                    // layout passes do not keep resetting the spacer.
                    if ((keyboardVisible&&(!visible))||(!keyboardVisible&&visible)){
                        keyboardVisible=visible;
                        adjustKeyboardLayout(keyboardVisible,keyboardHeight);
                    }
                }
            };
            getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }
    /**
     * Sets the spacer's height to the keyboard height when shown and to 0 when hidden. The cast
     * assumes the spacer's parent is a LinearLayout; any other parent makes it throw
     * ClassCastException.
     */
    private void adjustKeyboardLayout(boolean visible,int keyboardHeight){
        keyboardLayoutParams= (LinearLayout.LayoutParams) mKeybordLayout.getLayoutParams();
        if (visible){
            keyboardLayoutParams.height=keyboardHeight;
        }else{
            keyboardLayoutParams.height=0;
        }
        mKeybordLayout.setLayoutParams(keyboardLayoutParams);
    }
    /**
     * Wired by the view binding to the send button, the chat area, back and exit.
     */
    @OnClick({R.id.btn_send, R.id.activity_chat, R.id.back, R.id.exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Text is trimmed first, so whitespace-only input counts as empty and shows a
                // toast instead of sending.
                String content = etSendMessage.getText().toString().trim();
                if (content.length() > 0) {
                    MessageBean messageBean = new MessageBean();
                    // Typed text uses pid "110". sendMessage calls the presenter only for pid
                    // "103", so typed text never triggers that call.
                    messageBean.setPid("110");
                    messageBean.setContent(content);
                    messageBean.setAvatar(PreferencesUtil.getInstance().getUser().getAvatar());
                    messageBean.setNick_name(PreferencesUtil.getInstance().getUser().getNick_name());
                    messageBean.setLevel(PreferencesUtil.getInstance().getUser().getLevel());
                    messageBean.setSex(PreferencesUtil.getInstance().getUser().getSex());
                    messageBean.setUser_id(PreferencesUtil.getInstance().getUser().getId());
                    // Local clock time is used for outgoing items, while history and incoming
                    // messages use the SDK message time.
                    messageBean.setTime(System.currentTimeMillis());
                    sendMessage(messageBean);
                } else {
                    ToastUtil.show(getActivity(), "请输入内容");
                }
                break;
            case R.id.activity_chat:
                Logger.d("devlog", "hide");
                break;
            case R.id.back:
                // Back and exit notify the host only if a listener was set, but the keyboard is
                // hidden in either case.
                if (backListener != null) {
                    backListener.onBack();
                }
                inputMethodManager.hideSoftInputFromWindow(etSendMessage.getWindowToken(), 0);
                break;
            case R.id.exit:
                if (backListener != null) {
                    backListener.onExit();
                }
                inputMethodManager.hideSoftInputFromWindow(etSendMessage.getWindowToken(), 0);
                break;
            default:
                break;
        }
    }

    /**
     * Serializes the bean to JSON and hands it to HXMessageHelper. The bean is added to the list
     * right away, without waiting for the callbacks. The callbacks post to handler instead of
     * touching views, so list and adapter updates run on the handler's thread.
     */
    public void sendMessage(MessageBean messageBean) {
        String content = new Gson().toJson(messageBean);
        HXMessageHelper.getInstance().sendMessage(content, chatUserId, 2, new SendMsgCallback() {
            @Override
            public void onSendStart() {
                Message message = handler.obtainMessage(1);
                handler.sendMessage(message);
            }

            @Override
            public void onMessageSent(EMMessage message) {
                Message message1 = handler.obtainMessage(2);
                handler.sendMessage(message1);
                Logger.log("msgid:"+message.getMsgId());
                if (conversation != null) {
                    // Removing the sent message from the local conversation keeps later history
                    // loads from this conversation from returning it.
                    conversation.removeMessage(message.getMsgId());
                }
            }

            @Override
            public void onSendError() {

            }
        });
        etSendMessage.setText("");
        messages.add(messageBean);
        chatAdapter.notifyDataSetChanged();
        chatRecyclerView.scrollToPosition(messages.size() - 1);
        // Only pid "103" beans reach the presenter, passing the gift id from getExtra(), so such
        // beans must carry a non-null extra.
        if (TextUtils.equals(messageBean.getPid(), "103")) {
            chatPresenter.sendChatMessage(PreferencesUtil.getInstance().getUser().getId(), roomId, messageBean.getExtra().getGift_id(), "1");
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };
    /**
     * Created with the no-argument constructor, so it runs messages on the looper of the thread
     * that built the fragment. what 2 comes from onMessageSent and marks the current last list
     * item as sent, refreshing only that row.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Logger.log("发送成功");
                    break;
                case 2:
                    Logger.log("发送失败");
                    messages.get(messages.size() - 1).setSent(true);
                    chatAdapter.notifyItemChanged(messages.size() - 1);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Messages are marked read on both resume and pause, so anything that arrived while the
        // chat was open is cleared when leaving it too.
        HXMessageHelper.getInstance().markAllMessagesAsRead(chatUserId);
    }

    @Override
    public void onPause() {
        super.onPause();
        HXMessageHelper.getInstance().markAllMessagesAsRead(chatUserId);
    }

    /**
     * Asks HXMessageHelper for messages relative to msgId and keeps only text ones, parsing each
     * body as MessageBean JSON. Each bean gets the SDK time and msgId; the msgId is what the next
     * refresh uses as its anchor. Returns an empty list when nothing qualifies.
     */
    private List<MessageBean> loadHistoryMessages(String msgId) {
        List<MessageBean> result = new ArrayList<>();
        List<EMMessage> emMessages=HXMessageHelper.getInstance().loadMoreMessages(conversation,msgId);
        Logger.log("messagesList:"+emMessages.size());
        for (EMMessage message:emMessages){
            if (message.getType()== EMMessage.Type.TXT) {
                EMTextMessageBody textMessageBody= (EMTextMessageBody) message.getBody();
                Logger.d("emTextMessageBody",textMessageBody.getMessage());
                MessageBean bean=new Gson().fromJson(textMessageBody.getMessage(),MessageBean.class);
                bean.setTime(message.getMsgTime());
                bean.setMsgId(message.getMsgId());
                result.add(bean);
            }
        }
        return result;
    }


    @Override
    public void appendMessage(MessageBean messageBean) {

    }

    @Override
    public void setSendEnabled(boolean enabled) {

    }


    @Override
    public void showError(int code, String errorMsg) {
    }

    /**
     * Detaches the presenter, then drops all pending handler messages so no later what 2 touches
     * the list. Listeners and the subscriber are removed before super.onDestroy().
     */
    @Override
    public void onDestroy() {
        chatPresenter.detachView();
        handler.removeCallbacksAndMessages(null);
        chatRecyclerView.removeOnScrollListener(scrollListener);
        chatRecyclerView.removeAllViews();
        swipeToLoadLayout.setOnLoadMoreListener(null);
        swipeToLoadLayout.setOnRefreshListener(null);
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            // This check mirrors the registration in initData, so the listener is removed only
            // where it was added.
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (messageSubscriber!=null&&!messageSubscriber.isUnsubscribed()){
            messageSubscriber.unsubscribe();
        }
        super.onDestroy();
    }


    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A non-null value set here before initView makes initView ignore the arguments Bundle.
     */
    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setOnBackListener(OnBackListener backListener) {
        this.backListener = backListener;
    }

    /**
     * Optional host callbacks; onClick checks for null before calling either one.
     */
    public interface OnBackListener {
        void onBack();

        void onExit();
    }
}
