/*
 * A RecyclerView that measures its height against a very large AT_MOST limit, so it sizes to fit
 * all its items instead of the height the parent offers.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ScrollRecyclerView extends RecyclerView {

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 高度以AT_MOST的极大值测量，使全部内容展开
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The shift keeps the size inside the bits MeasureSpec leaves for size, since its top two
        // bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
