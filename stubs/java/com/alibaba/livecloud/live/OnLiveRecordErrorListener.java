package com.alibaba.livecloud.live;

/** Stand-in for the alivc live recorder SDK's error listener. */
public interface OnLiveRecordErrorListener {
    void onError(int error);
}
