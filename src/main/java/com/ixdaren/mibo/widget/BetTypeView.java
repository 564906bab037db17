/*
 * Animates a queue of bet-status icons that fly out from the timer view and back. Each icon runs a
 * chain: a 200 ms slide-in from the timer's height and from left of the screen, an 800 ms scale
 * pulse, a 200 ms slide-out back the same way, and a 500 ms pause. After the pause the next queued
 * icon starts, or the view hides. The animating flag and pendingIcons keep a new icon from cutting
 * into a running chain. setTimeView must be called before the first showResult.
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
import android.widget.TextView;

import com.ixdaren.mibo.R;

import java.util.LinkedList;

/**
 * 展示下注结果
 */
public class BetTypeView extends ImageView {
    /**
     * 计时器控件
     */
    TextView timeView;

    /**
     * 消息发射器
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 待显示的下注图标，缩放动画进行中时排队显示
     */
    LinkedList<Integer> pendingIcons = new LinkedList<>();

    /**
     * 图标动画链（滑入、缩放、滑出及其后的停顿）是否进行中
     */
    private boolean animating;

    /**
     * 计时器的位置
     */
    int[] timeViewLocation = new int[2];

    /**
     * 滑入动画集合
     */
    AnimatorSet enterAnimator;

    /**
     * 滑出动画集合
     */
    AnimatorSet exitAnimator;

    /**
     * 缩放动画
     */
    AnimatorSet scaleAnimator;

    /**
     * 动画移动Y轴
     */
    private float slideY;

    /**
     * 动画移动X轴
     */
    private float slideX;

    /**
     * 滑出动画X轴
     */
    private ObjectAnimator slideOutAnimator;

    /**
     * 滑入动画X轴
     */
    private ObjectAnimator slideInAnimator;

    /**
     * 本控件的位置
     */
    private int[] location = new int[2];

    public BetTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Type 4 has no case in getIconResId, so the view starts with the waiting icon.
        setImageResource(getIconResId(4));
        scaleAnimator = new AnimatorSet();
        scaleAnimator.setDuration(800);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.85f, 1.1f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0.85f, 1.1f, 1f);
        scaleAnimator.playTogether(scaleXAnimator, scaleYAnimator);
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Chaining the pulse into the exit animation lets a single showResult call drive
                // the whole sequence through listeners.
                exitAnimator.start();
            }
        });
    }

    /**
     * 设置计时器，其位置作为滑入滑出动画的起点
     *
     * @param timeView 计时器
     */
    public void setTimeView(TextView timeView) {
        this.timeView = timeView;
    }

    /**
     * 展示下注图标
     *
     * @param type 下注结果：1 下注，2 确认，3 输，5 赢，其他为等待
     */
    public void showResult(final int type) {
        setVisibility(VISIBLE);
        // Posting defers the work to the main loop, after pending layout, so the screen locations
        // read below come from laid-out views. It also moves calls made from other threads onto
        // the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The enter and exit animators are built once, on the first icon, from both views'
                // screen positions at that moment; later moves of either view are not picked up.
                if (enterAnimator == null) {
                    timeView.getLocationOnScreen(timeViewLocation);
                    playEnter();
                    playExit();
                }
                // While an icon's animation chain runs, new icons are queued and shown in order by the
                // exit callback rather than interrupting the one on screen.
                if (animating) {
                    pendingIcons.add(getIconResId(type));
                } else {
                    animating = true;
                    setImageResource(getIconResId(type));
                    enterAnimator.start();
                }
            }
        });
    }

    /**
     * 下注图标滑入式入场动画
     * <p>
     * "Enter Animator"
     */
    final void playEnter() {
        if (enterAnimator == null) {
            enterAnimator = new AnimatorSet();
        }
        // Ending and then cancelling a running set stops it at its final values. Removing
        // listeners before adding one keeps a rebuild from starting the pulse twice.
        if (enterAnimator.isRunning()) {
            enterAnimator.end();
            enterAnimator.cancel();
        }
        enterAnimator.removeAllListeners();
        getLocationOnScreen(location);
        // Translations are relative to the laid-out position, so the start lies 200 px left of the
        // screen edge. For example, with the view at screen x 300, slideX is -500 and the icon
        // begins at screen x -200.
        slideX = -200 - location[0];
        // Aligns the icon's top with the timer's top at the start of the slide.
        slideY = timeViewLocation[1] - location[1];
        slideInAnimator = ObjectAnimator.ofFloat(this, "translationX", slideX, 0);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(this, "translationY", slideY, 0);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0, 1);
        // Position and scale change together, so the icon grows from nothing while it moves into
        // place.
        enterAnimator.playTogether(slideInAnimator, translateY, scaleX, scaleY);
        enterAnimator.setDuration(200);
        enterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The end of the slide-in starts the pulse, and the end of the pulse starts the
                // slide-out.
                scaleAnimator.start();
            }
        });
    }

    /**
     * 下注图标滑出式出场动画
     * <p>
     * "Exit animator"
     */
    final void playExit() {
        if (exitAnimator == null) {
            exitAnimator = new AnimatorSet();
        }
        if (exitAnimator.isRunning()) {
            exitAnimator.end();
            exitAnimator.cancel();
        }
        exitAnimator.removeAllListeners();
        getLocationOnScreen(location);
        slideX = -200 - location[0];
        slideY = timeViewLocation[1] - location[1];
        // Reverses the enter path, moving from the resting place back to the same off-screen point
        // by the timer while shrinking to nothing.
        slideOutAnimator = ObjectAnimator.ofFloat(this, "translationX", 0, slideX);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(this, "translationY", 0, slideY);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1, 0);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1, 0);
        exitAnimator.playTogether(slideOutAnimator, translateY, scaleX, scaleY);
        exitAnimator.setDuration(200);
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The 500 ms pause separates icons. A queued icon is then shown with the already
                // built enter animation; otherwise the chain ends and the flag is cleared, so the
                // next showResult starts at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pendingIcons != null) {
                            if (pendingIcons.size() > 0) {
                                setImageResource(pendingIcons.remove());
                                enterAnimator.start();
                            }else {
                                animating = false;
                                setVisibility(GONE);
                            }
                        }

                    }
                }, 500);
            }
        });
    }

    /**
     * 获得下注图标id
     *
     * @param resultType 1 下注，2 确认，3 输，5 赢，其他为等待
     * @return 下注图标id
     */
    final int getIconResId(int resultType) {
        // Unknown types, including 4, fall back to the waiting icon.
        int iconResId = R.mipmap.ic_ga_wait;
        switch (resultType) {
            case 1:
                iconResId = R.mipmap.ic_ga_bet;
                break;
            case 2:
                iconResId = R.mipmap.ic_ga_comfig;
                break;
            case 3:
                iconResId = R.mipmap.ic_ga_lose;
                break;
            case 5:
                iconResId = R.mipmap.ic_ga_win;
                break;
            default:
                break;
        }
        return iconResId;
    }

    public void release() {
        // Removing callbacks drops any queued showResult run and the pause before the next icon.
        // After release the animators, queue and timer are null, so the view cannot show icons
        // again.
        handler.removeCallbacksAndMessages(null);
        if (scaleAnimator.isRunning()) {
            scaleAnimator.cancel();
        }
        if (enterAnimator != null) {
            if (enterAnimator.isRunning()) {
                enterAnimator.cancel();
            }
            enterAnimator.removeAllListeners();
            enterAnimator = null;
        }
        if (exitAnimator != null) {
            if (exitAnimator.isRunning()) {
                exitAnimator.cancel();
            }
            exitAnimator.removeAllListeners();
            exitAnimator = null;
        }
        pendingIcons.clear();
        pendingIcons = null;
        scaleAnimator.removeAllListeners();
        setImageDrawable(null);
        scaleAnimator = null;
        timeView = null;
    }
}
