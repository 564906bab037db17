package com.alibaba.livecloud.live;

/** Stand-in for the alivc live recorder SDK's factory. */
public class AlivcMediaRecorderFactory {
    public static AlivcMediaRecorder createMediaRecorder() {
        return new AlivcMediaRecorder();
    }
}
