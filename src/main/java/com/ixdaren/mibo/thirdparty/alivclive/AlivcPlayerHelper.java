/*
 * Wraps a live-stream media player that draws into a SurfaceView placed inside a caller-supplied
 * FrameLayout, and forwards its events to one AlivcPlayerCallback. The player is not built by
 * attachSurface: it is created lazily in surfaceCallback.surfaceCreated through preparePlayer,
 * which starts playback of the url set beforehand. checkNetwork picks between playing and showing
 * one of two prebuilt dialogs, whose handlers either resume playback, open wireless settings or
 * finish the host activity. release tears down dialogs, player and surface callback together.
 */
package com.ixdaren.mibo.thirdparty.alivclive;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.dialog.HejuDialog;
import com.ixdaren.mibo.listener.HejuDialogCallback;
import com.ixdaren.mibo.util.Logger;

public class AlivcPlayerHelper {

    private final String tag = "AlivcPlayerHelper";

    /**
     * Null until the first surfaceCreated, and set back to null by attachSurface and release, so
     * every public method checks it before use.
     */
    AliVcMediaPlayer player;
    SurfaceView surfaceView;
    Context context;
    /**
     * Read only by preparePlayer, so setUrl must come before the surface is created; changing it
     * later has no effect on a player that is already running.
     */
    private String url;

    /**
     * Assigned by attachSurface; release calls removeCallback on it.
     */
    private SurfaceHolder surfaceHolder = null;
    private FrameLayout.LayoutParams layoutParams;
    private AlivcPlayerCallback callback = null;
    private VideoPreparedListener preparedListener;
    private VideoErrorListener errorListener;
    private VideoInfolistener infoListener;
    private VideoCompletelistener completedListener;
    private VideoSizeChangelistener sizeChangeListener;
    private HejuDialog wifiDialog;
    private HejuDialog networkDialog;

    /**
     * Receives the prepared, completed, error and info events from the listeners below; video size
     * changes are only logged and never reach it.
     */
    public interface AlivcPlayerCallback {
        public void onPrepared();

        public void onCompleted();

        public void onError(int what, int extra);

        public void onInfo(int what, int extra);
    }

    public AlivcPlayerHelper(Context context) {
        this.context = context;
        // The dialogs are built once here and reused by every checkNetwork call until release
        // destroys them.
        initDialogs();
    }

    public void initDialogs() {
        HejuDialog.Builder builder = new HejuDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("当前为非wifi环境\n是否继续播放?");
        builder.setConfigText("播放");
        builder.setCancelText("取消");
        // In both dialogs onDialogShow is the handler that continues (here it resumes playback)
        // and onDialogDismiss finishes the host activity, which requires context to be a
        // BaseActivity.
        builder.setCallback(new HejuDialogCallback() {
            @Override
            public void onDialogShow(HejuDialog dialog) {
                dialog.dismissDialog();
                play();
            }

            @Override
            public void onDialogDismiss(HejuDialog dialog) {
                dialog.dismissDialog();
                ((BaseActivity) context).finish();
            }
        });
        // Not cancelable, so the two handlers above are the only ways the dialog closes.
        builder.setCancelable(false);
        wifiDialog = builder.build();

        HejuDialog.Builder builder2 = new HejuDialog.Builder(context);
        builder2.setTitle("提示");
        builder2.setMessage("当前无网络连接\n请开启wifi");
        builder2.setConfigText("设置");
        builder2.setCancelText("取消");
        builder2.setCallback(new HejuDialogCallback() {
            @Override
            public void onDialogShow(HejuDialog dialog) {
                dialog.dismissDialog();
                Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                context.startActivity(intent);
            }

            @Override
            public void onDialogDismiss(HejuDialog dialog) {
                dialog.dismissDialog();
                ((BaseActivity) context).finish();
            }
        });
        builder2.setCancelable(false);
        networkDialog = builder2.build();
    }

    /**
     * @param view 使用播放视频的界面
     **/
    public void attachSurface(FrameLayout view) {
        // Switching to a new container stops and destroys the old player; a fresh one is
        // built when the new surface is created.
        if (player != null) {
            player.stop();
            player.releaseVideoSurface();
            player.destroy();
            surfaceHolder.removeCallback(surfaceCallback);
            player = null;
        }
        surfaceView = new SurfaceView(context);
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        surfaceView.setLayoutParams(layoutParams);
        // Clears the container first so it holds only this one surface.
        view.removeAllViews();
        view.addView(surfaceView);
        surfaceView.setZOrderOnTop(false);
        surfaceHolder = surfaceView.getHolder();
        // Once the view is laid out, surfaceCreated fires and either rebinds an existing player or
        // builds a new one.
        surfaceHolder.addCallback(surfaceCallback);

    }

    public void setCallback(AlivcPlayerCallback callback) {
        this.callback = callback;
    }


    /**
     * Does nothing when no player exists yet or it is already paused.
     */
    public void pause() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            Logger.log("暂停");
            player.pause();
        }
    }

    /**
     * Decision order: Wi-Fi connected plays at once, otherwise a mobile connection shows
     * wifiDialog, otherwise networkDialog. With both Wi-Fi and mobile connected the Wi-Fi branch
     * wins and no dialog appears.
     */
    public void checkNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // getNetworkInfo returns null on devices without that network type.
        boolean wifi = wifiNetInfo != null && wifiNetInfo.isConnected();
        boolean mobile = mobNetInfo != null && mobNetInfo.isConnected();
        Logger.log("Panda", "wifiNetInfo:" + wifi);
        Logger.log("Panda", "mobNetInfo:" + mobile);

        if (wifi) {
            play();
        } else if (mobile) {
            // The isShowing check keeps repeated calls from showing the same dialog twice.
            if (!wifiDialog.getDialog().isShowing()) {
                wifiDialog.show();
            }

        } else {
            if (!networkDialog.getDialog().isShowing()) {
                networkDialog.show();
            }
        }
    }

   /**
    * Only resumes an existing player; before the surface exists player is null and nothing
    * happens, because creation and preparation happen in preparePlayer.
    */
   final void play() {
        if (player == null) {
            return;
        }
        if (player != null && !player.isPlaying()) {
            Logger.log("playVideo");
            player.play();
        }
    }

    /**
     * The callback is cleared first so events arriving during teardown are dropped by the
     * listeners' null checks.
     */
    public void release() {
        callback = null;
        networkDialog.destroyDialog();
        wifiDialog.destroyDialog();
        networkDialog = null;
        wifiDialog = null;


        // The player is stopped, reset, detached from its surface and destroyed before its
        // listeners are detached.
        if (player != null) {
            player.stop();
            player.reset();
            player.releaseVideoSurface();
            player.destroy();
            preparedListener = null;
            errorListener = null;
            infoListener = null;
            completedListener = null;
            sizeChangeListener = null;
            player.setPreparedListener(null);
            player.setErrorListener(null);
            player.setInfoListener(null);
            player.setCompletedListener(null);
            player.setVideoSizeChangeListener(null);
        }
        // Without this, a later surfaceCreated would find player null and build a new player
        // through preparePlayer.
        surfaceHolder.removeCallback(surfaceCallback);
        player = null;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_HARDWARE);
            surfaceHolder.setKeepScreenOn(true);
            Log.d(tag, "AlivcPlayer onSurfaceCreated.");
            // A player that survived surfaceDestroyed gets the new surface attached again instead
            // of being recreated.
            if (player != null) {
                player.setVideoSurface(surfaceView.getHolder().getSurface());
            } else {
                preparePlayer();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            if (player != null) {
                // The new format, width and height arguments are ignored; the player is only told
                // that the surface changed.
                player.setSurfaceChanged();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (player != null) {
                // Only the surface is released; the player is kept so the next surfaceCreated can
                // reattach it.
                player.releaseVideoSurface();
            }
        }
    };

    /**
     * Creates and configures the player once, then calls prepareAndPlay on every call with the
     * current url.
     */
    final void preparePlayer() {
        if (player == null) {
            player = new AliVcMediaPlayer(context, surfaceView);
            player.setMaxBufferDuration(4000);
            player.setMediaType(MediaPlayer.MediaType.Live);
            preparedListener = new VideoPreparedListener();
            errorListener = new VideoErrorListener();
            infoListener = new VideoInfolistener();
            completedListener = new VideoCompletelistener();
            sizeChangeListener = new VideoSizeChangelistener();
            player.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            player.setPreparedListener(preparedListener);
            player.setErrorListener(errorListener);
            player.setInfoListener(infoListener);
            player.setCompletedListener(completedListener);
            player.setVideoSizeChangeListener(sizeChangeListener);
            player.setDefaultDecoder(1);
        }
        // Starts playback without waiting for play(); onPrepared reaches the callback later
        // through VideoPreparedListener.
        player.prepareAndPlay(url);

    }

    /**
     * Stops playback but keeps the player instance.
     */
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * Each listener below logs the event and forwards it only while a callback is set, since
     * release nulls it.
     */
    private class VideoPreparedListener implements MediaPlayer.MediaPlayerPreparedListener {

        @Override
        public void onPrepared() {
            Logger.log("AlivcPlayerHelper", "onPrepared");
            if (callback != null) {
                callback.onPrepared();
            }
        }

    }

    private class VideoErrorListener implements MediaPlayer.MediaPlayerErrorListener {

        @Override
        public void onError(int what, int extra) {
            Logger.log("AlivcPlayerHelper", "onError:what:" + what + " extra:" + extra);
            if (callback != null) {
                callback.onError(what, extra);
            }
        }
    }

    private class VideoInfolistener implements MediaPlayer.MediaPlayerInfoListener {

        @Override
        public void onInfo(int what, int extra) {
            Logger.log("AlivcPlayerHelper", "onInfo:what:" + what + " extra:" + extra);
            if (callback != null) {
                callback.onInfo(what, extra);
            }
        }
    }

    private class VideoCompletelistener implements MediaPlayer.MediaPlayerCompletedListener {

        @Override
        public void onCompleted() {
            Logger.log("AlivcPlayerHelper", "onCompleted:");
            if (callback != null) {
                callback.onCompleted();
            }
        }
    }

    /**
     * Logs the new dimensions only; no callback method exists for them.
     */
    private class VideoSizeChangelistener implements MediaPlayer.MediaPlayerVideoSizeChangeListener {

        @Override
        public void onVideoSizeChange(int width, int height) {
            Logger.log("panda", "width:" + width + " height:" + height);
        }
    }


}
