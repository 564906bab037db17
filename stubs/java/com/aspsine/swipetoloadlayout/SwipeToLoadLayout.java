package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for the SwipeToLoadLayout library, which no registry serves: a small working
 * replacement. Its children are the header (the child that is a SwipeRefreshTrigger), the footer
 * (the child that is a SwipeLoadMoreTrigger) and the target (the other child), so it needs no ids
 * of its own. Pulling the target down past the header's height, or setRefreshing(true), shows the
 * header above the target and calls the header's and the listener's onRefresh; pulling it up past
 * the footer's height, or setLoadingMore(true), shows the footer below it and calls onLoadMore.
 * A pull starts only where the target can't scroll further that way. setRefreshing(false) and
 * setLoadingMore(false) complete the header or footer and hide it after a short delay. The header
 * and footer go through the SwipeTrigger steps when they are SwipeTriggers.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private static final int REFRESH_COMPLETE_DELAY = 300;
    /** The steps of a header or footer that isn't a SwipeTrigger. */
    private static final SwipeTrigger NO_STEPS = new SwipeTrigger() {
        @Override
        public void onPrepare() {
        }

        @Override
        public void onMove(int y, boolean isComplete, boolean automatic) {
        }

        @Override
        public void onRelease() {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onReset() {
        }
    };

    private final int touchSlop;
    private View header;
    private View target;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private int loadMoreCompleteDelay = 300;
    /** 1 while the header is shown, -1 while the footer is, else 0. */
    private int shown;
    /** The side of a pull under way: 1 down (header), -1 up (footer), else 0. */
    private int dragging;
    private int dragOffset;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        // Layout attributes are not read here, while the library takes its style, trigger offsets
        // and scroll durations from them.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshTrigger) {
                header = child;
            } else if (child instanceof SwipeLoadMoreTrigger) {
                footer = child;
            } else {
                target = child;
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreCompleteDelayDuration(int milliseconds) {
        loadMoreCompleteDelay = milliseconds;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            show(header, 1);
            if (header != null) {
                ((SwipeRefreshTrigger) header).onRefresh();
            }
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else {
            hide(header, 1, REFRESH_COMPLETE_DELAY);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (this.loadingMore == loadingMore) {
            return;
        }
        this.loadingMore = loadingMore;
        if (loadingMore) {
            show(footer, -1);
            if (footer != null) {
                ((SwipeLoadMoreTrigger) footer).onLoadMore();
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else {
            hide(footer, -1, loadMoreCompleteDelay);
        }
    }

    private static SwipeTrigger steps(View view) {
        return view instanceof SwipeTrigger ? (SwipeTrigger) view : NO_STEPS;
    }

    /**
     * The header or footer jumps into place at the next layout, while the library scrolls it there
     * with an animation.
     */
    private void show(View trigger, int side) {
        boolean automatic = dragging != side;
        if (automatic) {
            steps(trigger).onPrepare();
        }
        dragging = 0;
        shown = side;
        requestLayout();
        steps(trigger).onMove(offset(), false, automatic);
        steps(trigger).onRelease();
    }

    private void hide(final View trigger, final int side, int delay) {
        steps(trigger).onComplete();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (side == 1 ? refreshing : loadingMore) {
                    return;
                }
                if (shown == side) {
                    shown = 0;
                    requestLayout();
                }
                steps(trigger).onReset();
            }
        }, delay);
    }

    private int offset() {
        if (dragging != 0) {
            return dragOffset;
        }
        if (shown == 1 && header != null) {
            return header.getMeasuredHeight();
        }
        if (shown == -1 && footer != null) {
            return -footer.getMeasuredHeight();
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDrag(event.getY() - downY);
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                startDrag(dy);
                if (dragging != 0) {
                    dragOffset = dragging > 0 ? Math.max(0, (int) dy / 2) : Math.min(0, (int) dy / 2);
                    steps(dragging > 0 ? header : footer).onMove(dragOffset, false, false);
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    release();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void startDrag(float dy) {
        if (dragging != 0 || shown != 0 || refreshing || loadingMore || target == null) {
            return;
        }
        if (dy > touchSlop && header != null && !target.canScrollVertically(-1)) {
            dragging = 1;
        } else if (dy < -touchSlop && footer != null && !target.canScrollVertically(1)) {
            dragging = -1;
        } else {
            return;
        }
        dragOffset = 0;
        steps(dragging > 0 ? header : footer).onPrepare();
    }

    /** A pull past the header's or footer's height starts the work; a shorter one springs back. */
    private void release() {
        View trigger = dragging > 0 ? header : footer;
        if (Math.abs(dragOffset) >= trigger.getMeasuredHeight()) {
            if (dragging > 0) {
                setRefreshing(true);
            } else {
                setLoadingMore(true);
            }
        } else {
            dragging = 0;
            requestLayout();
            steps(trigger).onReset();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == target) {
                child.measure(width, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, width, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int offset = offset();
        if (header != null) {
            header.layout(0, offset - header.getMeasuredHeight(), width, offset);
        }
        if (target != null) {
            target.layout(0, offset, width, height + offset);
        }
        if (footer != null) {
            footer.layout(0, height + offset, width, height + offset + footer.getMeasuredHeight());
        }
    }
}
