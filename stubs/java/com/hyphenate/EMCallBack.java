package com.hyphenate;

/** Stand-in for the Hyphenate (Easemob) chat SDK's callback of an operation without a value. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
