/*
 * Shows the card in a hand slot and turns it over with a two-stage horizontal scale: the view
 * shrinks to zero width, swaps in the face image for the stored card bean at that midpoint, then
 * grows back and reports onPokerFlip. setCardBean must come before startAnimation, or no face is
 * set. sendPoker posts a runnable to the main thread; it resets the slot and makes a separate
 * AnimPokerImageView fly to this view's screen position, after which this view becomes visible and
 * onPokerClose is reported. release clears pending posts, animators and callbacks.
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

import com.ixdaren.mibo.bean.Pool1CardBean;
import com.ixdaren.mibo.listener.PokerViewCallback;
import com.ixdaren.mibo.listener.SendPokerCallback;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PokerUtils;

/**
 * 放在牌桌上，手牌位置的view,用于显示手牌
 */
public class PokerView extends AbsPokerView {


    Pool1CardBean cardBean = null;

    private AnimatorSet animatorSet;

    private boolean flipStopped;

    private Handler handler = new Handler(Looper.getMainLooper());

    private MyRunnable runnable;

    public PokerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimators();
    }


    private void initAnimators() {
        animatorSet = new AnimatorSet();
        // The duration applies to each of the two child animators, so a full flip takes about 400
        // ms.
        animatorSet.setDuration(200);
        Animator animator1 = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.0f);
        Animator animator2 = ObjectAnimator.ofFloat(this, "scaleX", 0.0f, 1.0f);
        animatorSet.playSequentially(animator1, animator2);
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The face is swapped while the view is at zero width, so the change itself is not
                // visible.
                if (cardBean == null) {
                    Logger.log("请先加入要显示的牌值信息");
                } else {
                    setImageResource(PokerUtils.getInstance().getCardResId(cardBean));
                }
            }
        });
        animator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // end() still fires this listener, so flipStopped is what keeps a flip cut short
                // by reset from being reported.
                if (callback != null && !flipStopped)
                    callback.onPokerFlip();

            }
        });
        runnable = new MyRunnable();
        //如果是图片由牌背换成牌面，需要先将图片换回牌背
        reset();

    }

    public void setCardBean(Pool1CardBean cardBean) {
        this.cardBean = cardBean;
    }

    /***
     * 开始播放动画
     */
    public void startAnimation() {
        flipStopped = false;
        animatorSet.start();
    }


    /**
     * 重置，并停止正在播放的翻牌动画
     */
    @Override
    public void reset() {
        if (animatorSet != null && animatorSet.isRunning()) {
            // end() jumps to the final state and fires the end listeners; onPokerFlip is skipped
            // and the back image is restored afterwards.
            flipStopped = true;
            animatorSet.end();
            animatorSet.cancel();
        }
        super.reset();
    }

    private int[] getLocation() {
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        return location;
    }

    public void sendPoker(AnimPokerImageView imageView) {
        runnable.setImageView(imageView);

        // The single runnable instance is reused, so if sendPoker is called twice before it runs,
        // both runs use the most recently set image view.
        handler.post(runnable);
    }

    public void release() {
        // A null token removes every pending runnable and message on this handler, including a
        // queued send.
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null) {
            if (animatorSet.isRunning())
                animatorSet.cancel();
            animatorSet.removeAllListeners();
            animatorSet = null;
        }

        setCallback((PokerViewCallback) null);
        setImageDrawable(null);
        callback = null;
        animatorSet = null;
    }

    class MyRunnable implements Runnable {
        private AnimPokerImageView imageView;

        private MyRunnable() {
        }

        public void setImageView(AnimPokerImageView imageView) {
            this.imageView = imageView;
        }


        @Override
        public void run() {
            // Calling the superclass reset directly skips the override, so a flip in progress is
            // not ended here and its listeners do not fire.
            PokerView.super.reset();
            imageView.setSendPokerCallback(new SendPokerCallback() {
                @Override
                public void onPokerSent() {
                    setVisibility(VISIBLE);
                    if (callback != null)
                        callback.onPokerClose();
                }
            });
            // The screen position is read when the runnable runs, so the flying card targets this
            // slot's position at that moment.
            imageView.playSendAnimation(getLocation());
        }
    }
}
