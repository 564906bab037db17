package com.ixdaren.mibo.Interpolator;

import android.view.animation.Interpolator;

/**
 * 自定义 tan函数 来实现插值器
 */
public class DecelerateAccelerateInterpolator implements Interpolator{

    /**
     * @param input Value from 0.0 to 1.0
     */
    @Override
    public float getInterpolation(float input) {
        // Maps 0 to 0, 0.5 to 0.5 and 1 to 1, since tan(±π/4) is ±1; the rate is fast at both ends
        // and slow in the middle.
        return (float) Math.tan(((input * 2.0f - 1.0f) / 4.0f) * Math.PI) / 2.0f + 0.5f;
    }
}
