/*
 * Shows a signed win or loss amount with a scale pulse and a background chosen by sign. show
 * stores the amount and sign, picks the background, makes the view visible and starts the pulse.
 * onDraw turns the stored amount into text on every draw. Two seconds after the pulse, a
 * main-thread callback sets the view GONE, and release cancels pending work and clears the
 * background.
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
import android.widget.TextView;

import com.ixdaren.mibo.util.PokerUtils;

import java.util.Locale;

/**
 * 带动画效果的胜利金额
 */
public class AnimVictoryTextView extends TextView {

    /**
     * 大于等于一万
     */
    private final String wanFormat = "%1$.1f万";
    /**
     * 小于一万
     */
    private final String plainFormat = "%1$.0f";

    /**
     * 获胜金额,默认0
     */
    private float value = 0f;

    /**
     * 金额是否为正，默认为正
     */
    private boolean positive = true;

    Handler handler;

    /**
     * 获胜缩放动画
     */
    private AnimatorSet animatorSet;

    public AnimVictoryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper());
        initAnimator();
    }

    /**
     * 初始化缩放动画
     */
    private void initAnimator() {
        animatorSet = new AnimatorSet();
        // The keyframes shrink the view to 85%, overshoot to 110% and settle at full size over 800
        // ms.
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
                        // GONE, unlike INVISIBLE, also frees the view's layout space.
                        setVisibility(GONE);
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String format;
        // Below 10,000 the amount is printed as a whole number. From 10,000 up it is divided by
        // 10,000 and shown with one decimal, so 25,000 becomes "2.5万" and 12,345 becomes "1.2万".
        if (value < 10000) {
            format = String.format(Locale.getDefault(), plainFormat, value);
        } else {
            float wan = value / 10000f;
            format = String.format(Locale.getDefault(), wanFormat, wan);
        }
        // The sign comes only from the positive flag and the value itself is not checked, so 500
        // with positive false reads "-500".
        format = positive ? "+" + format : "-" + format;
        setText(format);
        super.onDraw(canvas);
    }

    /**
     * 显示获胜金额
     *
     * @param value    获胜金额
     * @param positive 金额是否为正
     */
    public void show(float value, boolean positive) {
        this.value = value;
        this.positive = positive;
        // Index 0 of the shared background array is used for gains and index 1 for losses.
        setBackgroundResource(positive ? PokerUtils.victoryBackgrounds[0] : PokerUtils.victoryBackgrounds[1]);
        setVisibility(VISIBLE);
        invalidate();
        animatorSet.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets every touch pass through to the views behind.
        return false;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null) {
            if (animatorSet.isRunning()) {
                animatorSet.cancel();
            }
            animatorSet.removeAllListeners();
            animatorSet = null;
        }
        // After release both the handler and the animator set are null, so show cannot be called
        // again.
        handler = null;
        setBackground(null);
    }
}
