/*
 * Item decoration that hands spacing and drawing to a helper chosen from the RecyclerView's layout
 * manager, created lazily by whichever of getItemOffsets or onDraw runs first. Only a
 * GridLayoutManager gets a helper, and once created it is kept even if the manager changes.
 */
package com.ixdaren.mibo.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpace;
    private int verticalSpace;
    private int color;
    private SpacesItemDecorationEntrust entrust;

    /**
     * Leaves color at 0, which equals Color.TRANSPARENT, so the helper gets no background.
     */
    public SpacesItemDecoration(int horizontal, int vertical) {
        horizontalSpace = horizontal;
        verticalSpace = vertical;
    }

    public SpacesItemDecoration(int horizontal, int vertical, int color) {
        this(horizontal, vertical);
        this.color = color;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (entrust == null) {
            entrust = createEntrust(parent.getLayoutManager());
        }
        // A manager that is not a GridLayoutManager leaves entrust null, so nothing is drawn.
        if (entrust != null) {
            entrust.drawSpaces(c, parent, state);
        }
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With no helper, outRect is left as received, and createEntrust is tried again on the
        // next call.
        if (entrust == null) {
            entrust = createEntrust(parent.getLayoutManager());
        }
        if (entrust != null) {
            entrust.getOffsets(outRect, view, parent, state);
        }
    }

    private SpacesItemDecorationEntrust createEntrust(RecyclerView.LayoutManager manager) {
        if (manager instanceof GridLayoutManager) {
            return new GridEntrust(horizontalSpace, verticalSpace, color);
        }


        return null;
    }
}
