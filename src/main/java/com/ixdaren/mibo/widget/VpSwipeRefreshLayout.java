/*
 * A SwipeRefreshLayout that stops intercepting touches once a gesture is judged horizontal, so a
 * horizontally scrolling child keeps the move events. A DOWN event records the start point, and
 * each MOVE compares the distance travelled against the touch slop until the gesture is classed as
 * horizontal. That flag lasts until UP or CANCEL.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 描述：横向滑动超过最小滑动距离时不拦截事件，交给内部的ViewPager处理。
 *
 */

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * The system touch slop for this context, already scaled for screen density.
     */
    private final int touchSlop;//最小的滑动距离。

    //已经按下的坐标的记录。
    private float downX;
    private float downY;

    //是否正在进行横向拖动的标识。
    private boolean dragging = false;

    /**
     * 构造方法。
     *
     * @param context 应用程序环境。
     * @param attrs   属性集合。
     */
    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once here because the value does not change for this view.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    //拦截Touch事件，横向拖动时不拦截，解决SwipeRefreshLayout和ViewPager的滑动冲突。
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下。
                downY = event.getY();
                downX = event.getX();
                //重置拖动标识
                dragging = false;
                break;

            case MotionEvent.ACTION_CANCEL://事件取消。

            case MotionEvent.ACTION_UP://手指抬起事件。
                //手指抬起或取消后结束拖动。
                dragging = false;
                break;

            case MotionEvent.ACTION_MOVE: //滑动事件。
                // For example, with a slop of 24, DOWN at (100,200) and MOVE to (130,210) give dx
                // 30 and dy 10, so the gesture is horizontal and every later MOVE is passed
                // through.
                if (!dragging) { //尚未判定为横向拖动时进行判断。
                    float y = event.getY();
                    float dx = Math.abs(event.getX() - downX);
                    float dy = Math.abs(y - downY);
                    // 判断滑动超过了最小的滑动距离并且水平距离大于垂直距离，则表示为要移动ViewPager
                    if (dx > touchSlop && dx > dy) {
                        dragging = true;
                        // Returning false leaves the event with the child instead of starting a
                        // pull-to-refresh.
                        return false;
                    }
                } else {
                    //正在横向拖动则返回false，不拦截。
                    return false;
                }
            // A MOVE not yet judged horizontal falls through to here, so the parent can still
            // start a vertical refresh.
            default:
                // 不做任何处理，执行默认的super的touch处理。
                return super.onInterceptTouchEvent(event);
        }
        //其余情况交给父类处理。
        return super.onInterceptTouchEvent(event);
    }
}
