package com.ixdaren.mibo.thirdparty.huanxin;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.listener.SendMsgCallback;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.thirdparty.greedao.User;
import com.ixdaren.mibo.ui.activity.ChatActivity;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's side of the IM: sends text messages whose body is JSON, reads the local
 * conversations, and passes each received single-chat message on the RxBus (with notification 1
 * unless that chat is open). Chat type 1 is a chat room, 2 a single chat. The sender of each
 * received message is kept in the local user table (the message centre names its rows from it);
 * the open chat's messages count as read.
 */
public class HXMessageHelper {
    private static final int PAGE_SIZE = 20;
    /** The account that sends the system messages (SystemMsgActivity), not a chat of its own. */
    private static final String SYSTEM_ACCOUNT = "mibokf1000";
    private static HXMessageHelper instance;

    private final Set<String> blacklist = Collections.synchronizedSet(new HashSet<String>());
    private volatile String currentChat;

    private HXMessageHelper() {
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    if (message.getChatType() == EMMessage.ChatType.Chat) {
                        onChatMessage(message);
                    }
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
            }

            @Override
            public void onMessageReadAckReceived(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        });
    }

    public static synchronized HXMessageHelper getInstance() {
        if (instance == null) {
            instance = new HXMessageHelper();
        }
        return instance;
    }

    private void onChatMessage(EMMessage message) {
        if (blacklist.contains(message.getFrom())) {
            EMConversation conversation = getConversation(message.getFrom());
            if (conversation != null) {
                conversation.removeMessage(message.getMsgId());
            }
            return;
        }
        MessageBean bean;
        try {
            bean = GsonHelper.fromJson(((EMTextMessageBody) message.getBody()).getMessage(), MessageBean.class);
        } catch (Exception e) {
            Logger.loge("HXMessageHelper", "not a chat message: " + e);
            bean = null;
        }
        if (bean != null && !SYSTEM_ACCOUNT.equals(message.getFrom())) {
            User user = new User();
            user.setIm_id(message.getFrom());
            user.setUser_id(bean.getUser_id());
            user.setNick_name(bean.getNick_name());
            user.setAvatar(bean.getAvatar());
            user.setLevel(bean.getLevel());
            user.setSex(bean.getSex());
            user.setSignature(bean.getSignature());
            HejuApplication.getInstance().getAppComponent().getGreenDaoHelper().insertUser(user);
        }
        if (TextUtils.equals(message.getFrom(), currentChat)) {
            markAllMessagesAsRead(currentChat);
        }
        RxBus.getInstance().post(message);
        if (bean != null && !TextUtils.equals(message.getFrom(), currentChat)) {
            notifyMessage(message, bean);
        }
    }

    private void notifyMessage(EMMessage message, MessageBean bean) {
        Context context = HejuApplication.getInstance();
        Intent intent = new Intent(context, ChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("hxUserName", message.getFrom());
        intent.putExtra("nickname", bean.getNick_name());
        intent.putExtra("value_to_userid", bean.getUser_id());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(bean.getNick_name())
                .setContentText(bean.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, builder.build());
    }

    /** The chat shown on screen, read, and whose messages raise no notification; null when none is. */
    public void setCurrentChat(String hxUserName) {
        currentChat = hxUserName;
        markAllMessagesAsRead(hxUserName);
    }

    /** The local conversation with an account or a room, or null before any message. */
    public EMConversation getConversation(String hxUserName) {
        return EMClient.getInstance().chatManager().getConversation(hxUserName);
    }

    /** The logged-in account's single-chat conversations, but the system messages'. */
    public List<EMConversation> getConversations(String myImId) {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage last = conversation.getLastMessage();
            if (last.getChatType() == EMMessage.ChatType.Chat && !TextUtils.equals(conversation.getUserName(), myImId)
                    && !SYSTEM_ACCOUNT.equals(conversation.getUserName())) {
                list.add(conversation);
            }
        }
        return list;
    }

    /** A page of the messages older than startMsgId (the newest when it is null), oldest first. */
    public List<EMMessage> loadMoreMessages(EMConversation conversation, String startMsgId) {
        return conversation.loadMoreMsgFromDB(startMsgId, PAGE_SIZE);
    }

    public void deleteConversation(String hxUserName) {
        EMClient.getInstance().chatManager().deleteConversation(hxUserName, true);
    }

    /** Unread messages of all single chats and the system messages. */
    public int getUnreadCount() {
        int count = getUnreadCount(SYSTEM_ACCOUNT);
        for (EMConversation conversation : getConversations(null)) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public int getUnreadMsgCount() {
        return getUnreadCount();
    }

    public int getUnreadCount(String hxUserName) {
        EMConversation conversation = getConversation(hxUserName);
        return conversation == null ? 0 : conversation.getUnreadMsgCount();
    }

    public void markAllMessagesAsRead(String hxUserName) {
        EMConversation conversation = getConversation(hxUserName);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }

    public void markConversationRead(String hxUserName) {
        markAllMessagesAsRead(hxUserName);
    }

    /** Messages from a blocked account are dropped on arrival. */
    public void addToBlackList(String hxUserName) {
        blacklist.add(hxUserName);
    }

    public void removeFromBlackList(String hxUserName) {
        blacklist.remove(hxUserName);
    }

    public void sendMessage(String json, String to, int chatType) {
        EMClient.getInstance().chatManager().sendMessage(createMessage(json, to, chatType));
    }

    /**
     * The callback is called in the sense its implementations give it: onSendStart when the
     * message went out, onMessageSent with the message when it failed, onSendError on progress.
     */
    public void sendMessage(String json, String to, int chatType, final SendMsgCallback callback) {
        final EMMessage message = createMessage(json, to, chatType);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                callback.onSendStart();
            }

            @Override
            public void onError(int code, String error) {
                callback.onMessageSent(message);
            }

            @Override
            public void onProgress(int progress, String status) {
                callback.onSendError();
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void sendMessageWithListener(String json, String to, int chatType, final EMHelperListener listener) {
        final EMMessage message = createMessage(json, to, chatType);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                listener.onSuccess(message);
            }

            @Override
            public void onError(int code, String error) {
                listener.onFailure(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private EMMessage createMessage(String json, String to, int chatType) {
        EMMessage message = EMMessage.createTxtSendMessage(json, to);
        if (chatType == 1) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        return message;
    }
}
