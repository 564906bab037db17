package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Hyphenate chat SDK's chat room manager. A room comes into being when the first
 * account joins it (the real rooms are made by the app's backend) and stays, possibly empty.
 */
public class EMChatRoomManager {
    private final Map<String, EMChatRoom> rooms = new HashMap<>();

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMClient client = EMClient.getInstance();
        EMChatRoom room = null;
        synchronized (client) {
            String self = client.getCurrentUser();
            if (self != null && roomId != null) {
                room = rooms.get(roomId);
                if (room == null) {
                    room = new EMChatRoom();
                    rooms.put(roomId, room);
                }
                room.members.add(self);
            }
        }
        if (room != null) {
            callback.onSuccess(room);
        } else {
            callback.onError(201, "not logged in");
        }
    }

    public void leaveChatRoom(String roomId) {
        EMClient client = EMClient.getInstance();
        synchronized (client) {
            EMChatRoom room = rooms.get(roomId);
            if (room != null) {
                room.members.remove(client.getCurrentUser());
            }
        }
    }

    /**
     * fetchMembers is ignored: the room always holds its members, while the SDK fills them in only
     * when it is true.
     */
    public EMChatRoom fetchChatRoomFromServer(String roomId, boolean fetchMembers) throws HyphenateException {
        synchronized (EMClient.getInstance()) {
            EMChatRoom room = rooms.get(roomId);
            if (room == null) {
                throw new HyphenateException(700, "no chat room " + roomId);
            }
            return room;
        }
    }

    /** The accounts in a room now; called with the client's lock held. */
    Set<String> members(String roomId) {
        EMChatRoom room = rooms.get(roomId);
        return room == null ? Collections.<String>emptySet() : new LinkedHashSet<>(room.members);
    }

    /** Called with the client's lock held. */
    void leaveAll(String user) {
        for (EMChatRoom room : rooms.values()) {
            room.members.remove(user);
        }
    }
}
