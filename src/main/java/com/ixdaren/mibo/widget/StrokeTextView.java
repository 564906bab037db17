/*
 * A TextView that draws an outline behind its text by keeping a second, unattached TextView whose
 * paint strokes the glyphs. Text, layout params, measuring and layout are copied to that view, and
 * onDraw paints it first so the normal text lands on top.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdaren.mibo.R;

/**
 * 带边框的文字控件
 */

public class StrokeTextView extends TextView {
    private TextView strokeView = null;

    /**
     * A color resource id, not a color value; it is resolved with getResources().getColor wherever
     * it is applied, so setColor expects an id as well.
     */
    private int strokeColor = R.color.white;

    public StrokeTextView(Context context) {
        super(context);
        strokeView = new TextView(context);
        initStroke();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeView = new TextView(context, attrs);
        initStroke();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeView = new TextView(context, attrs, defStyleAttr);
        initStroke();
    }

    public void initStroke() {
        TextPaint paint = strokeView.getPaint();
        paint.setStrokeWidth(2); // 描边宽度
        paint.setStyle(Paint.Style.STROKE); // 描边种类
        strokeView.setTextColor(getResources().getColor(strokeColor));
        // Gravity is copied only here, so later setGravity calls on this view do not reach the
        // outline.
        strokeView.setGravity(getGravity());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置描边TextView的字
        CharSequence tx1 = strokeView.getText();
        // The outline text is synced during measure, so a change made through setText reaches the
        // outline on the next measure pass, and postInvalidate then redraws it.
        if (tx1 == null || !tx1.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }

    /**
     * 设置描边的颜色
     */
    public void setColor(int color) {
        strokeColor = color;
        strokeView.setTextColor(getResources().getColor(strokeColor));
    }
}
