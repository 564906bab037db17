package com.alivc.player;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceView;

/**
 * Stand-in for the alivc player SDK's video player (a device decoder and renderer, not rebuilt):
 * it decodes and shows nothing. prepareAndPlay reports through the registered listeners as a
 * player does once a stream opens: prepared, then info 3 (first frame rendered); an empty url
 * is reported as an error instead. play, pause and stop only change isPlaying.
 */
public class AliVcMediaPlayer implements MediaPlayer {
    /** The info code for the first rendered frame, as android.media.MediaPlayer names it. */
    private static final int INFO_RENDERING_START = 3;

    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerInfoListener infoListener;
    private boolean playing;

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
    }

    public void setMaxBufferDuration(int milliseconds) {
    }

    public void setMediaType(MediaType type) {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
    }

    public void setDefaultDecoder(int decoder) {
    }

    public void setPreparedListener(MediaPlayerPreparedListener listener) {
        preparedListener = listener;
    }

    public void setErrorListener(MediaPlayerErrorListener listener) {
        errorListener = listener;
    }

    public void setInfoListener(MediaPlayerInfoListener listener) {
        infoListener = listener;
    }

    /** A live stream here never ends on its own, so this listener is never called. */
    public void setCompletedListener(MediaPlayerCompletedListener listener) {
    }

    /** Nothing is decoded, so no video size is ever reported. */
    public void setVideoSizeChangeListener(MediaPlayerVideoSizeChangeListener listener) {
    }

    public void prepareAndPlay(String url) {
        // Any other url counts as opened at once, where the SDK would connect and report an error
        // for a stream it cannot reach.
        if (url == null || url.isEmpty()) {
            playing = false;
            if (errorListener != null) {
                errorListener.onError(1, 0);
            }
            return;
        }
        playing = true;
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
        if (infoListener != null) {
            infoListener.onInfo(INFO_RENDERING_START, 0);
        }
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public void reset() {
        playing = false;
    }

    public void destroy() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setVideoSurface(Surface surface) {
    }

    public void releaseVideoSurface() {
    }

    public void setSurfaceChanged() {
    }
}
