package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the Hyphenate chat SDK's message: a text body, sender, receiver (an account or a
 * chat room), time, id and attributes. A received message is a copy of the sent one, with the
 * same id, that starts unread.
 */
public class EMMessage {
    public enum Type { TXT }

    public enum ChatType { Chat, ChatRoom }

    private static final AtomicLong lastId = new AtomicLong(System.currentTimeMillis());

    private final String msgId;
    private final long msgTime;
    private final EMTextMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private String from;
    private String to;
    private ChatType chatType = ChatType.Chat;
    private EMCallBack statusCallback;
    boolean unread;

    private EMMessage(String msgId, long msgTime, EMTextMessageBody body) {
        this.msgId = msgId;
        this.msgTime = msgTime;
        this.body = body;
    }

    /** A text message from the logged-in account (none if nobody is) to an account or a room. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage(String.valueOf(lastId.incrementAndGet()),
                System.currentTimeMillis(), new EMTextMessageBody(content));
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = to;
        return message;
    }

    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(msgId, msgTime, body);
        copy.attributes.putAll(attributes);
        copy.from = from;
        copy.to = to;
        copy.chatType = chatType;
        copy.unread = true;
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return Type.TXT;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    /** Sets the sender; a message from another in-process account reaches the logged-in one. */
    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, int value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int getIntAttribute(String name, int defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return statusCallback;
    }
}
