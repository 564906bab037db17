/*
 * Plays the bundled gif_coin_down animation once over other content and tells a single-use
 * listener when it starts and ends. On completion the view hides, recycles the drawable and clears
 * the listener. release does the same cleanup early, without an end callback.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.dazzlegift.common.IGiftAnimationListener;
import com.ixdaren.mibo.util.Logger;

import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class EffectWinGifImageView extends GifImageView{

    public EffectWinGifImageView(Context context) {
        super(context);
    }

    public EffectWinGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    GifDrawable gifDrawable;
    IGiftAnimationListener animationListener;

    public void play(){
        this.setVisibility(VISIBLE);
        this.setImageDrawable(null);
        Logger.log("进入");
        try {
            // Decoding the resource can throw IOException; the view then hides and the listener
            // receives neither start nor end.
            gifDrawable = new GifDrawable(getResources(), R.mipmap.gif_coin_down);
            gifDrawable.addAnimationListener(loopListener);
            gifDrawable.setLoopCount(1);
            setImageDrawable(gifDrawable);
            if (animationListener != null) {
                animationListener.onAnimationStart(this);
            }
        } catch (IOException e) {
            e.printStackTrace();
            this.setVisibility(GONE);
        }
    }

    public void release(){
        // Cleared first, so nothing after release reports to the old listener.
        this.animationListener = null;
        if(gifDrawable != null){
            if(gifDrawable.isRunning()){
                gifDrawable.stop();
            }
            // A drawable that was already recycled is not recycled again, but the field and the
            // image are cleared either way.
            if(!gifDrawable.isRecycled()){
                gifDrawable.removeAnimationListener(loopListener);
                gifDrawable.recycle();
            }
            gifDrawable = null;
            this.setImageDrawable(null);
        }
    }

    public void setAnimationListener(IGiftAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    private AnimationListener loopListener = new AnimationListener() {
        @Override
        public void onAnimationCompleted(int loopNumber) {
            // With a loop count of 1 the first completion ends playback, so every call here tears
            // the animation down.
            EffectWinGifImageView.this.setVisibility(GONE);
            gifDrawable.removeAnimationListener(this);
            gifDrawable.recycle();
            gifDrawable = null;
            setImageDrawable(null);
            if (animationListener != null) {
                animationListener.onAnimationEnd(EffectWinGifImageView.this);
                animationListener = null;
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass to views underneath.
        return false;
    }
}
