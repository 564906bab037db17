package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Hyphenate chat SDK's conversation: the messages one account has sent to and
 * received from another account or a chat room, oldest first.
 */
public class EMConversation {
    private final String id;
    final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id) {
        this.id = id;
    }

    /** The other account's name, or the room's id. */
    public String getUserName() {
        return id;
    }

    public EMMessage getLastMessage() {
        synchronized (EMClient.getInstance()) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /**
     * Gives every message, unlike the SDK, which gives only those already loaded into memory.
     */
    public List<EMMessage> getAllMessages() {
        synchronized (EMClient.getInstance()) {
            return new ArrayList<>(messages);
        }
    }

    /** Up to pageSize messages older than startMsgId (all of the newest when it is null or unknown), oldest first. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        synchronized (EMClient.getInstance()) {
            int end = messages.size();
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(startMsgId)) {
                    end = i;
                }
            }
            return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
        }
    }

    public int getUnreadMsgCount() {
        synchronized (EMClient.getInstance()) {
            int count = 0;
            for (EMMessage message : messages) {
                if (message.unread) {
                    count++;
                }
            }
            return count;
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (EMClient.getInstance()) {
            for (EMMessage message : messages) {
                message.unread = false;
            }
        }
    }

    public void removeMessage(String msgId) {
        synchronized (EMClient.getInstance()) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i).getMsgId().equals(msgId)) {
                    messages.remove(i);
                }
            }
        }
    }
}
