/*
 * Draws its text through a vertical LinearGradient shader that spans the measured height. Both
 * gradient stops are white, so the text comes out solid white instead of the view's text colour.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class DmTextView extends TextView {

    private LinearGradient linearGradient;
    private int viewHeight = 0;

    public DmTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        viewHeight = getMeasuredHeight();
        linearGradient = new LinearGradient(0, 0, 0, viewHeight, new int[]{Color.WHITE,Color.WHITE},
                null, Shader.TileMode.REPEAT);
        // The shader is set before super.onDraw so that the TextView's own text drawing uses it.
        getPaint().setShader(linearGradient);
        super.onDraw(canvas);
    }
}
