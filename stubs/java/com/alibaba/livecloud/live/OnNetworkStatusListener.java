package com.alibaba.livecloud.live;

/** Stand-in for the alivc live recorder SDK's network status listener. */
public interface OnNetworkStatusListener {
    void onNetworkBusy();

    void onNetworkFree();

    void onConnectionStatusChange(int status);

    boolean onNetworkReconnectFailed();
}
