/*
 * Drives a live-stream recorder from a SurfaceView and from network checks, and reports recorder
 * events to one AlivcLiveCallback. Callers first set the camera facing or the output resolution,
 * which builds params and both dialogs, then set the stream URL and call bindSurface to create the
 * recorder and attach its listeners. The surface callback prepares the recorder with params, and
 * startRecording prepares it again when the network allows. The push to streamUrl only begins in
 * onSessionAttach. checkNetwork and the network event subscriber choose between starting at once,
 * asking about mobile data, or opening wireless settings. release detaches everything and nulls
 * the fields.
 */
package com.ixdaren.mibo.thirdparty.alivclive;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alibaba.livecloud.live.AlivcMediaRecorder;
import com.alibaba.livecloud.live.AlivcMediaRecorderFactory;
import com.alibaba.livecloud.live.AlivcRecordReporter;
import com.alibaba.livecloud.live.OnLiveRecordErrorListener;
import com.alibaba.livecloud.live.OnNetworkStatusListener;
import com.alibaba.livecloud.live.OnRecordStatusListener;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.dialog.HejuDialog;
import com.ixdaren.mibo.event.NetworkEvent;
import com.ixdaren.mibo.listener.HejuDialogCallback;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AlivcLiveHelper {
    Context context;
    /**
     * Recorder settings keyed by name, rebuilt by initParamsAndDialogs. They must exist before the
     * surface is created, because surfaceCreated reads camera-facing from them.
     */
    Map<String, Object> params;
    HejuDialog networkDialog;
    HejuDialog noNetworkDialog;
    /**
     * While this is empty, onSessionAttach never calls startRecord, so the session is prepared but
     * nothing is pushed.
     */
    String streamUrl = "";
    int surfaceWidth = 0;
    int surfaceHeight = 0;
    AlivcLiveCallback callback = null;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. startRecording does nothing while it
     * is null.
     */
    Surface surface;
    /**
     * 统计信息
     */
    private DataStatistics statistics = new DataStatistics(1000L);
    /**
     * Set by startRecording and cleared only by stopRecording, so repeated startRecording calls
     * are ignored until stopRecording runs.
     */
    private boolean isRecording = false;//只是对录制状态做个标志
    /**
     * Default stored under output-resolution until setOutputResolution replaces it.
     */
    private int outputResolution = 4;
    /**
     * Written to camera-facing. surfaceCreated adds recorder flag 1 when this value ends up as 1.
     */
    private int cameraFacing = 1;
    private SurfaceView surfaceView;
    /**
     * Ties the recorder to the SurfaceView lifecycle. It is registered in bindSurface and removed
     * in release.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            holder.setKeepScreenOn(true);
            surface = holder.getSurface();
            // startRecording cannot act before this point, because surface is null until this
            // method runs. params must already be built here.
            recorder.prepare(params, surface);
            // The cast and unboxing throw if camera-facing is missing from params or is not an
            // Integer.
            if (((Integer) params.get("camera-facing")).intValue() == 1) {
                recorder.addFlag(1);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            recorder.setPreviewSize(width, height);
            surfaceWidth = width;
            surfaceHeight = height;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surface = null;
            recorder.stopRecord();
            recorder.reset();
        }
    };
    AlivcMediaRecorder recorder;
    /**
     * Of these recorder session events, only session attach and illegal output resolution do any
     * work.
     */
    private OnRecordStatusListener recordStatusListener = new OnRecordStatusListener() {
        @Override
        public void onDeviceAttach() {
        }

        @Override
        public void onDeviceAttachFailed(int error) {
        }

        @Override
        public void onSessionAttach() {
            Logger.debug("onSessionAttach");
            if(!TextUtils.isEmpty(streamUrl)){
                Logger.debug("开始推流");
                // Streaming starts here, not in startRecording: a prepare leads to this session
                // attach. The callback hears onStreamStarted right after startRecord is called.
                recorder.startRecord(streamUrl);
                if (callback != null) {
                    callback.onStreamStarted();
                }
            }
        }

        @Override
        public void onSessionDetach() {
        }

        @Override
        public void onDeviceDetach() {

        }

        @Override
        public void onIllegalOutputResolution() {
            Logger.info("selected illegal output resolution");
            ToastUtil.show(context, "选择输出分辨率过大");
        }
    };

    /**
     * Error code -1313558101 goes to onRecordFailed. Every other code is logged and passed
     * unchanged to onStreamError.
     */
    private OnLiveRecordErrorListener errorListener = new OnLiveRecordErrorListener() {
        @Override
        public void onError(int error) {
            switch (error) {
                case -1313558101:
                    if (callback != null) {
                        callback.onRecordFailed();
                    }
                    break;
                default:
                    Logger.error("LiveRecord", "=== Live stream connection error-->" + error + " ===");
                    if (callback != null) {
                        callback.onStreamError(error);
                    }
                    break;
            }
        }
    };

    /**
     * Forwards network load and connection quality changes from the recorder to the callback.
     */
    private OnNetworkStatusListener networkStatusListener = new OnNetworkStatusListener() {
        @Override
        public void onNetworkBusy() {
            if (callback != null) {
                callback.onNetworkBusy();
            }
        }

        @Override
        public void onNetworkFree() {
            Logger.info("=== onNetworkFree ===");
            if (callback != null) {
                callback.onNetworkFree();
            }
        }

        @Override
        public boolean onNetworkReconnectFailed() {

            return true;
        }

        @Override
        public void onConnectionStatusChange(int status) {
            // Status 1 maps to onConnectionGood, 2 to onConnectionWeak, and 4 to onConnectionLost
            // followed by stopRecord. Any other status is ignored.
            switch (status) {
                case 1:
                    if (callback != null) {
                        callback.onConnectionGood();
                    }
                    break;
                case 2://连接质量一般
                    if (callback != null) {
                        callback.onConnectionWeak();
                    }
                    break;
                case 4://网络连接失败
                    if (callback != null) {
                        callback.onConnectionLost();
                    }
                    recorder.stopRecord();
                    break;
            }
        }

    };
    /**
     * Handed to statistics in bindSurface. Its onReport body is empty, so reports cause no action
     * here.
     */
    DataStatistics.ReportListener reportListener = new DataStatistics.ReportListener() {
        @Override
        public void onReport() {
        }
    };
    /**
     * Fetched from the recorder in bindSurface and cleared in release.
     */
    private AlivcRecordReporter recordReporter;
    private RxbusSubscriber<NetworkEvent> eventSubscriber;

    /**
     * Builds only the network event subscriber. params, the dialogs and the recorder come later
     * from the setters and bindSurface.
     */
    public AlivcLiveHelper(Context context) {
        this.context = context;
        // First dismisses any open prompt. A connected non-wifi event then shows the mobile-data
        // prompt, a disconnected non-wifi event shows the no-network prompt, and any other event
        // starts recording. Both dialogs are read, so initParamsAndDialogs must run before an
        // event arrives.
        eventSubscriber = new RxbusSubscriber<NetworkEvent>() {
            @Override
            protected void onEvent(NetworkEvent event) {
                //判断网络是否可用 进而开始推流
                if (networkDialog.getDialog().isShowing()) {
                    networkDialog.dismissDialog();
                }
                if (noNetworkDialog.getDialog().isShowing()) {
                    noNetworkDialog.dismissDialog();
                }
                if (event.isConnected()) {
                    if (!event.isWifi()) {
                        networkDialog.show();
                        return;
                    }
                } else if (!event.isWifi()) {
                    noNetworkDialog.show();
                    return;
                }
                startRecording();
            }
        };
    }

    /**
     * Each call rebuilds params and both dialogs. The new settings are used at the next prepare,
     * since prepare reads the current params field.
     */
    public void setCameraFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
        initParamsAndDialogs();
    }

    public void setOutputResolution(int outputResolution) {
        this.outputResolution = outputResolution;
        initParamsAndDialogs();
    }

    /**
     * camera-facing is put twice and the later put replaces the first, so the stored value is
     * always cameraFacing. For example, setCameraFacing(0) stores 0.
     */
    private void initParamsAndDialogs() {
        /*
        设置相机参数
         */
        params = new HashMap<>();
        /** 摄像头默认 */
        params.put("camera-facing", 1);
        /** 焦距最大放大倍数*/
        params.put("max-zoom-level", 3);
        /** 渲染分辨率*/
        params.put("output-resolution",
                outputResolution);
        /** 最大视频编码 */
        params.put("max-video-bitrate", 800000);
        /** 曝光补偿值 */
        params.put("exposure-compensation", 20);
        /** 摄像头默认 */
        params.put("camera-facing", cameraFacing);
        /** 预览界面顺时针旋转角度 */
        params.put("display-rotation", 0);
        /*
              弹出网络提示框
         */
        HejuDialog.Builder networkDialogBuilder = new HejuDialog.Builder(context);
        networkDialogBuilder.setTitle("提示");
        networkDialogBuilder.setMessage("当前为非wifi环境\n是否继续直播?");
        networkDialogBuilder.setConfigText("播放");
        networkDialogBuilder.setCancelText("取消");
        // Here onDialogShow dismisses the dialog and starts recording. onDialogDismiss dismisses
        // it and finishes the activity, which requires context to be a BaseActivity or the cast
        // throws.
        networkDialogBuilder.setCallback(new HejuDialogCallback() {
            @Override
            public void onDialogShow(HejuDialog popupWindow) {
                popupWindow.dismissDialog();
                startRecording();
            }

            @Override
            public void onDialogDismiss(HejuDialog popupWindow) {
                popupWindow.dismissDialog();
                ((BaseActivity) context).finish();
            }
        });
        networkDialogBuilder.setCancelable(false);
        networkDialog = networkDialogBuilder.build();
        HejuDialog.Builder noNetworkDialogBuilder = new HejuDialog.Builder(context);
        noNetworkDialogBuilder.setTitle("提示");
        noNetworkDialogBuilder.setMessage("当前无网络连接\n请开启wifi");
        noNetworkDialogBuilder.setConfigText("设置");
        noNetworkDialogBuilder.setCancelText("取消");
        // Here onDialogShow opens the system wireless settings, and onDialogDismiss finishes the
        // activity through the same BaseActivity cast.
        noNetworkDialogBuilder.setCallback(new HejuDialogCallback() {
            @Override
            public void onDialogShow(HejuDialog popupWindow) {
                popupWindow.dismissDialog();
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                context.startActivity(intent);
            }

            @Override
            public void onDialogDismiss(HejuDialog popupWindow) {
                popupWindow.dismissDialog();
                ((BaseActivity) context).finish();
            }
        });
        noNetworkDialogBuilder.setCancelable(false);
        noNetworkDialog = noNetworkDialogBuilder.build();
    }

    /**
     * Every listener checks for null first, so a missing callback only drops notifications.
     */
    public void setCallback(AlivcLiveCallback callback) {
        this.callback = callback;
    }

    /**
     * Read when the recorder session attaches, so it must be set before then for streaming to
     * start.
     */
    public void setStreamUrl(String url) {
        this.streamUrl = url;
    }

    /**
     * Must run before checkNetwork, startRecording, stopRecording, switchCamera or release,
     * because they all use recorder without a null check.
     */
    public void bindSurface(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.surfaceView.getHolder().addCallback(surfaceCallback);
        recorder = AlivcMediaRecorderFactory.createMediaRecorder();
        recorder.init(context);
        statistics.setReportListener(reportListener);
        recordReporter = recorder.getRecordReporter();
        // Statistics start here and are stopped in release.
        statistics.start();
        // Listeners are attached only after init, and from then on the recorder reports status,
        // network and errors to this helper.
        recorder.setOnRecordStatusListener(recordStatusListener);
        recorder.setOnNetworkStatusListener(networkStatusListener);
        recorder.setOnRecordErrorListener(errorListener);
    }

    /**
     * If wifi is connected, recording starts at once. If only mobile is connected, the mobile-data
     * prompt appears, and if neither is connected, the no-network prompt appears. A prompt that is
     * already showing is not shown again.
     */
    public void checkNetwork() {
        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        Logger.debug("Panda", "wifiNetInfo:" + wifiNetInfo.isConnected());
        Logger.debug("Panda", "mobNetInfo:" + mobNetInfo.isConnected());

        if (wifiNetInfo.isConnected()) {
            startRecording();
        } else {
            if (mobNetInfo.isConnected()) {
                if (!networkDialog.getDialog().isShowing()) {
                    networkDialog.show();
                }
            } else {
                if (!noNetworkDialog.getDialog().isShowing()) {
                    noNetworkDialog.show();
                }
            }
        }
    }

    /**
     * Only prepares the recorder, and the push itself starts in onSessionAttach. Nothing happens
     * without a surface or while isRecording is set.
     */
    final void startRecording() {
        if (surface != null && !isRecording) {
            recorder.prepare(params, surface);
            Log.d("AlivcMediaRecorder", " onResume==== "
                    + "isRecording =" + isRecording + "=====");
            isRecording = true;
        }
    }

    /**
     * Clearing the flag lets the next startRecording prepare the recorder again.
     */
    public void stopRecording() {
        recorder.stopRecord();
        isRecording = false;
        recorder.reset();
    }

    /**
     * Requires bindSurface to have run, because recorder and surfaceView are used without null
     * checks. Listeners are cleared from the recorder before recorder.release, and the surface
     * callback is removed so later surface events do not reach the released recorder.
     */
    public void release() {
        if (params != null) {
            params.clear();
            params = null;
        }
        if (networkDialog != null) {
            networkDialog.destroyDialog();
            networkDialog = null;
        }
        if (noNetworkDialog != null) {
            noNetworkDialog.destroyDialog();
            noNetworkDialog = null;
        }
        // After unsubscribing, onEvent no longer touches the destroyed dialogs.
        eventSubscriber.unsubscribe();
        this.callback = null;
        reportListener = null;
        recordStatusListener = null;
        networkStatusListener = null;
        errorListener = null;
        recorder.setOnRecordStatusListener(null);
        recorder.setOnNetworkStatusListener(null);
        recorder.setOnRecordErrorListener(null);
        statistics.setReportListener(null);
        statistics.stop();
        recorder.release();
        surfaceView.getHolder().removeCallback(surfaceCallback);
        surface = null;
        recordReporter = null;
        recorder = null;
        surfaceView = null;
        this.context = null;
    }

    /**
     * 切换前后摄像头
     */
    public void switchCamera() {
        // Acts on the recorder directly and leaves the camera-facing value in params unchanged.
        recorder.switchCamera();
    }

    static {
        // These libraries load once, when the class is initialized and before any constructor
        // runs. A missing library throws UnsatisfiedLinkError.
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("qupai-media-thirdparty");
        System.loadLibrary("qupai-media-jni");
    }
    /**
     * Each method is called from a recorder listener or from onSessionAttach. onRecordFailed
     * receives error code -1313558101, and onStreamError receives every other error code.
     */
    public interface AlivcLiveCallback {
        void onRecordFailed();
        void onStreamError(int errorCode);
        void onNetworkBusy();
        void onNetworkFree();
        void onConnectionGood();
        void onConnectionWeak();
        void onConnectionLost();
        void onStreamStarted();
    }
}
