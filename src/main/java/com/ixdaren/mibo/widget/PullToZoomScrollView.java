/*
 * A ScrollView that enlarges its header when the user drags down at the top. The first child of
 * its single LinearLayout child gets its height raised by half the pull distance, and on release
 * an ObjectAnimator drives setT back to zero to shrink it again. onMeasure picks up the header
 * once and sets its starting height, onTouchEvent tracks the pull while scrollY is 0, and
 * onScrollChanged pins the scroll to the top while a zoom is in progress. The child structure must
 * exist before the first measure, since the casts there assume it.
 */
package com.ixdaren.mibo.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixdaren.mibo.R;

/**
 * 我的主页的下拉放大滚动布局，唯一子控件须为 LinearLayout，其第一个子控件为下拉时放大的头部
 */
public class PullToZoomScrollView extends ScrollView {

    private int downX;
    private int downY;
    private int touchSlop;
    private LinearLayout contentLayout;
    private ViewGroup zoomView;
    private int topViewHeight;
    private int scrollY = 0;
    private ObjectAnimator resetAnimator;
    private boolean initialized;
    private float startY = 0;
    private float pullDistance = 0;
    private boolean zooming;
    private boolean touchStarted;

    public PullToZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOverScrollMode(OVER_SCROLL_NEVER);
        // This resource is the base height. Calling setTopViewHeight after the first measure
        // changes only the base that setT adds to, not the header's current height.
        topViewHeight = getResources().getDimensionPixelSize(R.dimen.myhomepage_bg_height);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!initialized) {
            contentLayout = (LinearLayout) getChildAt(0);
            zoomView = (ViewGroup) contentLayout.getChildAt(0);
            zoomView.getLayoutParams().height = topViewHeight;
            initialized = true;
        }
    }

    public void setTopViewHeight(int height) {
        this.topViewHeight = height;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (zooming) {
                    startResetAnimation();
                    zooming = false;
                }
                touchStarted = false;

                break;
            case MotionEvent.ACTION_MOVE:
                // The start point is taken on the first move at the top rather than on DOWN, so a
                // drag that scrolls back up to the top starts zooming from where it arrived.
                if (scrollY <= 0) {
                    if (!touchStarted) {
                        startY = ev.getY();
                        touchStarted = true;
                    }
                    pullDistance = ev.getY() - startY;
                    if (pullDistance > 0) {
                        zooming = true;
                        // Half the finger distance is passed as a negative value. Example: a 120
                        // px pull calls setT(-60), and the header grows to topViewHeight + 60.
                        setT((int) (-pullDistance / 2));
                    }

                }
                break;

        }
        return super.onTouchEvent(ev);
    }


    public void setT(int y) {
        scrollTo(0, 0);//保证不能上滑
        if (y < 0) {
            //按下拉的距离增大头部的高度
            zoomView.getLayoutParams().height = topViewHeight - y;
            zoomView.requestLayout();
        }
    }

    private void startResetAnimation() {
        if (resetAnimator == null || !resetAnimator.isRunning()) {
            // ObjectAnimator finds setT through the property name "t", so renaming the method
            // would break this animation. The animation starts from the last pull amount.
            resetAnimator = ObjectAnimator.ofInt(this, "t", (int) (-pullDistance / 2), 0);
            resetAnimator.setDuration(150);
            resetAnimator.start();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        //scrollY 是rootView滚动的坐标，ScrollView 又不能滚到负坐标，所以最小值是0
        scrollY = t;
        // While zooming, every scroll is snapped back to 0, so the content cannot scroll up
        // underneath the growing header.
        if (zooming) {
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Vertical drags beyond the slop are stolen, so onTouchEvent sees them even when
                // the gesture began on a child.
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }


}
