package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate chat SDK's chat manager. Sending stores the message in the sender's
 * conversation and a copy in each receiver's: the other account of a single chat, or every other
 * member of the chat room at that moment. The message's callback then reports success, and when
 * the logged-in account is a receiver (the message came from another in-process account) the
 * registered listeners get it. Nothing leaves the process.
 */
public class EMChatManager {
    /** account, then the other account's name or the room id, to the conversation. */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(EMMessage message) {
        EMClient client = EMClient.getInstance();
        String from = message.getFrom();
        String to = message.getTo();
        EMMessage received = null;
        synchronized (client) {
            if (from != null && to != null) {
                boolean room = message.getChatType() == EMMessage.ChatType.ChatRoom;
                conversation(from, to).messages.add(message);
                Set<String> receivers = room ? client.chatroomManager().members(to) : Collections.singleton(to);
                for (String receiver : receivers) {
                    if (!receiver.equals(from)) {
                        EMMessage copy = message.receivedCopy();
                        conversation(receiver, room ? to : from).messages.add(copy);
                        if (receiver.equals(client.getCurrentUser())) {
                            received = copy;
                        }
                    }
                }
            }
        }
        EMCallBack callback = message.getMessageStatusCallback();
        if (from == null || to == null) {
            if (callback != null) {
                callback.onError(201, "not logged in, or no receiver");
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        if (received != null) {
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(Collections.singletonList(received));
            }
        }
    }

    /** The logged-in account's conversation with an account or room, or null if it has none. */
    public EMConversation getConversation(String id) {
        EMClient client = EMClient.getInstance();
        synchronized (client) {
            Map<String, EMConversation> own = conversations.get(client.getCurrentUser());
            return own == null ? null : own.get(id);
        }
    }

    /** The logged-in account's conversations that hold messages, by the other account's name or room id. */
    public Map<String, EMConversation> getAllConversations() {
        EMClient client = EMClient.getInstance();
        Map<String, EMConversation> result = new LinkedHashMap<>();
        synchronized (client) {
            Map<String, EMConversation> own = conversations.get(client.getCurrentUser());
            if (own != null) {
                for (Map.Entry<String, EMConversation> entry : own.entrySet()) {
                    if (!entry.getValue().messages.isEmpty()) {
                        result.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        return result;
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * The conversation and its messages go whatever deleteMessages says, while the SDK keeps the
     * stored messages when it is false.
     */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        EMClient client = EMClient.getInstance();
        synchronized (client) {
            Map<String, EMConversation> own = conversations.get(client.getCurrentUser());
            return own != null && own.remove(id) != null;
        }
    }

    /** Called with the client's lock held. */
    void forgetConversations() {
        conversations.clear();
    }

    /** Called with the client's lock held. */
    private EMConversation conversation(String account, String id) {
        Map<String, EMConversation> own = conversations.get(account);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(account, own);
        }
        EMConversation conversation = own.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            own.put(id, conversation);
        }
        return conversation;
    }
}
