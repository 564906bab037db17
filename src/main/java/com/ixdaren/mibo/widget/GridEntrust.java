/*
 * Paints a drawable into the gaps between grid items and computes the item offsets that create
 * those gaps. The RecyclerView must use a GridLayoutManager, since both methods cast to it. Both
 * methods work out which items sit in the final row from the item and span counts, then handle
 * vertical and horizontal orientation separately. getOffsets gives every item a top and left gap,
 * plus a closing gap at the far edges. drawSpaces reads each child's decoration width and height
 * from the layout manager to place the strips. The spacing values and the background come from the
 * parent class.
 */
package com.ixdaren.mibo.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格布局的item间距及分割线
 */
public class GridEntrust extends SpacesItemDecorationEntrust {

    public GridEntrust(int direction, int space, int line) {
        super(direction, space, line);
    }

    @Override
    public void drawSpaces(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        // Nothing is drawn without a background drawable or when no children are laid out.
        if (background == null || layoutManager.getChildCount() == 0) return;

        final int totalCount = layoutManager.getItemCount();
        // Items in an incomplete last row; 0 means the last row is full.
        final int surplusCount = totalCount % layoutManager.getSpanCount();
        final int count = parent.getChildCount();

        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            for (int i = 0; i < count; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int position = parent.getChildAdapterPosition(child);

                //计算变异点
                int left = layoutManager.getLeftDecorationWidth(child);
                // The halving is done in integer arithmetic before the result is stored as float;
                // for example, left 11 with horizontalSpace 10 gives (11 + 1 - 10) / 2 = 1, and
                // left 10 gives 0.
                float right = (left + 1 - horizontalSpace) / 2;
                int bottom = layoutManager.getTopDecorationHeight(child);
                float top = (bottom + 1 - verticalSpace) / 2;

                //最后一行(如果只有一行，则为0)
                boolean isLastLine;
                // Example with span 3: 9 items give surplus 0, so positions above 5 (6, 7, 8) are
                // last; 10 items give surplus 1, so only position 9 is last.
                if (surplusCount == 0) {
                    isLastLine = position > totalCount - layoutManager.getSpanCount() - 1;
                } else {
                    isLastLine = position > totalCount - surplusCount - 1;
                }

                //左边列
                if ((position + 1) % layoutManager.getSpanCount() == 1 && !isLastLine) {
                    // The first item of each row outside the last row draws one horizontal strip
                    // below its row, across the full width minus the left decoration at each side,
                    // verticalSpace high and shifted down by top; with span 3 that means positions
                    // 0, 3 and 6.
                    int x = layoutManager.getLeftDecorationWidth(child);
                    int cont = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);  //画线最后位置
                    int y = (int) (child.getBottom() + params.bottomMargin + top);  //低线的位置
                    int cont_y = y + verticalSpace;
                    background.setBounds(x, y, cont, cont_y);
                    background.draw(c);
                }

                //右边列
                boolean isRightLineCondition = totalCount >= layoutManager.getSpanCount() && (position + 1) % layoutManager.getSpanCount() != 0;
                boolean isRightListCondition = totalCount < layoutManager.getSpanCount() && position + 1 != totalCount;
                // Items that don't end their row draw a vertical strip to their right; when there
                // are fewer items than spans, every item but the last one qualifies instead.
                if (isRightLineCondition || isRightListCondition) {
                    int x = (int) (child.getRight() + params.rightMargin + right);
                    int cont = x + horizontalSpace;
                    int y = child.getTop() + params.topMargin;
                    // Rows after the first extend the strip up by top, and rows above the last
                    // extend it down by verticalSpace plus top, so it meets the horizontal strips.
                    if (position > layoutManager.getSpanCount() - 1) {
                        y = (int) (y - top);
                    }
                    int cont_y = child.getBottom() + params.bottomMargin;
                    if (!isLastLine) {
                        cont_y = (int) (cont_y + (verticalSpace + top));
                    }
                    background.setBounds(x, y, cont, cont_y);
                    background.draw(c);
                }
            }
        } else {
            for (int i = 0; i < count; i++) { //画左边和下边的线
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int position = parent.getChildAdapterPosition(child);

                //计算变异点
                int left = layoutManager.getLeftDecorationWidth(child);
                float right = (left + 1 - horizontalSpace) / 2;
                int bottom = layoutManager.getTopDecorationHeight(child);
                float top = (bottom + 1 - verticalSpace) / 2;

                //最后一行(如果只有一行，则为0)
                boolean isLastLine;
                if (surplusCount == 0) {
                    isLastLine = position > totalCount - layoutManager.getSpanCount() - 1;
                } else {
                    isLastLine = position > totalCount - surplusCount - 1;
                }

                //左边列
                if ((position + 1) % layoutManager.getSpanCount() == 1 && !isLastLine) {
                    // In horizontal orientation the roles swap: the first item of each span draws
                    // a vertical strip to its right, covering the height between the top
                    // decorations.
                    int x = (int) (child.getRight() + params.rightMargin + right);
                    int cont = x + horizontalSpace;
                    int y = layoutManager.getTopDecorationHeight(child);
                    int cont_y = parent.getHeight() - layoutManager.getTopDecorationHeight(child);  //画线最后位置
                    background.setBounds(x, y, cont, cont_y);
                    background.draw(c);
                }

                //右边列
                boolean isRightLineCondition = totalCount >= layoutManager.getSpanCount() && (position + 1) % layoutManager.getSpanCount() != 0;
                boolean isRightListCondition = totalCount < layoutManager.getSpanCount() && position + 1 != totalCount;
                // Here the strip is horizontal and lies below the child. x and y are its left and
                // right edges, and cont_y and cont are its top and bottom, which is why setBounds
                // takes them in that order. The left edge moves back by right after the first
                // span, and the right edge extends by horizontalSpace plus right except on the
                // last line.
                if (isRightLineCondition || isRightListCondition) {
                    int x = child.getLeft() + params.leftMargin;
                    if (position > layoutManager.getSpanCount() - 1) {
                        x = (int) (x - right);
                    }
                    int y = child.getRight() + params.rightMargin;
                    if (!isLastLine) {
                        y = (int) (y + (horizontalSpace + right));
                    }
                    int cont_y = child.getBottom() + params.bottomMargin;
                    cont_y = (int) (cont_y + top);
                    int cont = cont_y + verticalSpace;
                    background.setBounds(x, cont_y, y, cont);
                    background.draw(c);
                }
            }
        }
    }

    //设置item的间距
    @Override
    public void getOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        final int totalCount = layoutManager.getItemCount();
        final int surplusCount = totalCount % layoutManager.getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        // Every item gets top and left space. In vertical layout, last-row items also get bottom
        // space and row-ending items get right space. For example, with span 3 and 7 items,
        // position 6 gets bottom space and position 2 gets right space.
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            if (surplusCount == 0) {
                if (position > totalCount - layoutManager.getSpanCount() - 1) {
                    outRect.bottom = verticalSpace;
                }
            } else {
                if (position > totalCount - surplusCount - 1) {
                    outRect.bottom = verticalSpace;
                }
            }
            if ((position + 1) % layoutManager.getSpanCount() == 0) {
                outRect.right = horizontalSpace;
            }
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
        } else {
            // Horizontal layout mirrors this: items on the last line get right space, and items
            // ending a span get bottom space.
            if (surplusCount == 0) {
                if (position > totalCount - layoutManager.getSpanCount() - 1) {
                    outRect.right = horizontalSpace;
                }
            } else {
                if (position > totalCount - surplusCount - 1) {
                    outRect.right = horizontalSpace;
                }
            }
            if ((position + 1) % layoutManager.getSpanCount() == 0) {
                outRect.bottom = verticalSpace;
            }
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
        }
    }
}
