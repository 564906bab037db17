package com.hyphenate.chat;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the Hyphenate chat SDK's chat room: it counts the accounts in it now. */
public class EMChatRoom {
    final Set<String> members = new LinkedHashSet<>();

    public int getMemberCount() {
        synchronized (EMClient.getInstance()) {
            return members.size();
        }
    }
}
