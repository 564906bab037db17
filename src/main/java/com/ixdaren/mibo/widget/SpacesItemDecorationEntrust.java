/*
 * Base for the layout-specific helpers of SpacesItemDecoration, holding the spacing and an
 * optional background; subclasses in this package supply the offsets and the drawing.
 */
package com.ixdaren.mibo.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SpacesItemDecorationEntrust {
    protected int horizontalSpace;
    protected int verticalSpace;
    protected Drawable background;

    public SpacesItemDecorationEntrust(int horizontal, int vertical, int color) {
        this.horizontalSpace = horizontal;
        this.verticalSpace = vertical;
        // Color.TRANSPARENT is 0, so a color of 0 leaves background null and subclasses must allow
        // for that.
        if (color != Color.TRANSPARENT) {
            background = new ColorDrawable(color);
        }
    }

    abstract void getOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    abstract void drawSpaces(Canvas c, RecyclerView parent, RecyclerView.State state);
}
