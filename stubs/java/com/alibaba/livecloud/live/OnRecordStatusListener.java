package com.alibaba.livecloud.live;

/** Stand-in for the alivc live recorder SDK's status listener. */
public interface OnRecordStatusListener {
    void onDeviceAttach();

    void onDeviceAttachFailed(int error);

    void onSessionAttach();

    void onSessionDetach();

    void onDeviceDetach();

    void onIllegalOutputResolution();
}
