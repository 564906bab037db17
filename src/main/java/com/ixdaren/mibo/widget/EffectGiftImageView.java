/*
 * Plays a gift's effect GIF over other content and caches each file in giftsDir under the MD5 of
 * its URL. show picks the loop count from the gift type and price. It then plays a cached file at
 * once, or downloads the file on an I/O thread and loads it on the main thread. show, the download
 * and the loop listener share the drawable, the cache fields and a single-use listener. That
 * listener gets onAnimationStart when playback begins and is cleared right after its one
 * onAnimationEnd. clearGift cancels delivery of a pending download and recycles the current
 * drawable.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.dazzlegift.common.IGiftAnimationListener;
import com.ixdaren.mibo.retrofit.OKHttpFactory;
import com.ixdaren.mibo.util.GlobalConst;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.MD5;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 特效礼物
 *
 */

public class EffectGiftImageView extends GifImageView {

    public EffectGiftImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EffectGiftImageView(Context context) {
        super(context);
    }

    /**
     * MD5 of the effect URL, which is also the file's name inside giftsDir.
     */
    String cacheKey;
    IGiftAnimationListener animationListener;
    /**
     * Read by both load paths when setting the loop count, and by loopListener to decide which
     * completion ends playback.
     */
    boolean playTwice = false;
    File cacheFile;
    private Subscriber<String> downloadSubscriber;
    private Observable<String> downloadObservable;
    GifDrawable gifDrawable;

    public void show(MessageBean messageBean) {
        try {
            // Clears the previous image before the new one is decoded or downloaded.
            setImageDrawable(null);
            setVisibility(VISIBLE);
            Logger.log("进入");

            // Only type "1" gifts priced 100 or more loop twice; a price parseInt cannot read
            // plays once.
            if (TextUtils.equals("1", messageBean.getExtra().getGift_type())) {
                try {
                    if (Integer.parseInt(messageBean.getExtra().getGift_price()) >= 100) {
                        playTwice = true;
                    } else {
                        playTwice = false;
                    }
                } catch (NumberFormatException e) {
                    playTwice = false;
                }
            } else {
                playTwice = false;
            }
            Logger.log("showGiftUrl:" + messageBean.getExtra().getGift_effect_url());
            cacheKey = MD5.encode(messageBean.getExtra().getGift_effect_url());
            cacheFile = new File(GlobalConst.giftsDir + File.separator + cacheKey);
            Logger.log("文件状态:" + cacheFile.exists());
            if (cacheFile.exists()) {
                // Decoding can throw IOException, and the outer catch turns that into
                // onAnimationEnd so the caller still gets its end callback.
                gifDrawable = new GifDrawable(cacheFile);
                gifDrawable.addAnimationListener(loopListener);
                if (playTwice) {
                    gifDrawable.setLoopCount(2);
                } else {
                    gifDrawable.setLoopCount(1);
                }
                setImageDrawable(gifDrawable);
                if (animationListener != null) {
                    animationListener.onAnimationStart(this);
                }
            } else {
                // Playback then starts from the download subscriber's loadGift.
                download(messageBean.getExtra().getGift_effect_url());
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (animationListener != null) {
                animationListener.onAnimationEnd(this);
                animationListener = null;
            }
        }
    }

    public void setAnimationListener(IGiftAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * Both load paths attach this one instance, and clearGift removes it, so the added and removed
     * listener are the same object.
     */
    AnimationListener loopListener = new AnimationListener() {
        @Override
        public void onAnimationCompleted(int loopNumber) {
            Logger.log("loopNumber:" + loopNumber);
            // A single-loop gift ends on its first completion, while a twice-looping one waits for
            // the completion that reports loopNumber 1. Ending recycles the drawable, clears the
            // image and fires onAnimationEnd once.
            if (!playTwice || loopNumber == 1) {
                gifDrawable.removeAnimationListener(this);
                gifDrawable.recycle();
                gifDrawable = null;
                setImageDrawable(null);
                if (animationListener != null) {
                    animationListener.onAnimationEnd(EffectGiftImageView.this);
                    animationListener = null;
                }
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means touches are never consumed here, so views beneath the effect still
        // receive them.
        return false;
    }

    private void download(final String url) {
        Logger.log("开始下载特效礼物");
        // subscribeOn runs this body on Schedulers.io. observeOn delivers onNext and onError on
        // the Android main thread, where the view can be changed.
        this.downloadObservable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                FileOutputStream out = null;
                InputStream is = null;
                // The key and target file are recomputed from the URL, so the download writes to
                // the same name that show looked up.
                cacheKey = MD5.encode(url);
                File cacheDir = new File(GlobalConst.giftsDir);
                // Creates giftsDir on first use.
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                cacheFile = new File(cacheDir, cacheKey);
                try {
                    Response response = OKHttpFactory.getInstance().getClient()
                            .newCall(new Request.Builder()
                                    .url(url)
                                    .build())
                            .execute();
                    // A non-2xx reply closes the body and throws, so the failure reaches onError
                    // instead of writing a file.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    // The file is written under a temporary name and only renamed to the cache
                    // name once complete.
                    File tmpFile = new File(cacheDir, cacheFile.getName() + ".tmp");
                    out = new FileOutputStream(tmpFile);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = is.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                    out.close();
                    // renameTo returns false rather than throwing, so a failed rename is turned
                    // into an IOException that reaches onError.
                    if (!tmpFile.renameTo(cacheFile)) {
                        throw new IOException("rename failed");
                    }
                    // Only the key is emitted; onNext rebuilds the file path from it on the main
                    // thread.
                    subscriber.onNext(cacheKey);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    subscriber.onError(ex);
                } finally {
                    // The streams are closed again here so they are released when a read or write
                    // throws midway. Closing out a second time after success has no effect on a
                    // FileOutputStream.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                subscriber.onCompleted();
            }

        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        this.downloadSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
                Logger.log("下载完成");
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("下载失败");
                // On failure the view hides and the listener is told the animation ended, so
                // whatever waits on it is not left waiting.
                EffectGiftImageView.this.setVisibility(GONE);
                if (animationListener != null) {
                    animationListener.onAnimationEnd(EffectGiftImageView.this);
                    animationListener = null;
                }
            }

            @Override
            public void onNext(String key) {
                loadGift(key);
            }

            // Repeats show's cached-file path: decode, attach loopListener, set one or two loops,
            // display, then fire onAnimationStart.
            public void loadGift(String key) {
                try {
                    cacheFile = new File(GlobalConst.giftsDir + File.separator + key);
                    Logger.log("文件状态:" + cacheFile.exists());
                    if (cacheFile.exists()) {
                        gifDrawable = new GifDrawable(cacheFile);
                        gifDrawable.addAnimationListener(loopListener);
                        if (playTwice) {
                            gifDrawable.setLoopCount(2);
                        } else {
                            gifDrawable.setLoopCount(1);
                        }
                        setImageDrawable(gifDrawable);
                        if (animationListener != null) {
                            animationListener.onAnimationStart(EffectGiftImageView.this);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    EffectGiftImageView.this.setVisibility(GONE);
                    if (animationListener != null) {
                        animationListener.onAnimationEnd(EffectGiftImageView.this);
                        animationListener = null;
                    }
                }
            }
        };

        this.downloadObservable.subscribe(this.downloadSubscriber);
    }


    public void clearGift(){
        try{
            // Clearing the listener first means no later path, including a download still in
            // flight, can report to it.
            this.animationListener = null;
            // Unsubscribing stops onNext or onError from reaching this view after it is cleared.
            if(this.downloadSubscriber != null && !this.downloadSubscriber.isUnsubscribed()){
                downloadSubscriber.unsubscribe();
            }
            if(gifDrawable != null){
                if(gifDrawable.isRunning()){
                    gifDrawable.stop();
                }
                // recycle frees the decoded frames, and the field is nulled so later calls see no
                // drawable.
                if(!gifDrawable.isRecycled()){
                    gifDrawable.removeAnimationListener(loopListener);
                    gifDrawable.recycle();
                    gifDrawable = null;
                }
            }
            setImageDrawable(null);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
