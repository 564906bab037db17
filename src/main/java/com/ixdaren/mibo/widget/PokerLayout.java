/*
 * A ViewGroup that fans its children like a hand of cards: each child is shifted right by the
 * layout's X offset per index and down by the layout's Y offset, or by the child's own
 * verticalSpacing when that is set. onMeasure computes every child's position, stores it in the
 * child's custom LayoutParams and sizes the group around the whole stack. onLayout only places
 * children at those stored coordinates, so it depends on a measure pass having run first. The
 * LayoutParams overrides make every child carry the custom params type that both passes cast to.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixdaren.mibo.R;

/**
 * 扑克牌布局
 */
public class PokerLayout extends ViewGroup {
    /**
     * 上一张与下一张 X轴偏移量
     */
    private int offsetX;
    /**
     * 上一张与下一张 Y轴偏移量
     */
    private int offsetY;

    public PokerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public PokerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PokerLayout);
        try {
            // When unset, the horizontal step defaults to 10 px and the vertical step to none.
            // Indexes 0 and 1 follow the styleable's attribute order.
            offsetX = a.getDimensionPixelSize(0, 10);
            offsetY = a.getDimensionPixelSize(1, 0);
        } finally {
            a.recycle();
        }


    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 获取子级的个数
        int childrenCount = getChildCount();
        // Later children are drawn over earlier ones, which produces the overlap. Padding is not
        // added here because onMeasure already folded it into left and top.
        for (int i = 0; i < childrenCount; i++) {
            View childView = getChildAt(i);
            LayoutParams params = (LayoutParams) childView.getLayoutParams();
            childView.layout(params.left, params.top, params.left + childView.getMeasuredWidth(),
                    params.top + childView.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 根据子级的情况计算自己的大小
        // 拿到自己的左上偏移量，其实就是padding
        int curLeft = getPaddingLeft();
        int curTop = getPaddingTop();
        // 拿到自己child的个数
        int childrenCount = getChildCount();
        // 遍历child
        for (int i = 0; i < childrenCount; i++) {
            // Each card's step to the next one starts as offsetY and is replaced by the child's
            // verticalSpacing when that value is not negative.
            int nextSpace = offsetY;
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            LayoutParams params = (LayoutParams) childView.getLayoutParams();
            // 按牌的序号将牌左右错开
            params.left = curLeft = getPaddingLeft() + offsetX * i;
            // top 为当前累计的高度，间距优先按照子视图自定义属性的值进行
            params.top = curTop;
            // verticalSpacing is -1 when XML leaves it unset, but 0 for params built in code. So a
            // child added from code gets no vertical step at all rather than falling back to
            // offsetY.
            if (params.verticalSpacing >= 0) {
                nextSpace = params.verticalSpacing;
            }

            // curLeft is recomputed from the index on every pass, so after the loop it holds the
            // last card's left plus its width. Example: with padding 0, offsetX 10 and three cards
            // 50 px wide, the lefts are 0, 10 and 20, and curLeft ends at 70.
            int width = childView.getMeasuredWidth();
            curLeft += width;
            curTop += nextSpace;
        }
        curLeft += getPaddingRight();
        if (childrenCount > 0) {
            // curTop already includes the last card's own step. Example: with offsetY 5 and three
            // 80 px cards, the tops are 0, 5 and 10, and the height becomes 15 + 80 = 95.
            curTop += getChildAt(getChildCount() - 1).getMeasuredHeight();
        }
        curTop += getPaddingBottom();
        // resolveSize lets an EXACTLY spec replace the computed content size, and an AT_MOST spec
        // cap it.
        setMeasuredDimension(resolveSize(curLeft, widthMeasureSpec),
                resolveSize(curTop, heightMeasureSpec));
    }

    /******************* 自定义LayoutParams *************************/
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other types makes addView convert them through
        // generateLayoutParams(ViewGroup.LayoutParams), which keeps the casts in onMeasure and
        // onLayout valid.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return createLayoutParams(p);
    }

    protected LayoutParams createDefaultLayoutParams() {
        return new LayoutParams(MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Only width and height are copied. Any other fields of the source params are dropped, and
     * verticalSpacing stays 0.
     */
    protected LayoutParams createLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new LayoutParams(layoutParams.width, layoutParams.height);
    }


    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * 记录子view的绘制起始点坐标
         */
        int left, top;

        /**
         * 与下一张的垂直间距，小于0时使用布局的Y轴偏移量
         **/
        public int verticalSpacing;

        /**
         * 供Layoutinflater使用
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            final TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.PokerLayout_LayoutParams);
            try {
                // -1 is the not-set marker that makes onMeasure fall back to the layout's offsetY.
                verticalSpacing = a.getDimensionPixelSize(0, -1);
            } finally {
                a.recycle();
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

    }
}
