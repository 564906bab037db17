/*
 * Chip image that flies onto its own place on the table from a given screen point. After inflation
 * it records its on-screen position. Each playBetAnimation swaps in the chip drawable for the bet
 * amount, starts at the offset to the dealer point and translates back to zero over 150 ms, then
 * hides when the animation ends. reset tears down the animation, the drawable and the view's
 * arrays.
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
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ixdaren.mibo.R;

public class AnimBetonView extends ImageView {

    /**
     * 坐标
     */
    int[] screenLocation = new int[2];

    public AnimBetonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.mipmap.ic_bet_min_1k);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();//获取初始坐标
        // Posted so the position is read after layout has placed the view; until then,
        // screenLocation stays at 0,0.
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

    public void playBetAnimation(int coin, int[] dealerLocation) {

        // Listeners are removed before cancel because cancel still triggers onAnimationEnd, which
        // would hide the view just as it is reused.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
        //每次动画初始化
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(150);

        //属性动画
        deltaX = dealerLocation[0] - screenLocation[0];
        deltaY = dealerLocation[1] - screenLocation[1];
        //动画
        translationXAnimator = ObjectAnimator.ofFloat(AnimBetonView.this, "translationX", deltaX, 0);
        translationYAnimator = ObjectAnimator.ofFloat(AnimBetonView.this, "translationY", deltaY, 0);

        animatorSet.playTogether(translationXAnimator, translationYAnimator);
        animatorSet.addListener(animationEndListener);
        setVisibility(VISIBLE);
        setImageResource(getChipImageRes(coin));
        animatorSet.start();
    }

    /**
     * Hides the chip once it lands and detaches this listener from the current set.
     */
    private AnimatorListenerAdapter animationEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            setVisibility(INVISIBLE);
            animatorSet.removeListener(this);
        }
    };

    private Handler handler = new Handler(Looper.getMainLooper());
    //根据下注的金额显示不同的筹码
    private int[] chipImageIds = {
            R.mipmap.ic_bet_min_1k,
            R.mipmap.ic_bet_min_2k,
            R.mipmap.ic_bet_min_5k,
            R.mipmap.ic_bet_min_10k,
            R.mipmap.ic_bet_min_20k,
            R.mipmap.ic_bet_min_50k,
            R.mipmap.ic_bet_min_500,
            R.mipmap.ic_bet_min_10w
    };

    private int getChipImageRes(int coin) {
        int imageRes;
        // Amounts not listed fall back to the 1000 chip. 500 maps to the seventh entry because the
        // array is not ordered by value.
        switch (coin) {
            case 1000:
                imageRes = chipImageIds[0];
                break;
            case 2000:
                imageRes = chipImageIds[1];
                break;
            case 5000:
                imageRes = chipImageIds[2];
                break;
            case 10000:
                imageRes = chipImageIds[3];
                break;
            case 20000:
                imageRes = chipImageIds[4];
                break;
            case 50000:
                imageRes = chipImageIds[5];
                break;
            case 500:
                imageRes = chipImageIds[6];
                break;
            case 100000:
                imageRes = chipImageIds[7];
                break;
            default:
                imageRes = chipImageIds[0];
                break;
        }
        return imageRes;
    }

    /**
     * Not consuming touches lets them pass on to the views beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * 重置方法
     */
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null) {
            if (animatorSet.isRunning()) animatorSet.cancel();
            animatorSet.removeAllListeners();
            animatorSet = null;
        }
        setImageDrawable(null);
        // screenLocation and chipImageIds are nulled here, so playBetAnimation must not be called
        // after reset.
        chipImageIds = null;
        screenLocation = null;
    }
}
