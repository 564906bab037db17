/*
 * Shows a multiplier such as "x2.0" with a scale pulse. show stores the value and starts the
 * pulse, and onDraw turns the stored value into text on every draw. Two seconds after the pulse
 * ends, a main-thread callback hides the view, and release cancels both the pulse and any pending
 * hide.
 */
package com.ixdaren.mibo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.Locale;

/**
 * 带动画效果的StrokeTextView，显示倍数
 */
public class AnimStrokeTextView extends StrokeTextView {

    /**
     * 翻倍展示动画
     */
    private AnimatorSet animatorSet;

    /**
     * Formats the multiplier with one decimal, so 1.5 becomes "x1.5" and 2 becomes "x2.0"; the
     * decimal mark follows the default locale.
     */
    private final String textFormat = "x%1$.1f";

    /**
     * 翻倍倍数
     */
    private float multiplier = 0f;

    Handler handler;

    public AnimStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper());
        initAnimator();
    }

    /**
     * 初始化缩放动画
     */
    private void initAnimator() {
        animatorSet = new AnimatorSet();
        // The keyframes shrink the view to 85%, overshoot to 110% and settle at full size, spread
        // over the set's 800 ms.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.85f, 1.1f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0.85f, 1.1f, 1f);
        animatorSet.setDuration(800);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //2s延迟后，恢复状态
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // INVISIBLE keeps the view's layout space, so surrounding views do not
                        // move when it hides.
                        setVisibility(INVISIBLE);
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is rebuilt from the stored multiplier on each draw, so show only needs to
        // invalidate.
        setText(String.format(Locale.getDefault(), textFormat, multiplier));
        super.onDraw(canvas);
    }

    /**
     * 展示翻倍倍数
     *
     * @param multiplier 倍数
     */
    public void show(float multiplier) {
        this.multiplier = multiplier;
        setVisibility(VISIBLE);
        invalidate();
        animatorSet.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every touch unconsumed, so it passes on to the views behind.
        return false;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Drops the pending hide so it cannot fire after release; show must not be called
        // afterwards because the animator set is cleared.
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null) {
            if (animatorSet.isRunning()) {
                animatorSet.cancel();
            }
            animatorSet.removeAllListeners();
            animatorSet = null;
        }
    }
}
