/*
 * Builds, for each frame, a rotation interpolated between two angles about a fixed pivot and then
 * a constant shift. All values are fixed in the constructor.
 */
package com.ixdaren.mibo.dazzlegift.common;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view from fromDegrees to toDegrees around (pivotX, pivotY), shifted by (offsetX, offsetY);
 * all in pixels of the view.
 */
public class WheelAnimation extends Animation {
    private final float offsetX;
    private final float offsetY;
    private final float pivotX;
    private final float pivotY;
    private final float fromDegrees;
    private final float toDegrees;

    public WheelAnimation(float offsetX, float offsetY, float pivotX, float pivotY, float fromDegrees, float toDegrees) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The angle is linear in interpolatedTime; from 0 to 90 degrees at time 0.5, it is 0 + 90
        // × 0.5 = 45 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        t.getMatrix().setRotate(degrees, pivotX, pivotY);
        // postTranslate applies after the rotation, so the shift moves along screen-aligned axes
        // and does not turn with the view.
        t.getMatrix().postTranslate(offsetX, offsetY);
    }
}
