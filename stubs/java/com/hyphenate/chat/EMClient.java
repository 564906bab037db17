package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's client: one in-process chat service with no
 * remote peers. Every account lives in this process; an account is registered by its first login
 * (the real service learns it from the app's backend) and later logins must give the same
 * password. Callbacks run on the calling thread. All state is guarded by this instance.
 */
public class EMClient {
    private static final EMClient instance = new EMClient();

    private final Map<String, String> passwords = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public void login(String username, String password, EMCallBack callback) {
        int code = 0;
        String error = null;
        synchronized (this) {
            String known = username == null ? null : passwords.get(username);
            if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
                code = 101;
                error = "invalid user name or password";
            } else if (currentUser != null && !currentUser.equals(username)) {
                code = 200;
                error = "another user is logged in";
            } else if (known != null && !known.equals(password)) {
                code = 202;
                error = "user authentication failed";
            } else {
                passwords.put(username, password);
                currentUser = username;
            }
        }
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, error);
        }
    }

    /** Logging out leaves the chat rooms the account had joined. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            if (currentUser != null) {
                chatroomManager.leaveAll(currentUser);
            }
            currentUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * A new backend (a test's own server) registers its accounts anew: the session and the
     * accounts are forgotten. Only a test calls this.
     */
    public void forgetAccountsForTest() {
        logout(false, null);
        synchronized (this) {
            passwords.clear();
        }
    }

    public synchronized void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public synchronized void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * The service ends the current session with the given EMError code (e.g.
     * USER_LOGIN_ANOTHER_DEVICE when the account signs in elsewhere), as the real service would:
     * the account is logged out here and the connection listeners hear onDisconnected. Only a test
     * calls this.
     */
    public void disconnectForTest(int errorCode) {
        List<EMConnectionListener> listeners;
        synchronized (this) {
            logout(false, null);
            listeners = new ArrayList<>(connectionListeners);
        }
        for (EMConnectionListener listener : listeners) {
            listener.onDisconnected(errorCode);
        }
    }
}
