package com.alibaba.livecloud.live;

/** Stand-in for the alivc live recorder SDK's statistics reporter; the app reads nothing from it. */
public class AlivcRecordReporter {
}
