/*
 * Puts a gradient shader on the text paint, running from text colour to white and back over a
 * third of the width, and slides it across with an animator for 1.5 s. startSweep calls stopSweep
 * first, which cancels any running animator and removes the shader.
 */
package com.ixdaren.mibo.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView over which a band of light sweeps from left to right while startSweep runs.
 */
public class SweeLightView extends TextView {
    private ValueAnimator sweep;
    private final Matrix shaderMatrix = new Matrix();

    public SweeLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startSweep() {
        stopSweep();
        // At least 1, so a view not yet laid out still gets a non-empty gradient.
        final int width = Math.max(getWidth(), 1);
        final LinearGradient light = new LinearGradient(-width / 3f, 0, 0, 0,
                new int[]{getCurrentTextColor(), Color.WHITE, getCurrentTextColor()}, null, Shader.TileMode.CLAMP);
        getPaint().setShader(light);
        // Width 300: the band spans -100..0 and moves by 0..400, so it ends at 300..400, just past
        // the right edge.
        sweep = ValueAnimator.ofFloat(0, width * 4 / 3f);
        sweep.setDuration(1500);
        sweep.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shaderMatrix.setTranslate((Float) animation.getAnimatedValue(), 0);
                light.setLocalMatrix(shaderMatrix);
                invalidate();
            }
        });
        sweep.start();
    }

    public void stopSweep() {
        if (sweep != null) {
            sweep.cancel();
            sweep = null;
        }
        getPaint().setShader(null);
        invalidate();
    }
}
