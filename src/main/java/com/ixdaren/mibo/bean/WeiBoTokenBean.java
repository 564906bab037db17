/*
 * Plain holder for a token set (access token, expiry time, phone number, refresh token and uid)
 * with getters and setters only, and no parceling or checks.
 */
package com.ixdaren.mibo.bean;

public class WeiBoTokenBean {
    private String mAccessToken;

    private long mExpiresTime;

    private String mPhoneNum;

    private String mRefreshToken;

    private String mUid;

    /**
     * Stores all five values as given, without null or range checks.
     */
    public WeiBoTokenBean(String mAccessToken, long mExpiresTime, String mPhoneNum,
                          String mRefreshToken, String mUid) {
        this.mAccessToken = mAccessToken;
        this.mExpiresTime = mExpiresTime;
        this.mPhoneNum = mPhoneNum;
        this.mRefreshToken = mRefreshToken;
        this.mUid = mUid;
    }

    /**
     * Leaves the four strings null and the expiry time 0 until setters fill them.
     */
    public WeiBoTokenBean() {}

    public String getMAccessToken() {
        return mAccessToken;
    }

    public void setMAccessToken(String mAccessToken) {
        this.mAccessToken = mAccessToken;
    }

    public long getMExpiresTime() {
        return mExpiresTime;
    }

    public void setMExpiresTime(long mExpiresTime) {
        this.mExpiresTime = mExpiresTime;
    }

    public String getMPhoneNum() {
        return mPhoneNum;
    }

    public void setMPhoneNum(String mPhoneNum) {
        this.mPhoneNum = mPhoneNum;
    }

    public String getMRefreshToken() {
        return mRefreshToken;
    }

    public void setMRefreshToken(String mRefreshToken) {
        this.mRefreshToken = mRefreshToken;
    }

    public String getMUid() {
        return mUid;
    }

    public void setMUid(String mUid) {
        this.mUid = mUid;
    }
}
