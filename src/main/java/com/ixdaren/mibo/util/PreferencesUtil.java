package com.ixdaren.mibo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.UserBean;

/**
 * The app's settings and the signed-in user (saved as JSON). The user getters never return
 * null: with nobody signed in they give an empty UserBean. getUser, getUserInfo and getUserBean
 * (and the three savers) are one thing under the names callers use.
 */
public class PreferencesUtil {
    private static final String KEY_USER = "user";
    private static final String KEY_GAGGED = "is_gagged";
    private static PreferencesUtil instance;

    private final SharedPreferences preferences;

    private PreferencesUtil(Context context) {
        preferences = context.getSharedPreferences("mibo", Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesUtil getInstance() {
        if (instance == null) {
            instance = new PreferencesUtil(HejuApplication.getInstance());
        }
        return instance;
    }

    public UserBean getUser() {
        String json = preferences.getString(KEY_USER, null);
        // The user is parsed anew on each call, so changes to the returned object stay unsaved
        // until saveUser.
        UserBean user = TextUtils.isEmpty(json) ? null : GsonHelper.fromJson(json, UserBean.class);
        // This also covers JSON that parses to null.
        return user != null ? user : new UserBean();
    }

    public UserBean getUserInfo() {
        return getUser();
    }

    public UserBean getUserBean() {
        return getUser();
    }

    public void saveUser(UserBean user) {
        putString(KEY_USER, GsonHelper.toJson(user));
    }

    public void saveUserInfo(UserBean user) {
        saveUser(user);
    }

    public void saveUserBean(UserBean user) {
        saveUser(user);
    }

    public void clearUser() {
        // The gag flag goes with the user, so it does not carry over to the next sign-in.
        preferences.edit().remove(KEY_USER).remove(KEY_GAGGED).apply();
    }

    /**
     * Set when the anchor gags this user in a live room.
     */
    public void setGagged(boolean gagged) {
        putBoolean(KEY_GAGGED, gagged);
    }

    public String getString(String key) {
        // A missing key reads as "".
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but a read right after still sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
