/*
 * Draws a cat image, chosen by the hue flag, and paints a light grey pie over it from the top,
 * going clockwise. The pie covers less of the image as sweep grows; both setters redraw the view.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixdaren.mibo.R;

public class GradientCatView extends ImageView{

    /**
     * Fraction left uncovered: 0 draws a full grey circle and 1 draws none; for example, 0.25
     * gives a 270 degree wedge, so a quarter of the image shows.
     */
    private float sweep = 0f;
    private boolean hue = false;
    private Paint paint = new Paint();
    private RectF _arcBounds;

    public GradientCatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xfff9f9f9);
        setPadding(10, 10, 10, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is chosen again on every draw from hue, so setHue only needs to invalidate.
        if (!hue) setImageResource(R.mipmap.ic_rf_cat_full);
        else setImageResource(R.mipmap.ic_rf_cat_hue);
        super.onDraw(canvas);
        // Bounds come from the measured size on the first draw and are then reused; they cover the
        // whole view, including the 10 px padding.
        if (_arcBounds == null)
            _arcBounds = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        float p = 360f * (1f - sweep);
        canvas.drawArc(_arcBounds, -90f, p, true, paint);
    }

    public void setHue(boolean hue) {
        this.hue = hue;
        invalidate();
    }

    public void setSweep(float sweep) {
        this.sweep = sweep;
        invalidate();
    }

}
