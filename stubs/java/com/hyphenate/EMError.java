package com.hyphenate;

/** Stand-in for the Hyphenate chat SDK's error codes: those the app reads. */
public class EMError {
    /** The account signed in on another device, which ended this session. */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
}
