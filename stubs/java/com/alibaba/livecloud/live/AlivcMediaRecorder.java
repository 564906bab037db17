package com.alibaba.livecloud.live;

import android.content.Context;
import android.view.Surface;

import java.util.Map;

/**
 * Stand-in for the alivc live recorder SDK's camera recorder and stream pusher (a device and
 * encoder, not rebuilt): it captures, encodes and pushes nothing. It reports through the
 * registered listeners as a recorder does: prepare attaches the camera and the session, the
 * start of a push reports a good connection (status 1), and reset detaches both.
 */
public class AlivcMediaRecorder {
    private static final int CONNECTION_GOOD = 1;

    private OnRecordStatusListener statusListener;
    private OnNetworkStatusListener networkListener;
    private boolean prepared;

    public void init(Context context) {
    }

    public void setOnRecordStatusListener(OnRecordStatusListener listener) {
        statusListener = listener;
    }

    public void setOnNetworkStatusListener(OnNetworkStatusListener listener) {
        networkListener = listener;
    }

    /** Nothing here fails, so this listener is never called. */
    public void setOnRecordErrorListener(OnLiveRecordErrorListener listener) {
    }

    public AlivcRecordReporter getRecordReporter() {
        return new AlivcRecordReporter();
    }

    public void prepare(Map<String, Object> params, Surface surface) {
        prepared = true;
        if (statusListener != null) {
            statusListener.onDeviceAttach();
            statusListener.onSessionAttach();
        }
    }

    public void addFlag(int flag) {
    }

    public void setPreviewSize(int width, int height) {
    }

    public void switchCamera() {
    }

    /**
     * Reports a good connection at once for any url, even null, without connecting, where the SDK
     * pushes to the server.
     */
    public void startRecord(String url) {
        if (networkListener != null) {
            networkListener.onConnectionStatusChange(CONNECTION_GOOD);
        }
    }

    public void stopRecord() {
    }

    public void reset() {
        if (prepared) {
            prepared = false;
            if (statusListener != null) {
                statusListener.onSessionDetach();
                statusListener.onDeviceDetach();
            }
        }
    }

    public void release() {
        reset();
    }
}
