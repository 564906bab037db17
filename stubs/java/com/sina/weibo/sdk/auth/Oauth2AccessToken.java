package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/**
 * Stand-in for the Sina Weibo SDK's access token, read from a sign-in result. The app copies it
 * into its own bean through Gson, so the field names are what it reads.
 */
public class Oauth2AccessToken {
    private String mUid;
    private String mAccessToken;
    private String mRefreshToken;
    private long mExpiresTime;
    private String mPhoneNum;

    /** expires_in is in seconds from now; the token keeps the moment it expires, in milliseconds. */
    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.mUid = values.getString("uid");
        token.mAccessToken = values.getString("access_token");
        token.mRefreshToken = values.getString("refresh_token");
        token.mPhoneNum = values.getString("phone_num");
        String expiresIn = values.getString("expires_in");
        if (expiresIn != null && !expiresIn.isEmpty()) {
            token.mExpiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        }
        return token;
    }
}
