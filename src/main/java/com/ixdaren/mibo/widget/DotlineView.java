/*
 * Draws two rows of dotCount filled circles, one along the top edge and one along the bottom,
 * spread evenly across the measured width. The constructor builds the paint, the radius from the
 * dot_size dimension and the draw filter once, and onDraw recomputes the spacing from the current
 * width on every pass.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.util.Logger;

public class DotlineView extends View{

    private Paint dotPaint;

    private float dotRadius = 0;

    private float dotLineWidth = 0;

    private float dotCount = 24;

    private PaintFlagsDrawFilter drawFilter;

    public DotlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        this.dotPaint = new Paint();
        this.dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_F8FF87));
        this.dotPaint.setShadowLayer(2, -1, 1, ContextCompat.getColor(getContext(), R.color.cl_06D3AB));
        this.dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.dotPaint.setAntiAlias(true);
        this.dotPaint.setFilterBitmap(true);
        // Shadow layers on shapes such as circles are only rendered in software, so the view uses
        // a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, this.dotPaint);
        this.dotRadius = this.getContext().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.dot_size);
        this.drawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.dotLineWidth = getMeasuredWidth();
        Logger.logWithTag("DotlineView", "dotLineWidth:" + this.dotLineWidth);
        canvas.setDrawFilter(this.drawFilter);
        // The width is split into dotCount equal cells and each dot sits in the middle of its
        // cell. A 480-pixel width gives cells of 20, so x runs 10, 30, 50 and so on. dotSpace / 2
        // is integer division, so an odd cell width rounds the centre down.
        int dotSpace = (int) Math.floor(dotLineWidth / dotCount);
        for (int i = 0; i < dotCount; i++) {
            float x1 = i * dotSpace + dotSpace - dotSpace / 2;
            // Centres are inset by dotRadius so each circle touches the top or bottom edge.
            canvas.drawCircle(x1, dotRadius, dotRadius, this.dotPaint);
            canvas.drawCircle(x1, getMeasuredHeight() - dotRadius, dotRadius, this.dotPaint);
        }
    }
}
