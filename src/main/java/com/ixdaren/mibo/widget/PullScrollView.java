/*
 * A ScrollView with a pull-down header effect: when the content is at the top and the user drags
 * down, it moves the content and a separately supplied header by calling layout() directly,
 * damping the finger distance. On release it animates both back and may fire OnTurnListener.
 * onInterceptTouchEvent forwards events to onTouchEvent and steals vertical drags beyond the touch
 * slop; onTouchEvent records the start on DOWN, calls handleMove on MOVE and animateBack on UP. A
 * state field separates an upward scroll from a downward pull, and contentOriginRect holds the
 * content's rest bounds only while a pull is active. setHeader must be called before touches
 * arrive, because DOWN reads the header's bounds.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.ixdaren.mibo.R;

public class PullScrollView extends ScrollView {
    private int downX;
    private int downY;
    private int touchSlop;
    private int headerInitialTop;
    private int headerInitialBottom;
    private int headerBottom;
    private int headerTop;
    private int maxPullDistance;

    private View header;
    private View content;

    private int bottomOffset;

    private Rect contentOriginRect = new Rect();
    private PointF downPoint = new PointF();

    private boolean pulling = false;
    private boolean atTop = false;
    private OnTurnListener turnListener;

    private State state = State.NORMAL;

    private enum State {
        UP,
        DOWN,
        NORMAL
    }

    public PullScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initAttributes(context, null);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initAttributes(context, attrs);
    }

    public PullScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        setOverScrollMode(OVER_SCROLL_NEVER);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullScrollView);
            if (a != null) {
                // Both dimensions default to -1 when missing. Index 1 is the maximum pull
                // distance, and index 2 is the offset subtracted from the header's bottom to get
                // the lowest top the content may reach.
                maxPullDistance = (int) a.getDimension(1, -1);
                bottomOffset = (int) a.getDimension(2, -1);
                a.recycle();
            }
        }
    }


    public void setHeader(View header) {
        this.header = header;
    }

    public void setOnTurnListener(OnTurnListener onTurnListener) {
        this.turnListener = onTurnListener;
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // atTop is set only here and cleared in handleMove. It marks that a scroll reached the
        // top, so the next move re-bases the pull start at that point.
        if (getScrollY() == 0)
            atTop = true;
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
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
        }
        // Events that are not stolen are also fed to onTouchEvent, so the start point and header
        // bounds are recorded even while a child is still receiving the gesture.
        onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downPoint.set(ev.getX(), ev.getY());
                    headerTop = headerInitialTop = header.getTop();
                    headerBottom = headerInitialBottom = header.getBottom();
                    return super.onTouchEvent(ev);
                case MotionEvent.ACTION_UP:
                    // A release animates back only after a pull actually engaged and recorded the
                    // content's rest bounds.
                    if (canPull()) {
                        animateBack();
                    }
                    if (getScrollY() == 0)
                        state = State.NORMAL;
                    pulling = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaY = Math.abs(ev.getY() - downPoint.y);
                    // A move counts only once it is more than 10 px from the down point vertically
                    // and more vertical than horizontal.
                    if (deltaY > 10 && deltaY > Math.abs(ev.getX() - downPoint.x)) {
                        header.clearAnimation();
                        content.clearAnimation();
                        handleMove(ev);
                    }
                    break;
            }
        }
        // While pulling, ScrollView's own handling is bypassed so it does not scroll content that
        // is being moved by hand. Exceptions from the superclass are logged and not rethrown.
        boolean handled = pulling;
        if (!pulling) {
            try {
                handled = super.onTouchEvent(ev);
            } catch (Exception e) {
                Log.w("PullScrollView", e);
            }
        }
        return handled;
    }

    private void handleMove(MotionEvent ev) {
        // Reaching the top resets the state, and the first move after a scroll arrives there
        // becomes the new start point, so the pull distance counts from the top rather than from
        // the original DOWN.
        if (getScrollY() == 0) {
            state = State.NORMAL;
            if (atTop) {
                atTop = false;
                downPoint.y = ev.getY();
            }
        }
        float yMove = ev.getY() - downPoint.y;
        // The direction is latched by the first nonzero move out of NORMAL and holds until scrollY
        // is 0 again or the finger lifts at the top.
        if (yMove < 0 && state == State.NORMAL)
            state = State.UP;
        else if (yMove > 0 && state == State.NORMAL)
            state = State.DOWN;
        if (state == State.UP) {
            if (!(yMove < 0))
                yMove = 0;
            pulling = false;
        } else if (state == State.DOWN) {
            // The pull engages once the finger has moved at least as far as the current scroll
            // offset; at scrollY 0, any downward move does.
            if (getScrollY() <= yMove)
                pulling = true;
            if (yMove < 0)
                yMove = 0;
            else if (yMove > maxPullDistance)
                yMove = maxPullDistance;//限制最大下拉距离
        }

        if (pulling) {
            if (contentOriginRect.isEmpty()) {
                contentOriginRect.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
            }
            // The header moves a quarter of the clamped distance and the content half of it.
            // Example: yMove 200 with a maximum of 300 moves the header down 50 and the content
            // down 100.
            headerTop = (int) (yMove * 0.5f * 0.5f + headerInitialTop);
            headerBottom = (int) (yMove * 0.5f * 0.5f + headerInitialBottom);
            yMove *= 0.5f;
            // pullDistance is the lowest top the content may take. A move that would push the
            // content further leaves both views where they are.
            int pullDistance = headerBottom - bottomOffset;

            int contentTop = (int) (yMove + contentOriginRect.top);
            int contentBottom = (int) (yMove + contentOriginRect.bottom);
            if (contentTop <= pullDistance) {
                content.layout(contentOriginRect.left, contentTop, contentOriginRect.right, contentBottom);
                header.layout(header.getLeft(), headerTop, header.getRight(), headerBottom);
            }
        }
    }

    private void animateBack() {
        // The header is relaid at its initial bounds at once, and the translation runs from the
        // distance it was dragged down back to 0, so it appears to slide back up.
        TranslateAnimation animation = new TranslateAnimation(0, 0, Math.abs(headerInitialTop - headerTop), 0);
        animation.setDuration(200);
        header.startAnimation(animation);
        header.layout(header.getLeft(), headerInitialTop, header.getRight(), headerInitialBottom);

        animation = new TranslateAnimation(0, 0, content.getTop(), contentOriginRect.top);
        animation.setDuration(200);
        content.startAnimation(animation);
        content.layout(contentOriginRect.left, contentOriginRect.top, contentOriginRect.right, contentOriginRect.bottom);
        // Emptying the rect makes canPull fail until the next pull records the rest bounds again.
        contentOriginRect.setEmpty();
        // onTurn fires only when the header was dragged more than 100 px below its start. With the
        // quarter damping, that needs a finger move over 400 px and a maxPullDistance above 400.
        if (headerTop > headerInitialTop + 100 && turnListener != null)
            turnListener.onTurn();
    }

    private boolean canPull() {
        return !contentOriginRect.isEmpty() && pulling;
    }


    public interface OnTurnListener {
        void onTurn();
    }
}
