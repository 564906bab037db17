package com.ixdaren.mibo.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AnimatorHelper {

    /**
     * Moves the view across from one x to another at a steady speed: a danmaku crossing the
     * screen takes about 8 seconds.
     */
    public static ObjectAnimator createTranslationAnimator(Context context, View view, float from, float to) {
        // Duration = 8000 ms × distance / (2 × screen width). On a 1080 px screen, 1080 → −1080
        // takes 8000 ms and half that distance takes 4000 ms. A width of 0 divides by 1 instead.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", from, to);
        float screen = DisplayUtil.getScreenWidth(context);
        animator.setDuration((long) (8000 * Math.abs(to - from) / (screen > 0 ? screen * 2 : 1)));
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}
