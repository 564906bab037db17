/*
 * A ScrollView that takes over a touch gesture once the finger has moved vertically farther than
 * the system touch slop, so smaller moves stay with its children. The DOWN position is stored in
 * fields and each later MOVE is measured against it.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 纵向滑动超过系统阈值时拦截触摸事件的ScrollView
 */

public class RecyclerScrollview extends ScrollView{
    private int lastX;
    private int lastY;
    /**
     * Scaled touch slop in pixels from ViewConfiguration, read in all three constructors.
     */
    private int touchSlop;

    public RecyclerScrollview(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RecyclerScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RecyclerScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 父布局需要获取到事件 并判断是否大于系统默认的滚动距离，如果小于以内的话则表示不用拦截
     * 让子布局去响应事件 大于的话则拦截事件给自己父布局处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastX = (int)event.getRawX();
                lastY = (int)event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used, so the distance does not depend on where this
                // view sits; with a slop of 8, a move from y 100 to 109 gives 9 and intercepts.
                int dy = (int)event.getRawY() - lastY;
                int distance = Math.abs(dy);

                if (distance > touchSlop) {
                    return true;
                }
        }

        return super.onInterceptTouchEvent(event);
    }
}
