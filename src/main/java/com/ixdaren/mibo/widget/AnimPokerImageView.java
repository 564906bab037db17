/*
 * Face-down card the dealer uses to deal. It records its own screen position after inflation. On
 * playSendAnimation it moves from there to the given target over 200 ms, then hides and tells its
 * SendPokerCallback. Each call rebuilds the animation and cancels one still running; release
 * clears pending posts, the callback and the animation.
 */
package com.ixdaren.mibo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.listener.SendPokerCallback;
import com.ixdaren.mibo.util.Logger;

/**
 * 荷官发牌view
 */

public class AnimPokerImageView extends ImageView {
    protected final int defaultDuration = 200;
    SendPokerCallback sendCallback;

    public AnimPokerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.mipmap.ic_pkbg);
        // Starts hidden; it becomes visible only for the duration of a deal.
        hide();
        screenLocation = new int[2];
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();//获取初始坐标 核心还是每次发牌都计算好动画路径
        handler.post(new Runnable() {
            @Override
            public void run() {
                getLocationOnScreen(screenLocation);
            }
        });
    }

    AnimatorSet animatorSet;
    private ObjectAnimator translationXAnimator;//X轴平移动画
    private ObjectAnimator translationYAnimator;//Y轴平移动画

    private float deltaX;//X轴偏移
    private float deltaY;//Y轴偏移

    /**
     * 发牌方法
     *
     * @param dealerLocation 涉及移动距离
     */
    public void playSendAnimation(int[] dealerLocation) {

        // Listeners are dropped before cancel so the cancelled deal neither hides the card nor
        // fires onPokerSent.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
            Logger.d("cancel");
        }
        setVisibility(VISIBLE);
        //每次动画初始化
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(defaultDuration);

        //属性动画
        deltaX = dealerLocation[0] - screenLocation[0];
        deltaY = dealerLocation[1] - screenLocation[1];
        //动画
        translationXAnimator = ObjectAnimator.ofFloat(AnimPokerImageView.this, "translationX", 0, deltaX);
        translationYAnimator = ObjectAnimator.ofFloat(AnimPokerImageView.this, "translationY", 0, deltaY);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hiding comes before the callback, so onPokerSent sees the card already
                // invisible.
                animatorSet.removeAllListeners();
                hide();
                if (sendCallback != null) sendCallback.onPokerSent();
            }
        });

        animatorSet.playTogether(translationXAnimator, translationYAnimator);
        animatorSet.start();
    }

    public void setSendPokerCallback(SendPokerCallback callback) {
        this.sendCallback = callback;
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    int[] screenLocation;//坐标

    private Handler handler = new Handler(Looper.getMainLooper());

    public void release() {
        handler.removeCallbacksAndMessages(null);
        // The callback is cleared before cancelling, so the end listener that cancel triggers
        // hides the card without notifying anyone.
        sendCallback = null;
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }
        animatorSet = null;
    }
}
