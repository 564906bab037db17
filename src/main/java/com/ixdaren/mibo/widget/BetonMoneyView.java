/*
 * Shows the player's own bet and the pool total as "own  /  total", or only the total when the
 * player is the banker. The setters add to running sums and request a redraw, and reset zeroes
 * both sums.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class BetonMoneyView extends TextView {
    /**
     * 大于等于一万
     */
    private final String wanFormat = "%1$.1f万";
    /**
     * 小于一万
     */
    private final String plainFormat = "%1$.0f";
    private float ownBeton = 0;
    private float totalBeton = 0;
    private boolean banker = false;
    private StringBuilder builder;

    public BetonMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        builder = new StringBuilder();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The builder is reused across draws, so it is emptied first.
        builder.delete(0, builder.length());
        // Bankers see only the total. For others, with an own bet of 15,000 and a total of 8,000,
        // the text reads "1.5万  /  8000".
        if (!banker) {
            if (ownBeton < 10000) {
                builder.append(String.format(Locale.getDefault(), plainFormat, ownBeton));
            } else {
                float wan = ownBeton / 10000f;
                builder.append(String.format(Locale.getDefault(), wanFormat, wan));
            }
            builder.append("  /  ");
        }

        if (totalBeton < 10000) {
            builder.append(String.format(Locale.getDefault(), plainFormat, totalBeton));
        } else {
            float wan = totalBeton / 10000f;
            builder.append(String.format(Locale.getDefault(), wanFormat, wan));
        }
        setText(builder);
        super.onDraw(canvas);
    }

    public void setBanker(boolean banker) {
        // This does not invalidate, so the change shows on the next draw.
        this.banker = banker;
    }

    public void setTotalBeton(float value) {
        // Adds to the running total rather than replacing it.
        totalBeton += value;
        invalidate();
    }

    public void setOwnBeton(float value) {
        ownBeton += value;
        // An own bet is also added to the total, so it must not be reported again through
        // setTotalBeton.
        totalBeton += value;
        invalidate();
    }

    public float getOwnBeton() {
        return ownBeton;
    }

    public boolean canAddBeton(long amount) {
        // Caps the own bet at 5,000,000. For example, 4,990,000 plus 20,000 is refused, while
        // reaching exactly 5,000,000 is allowed.
        if (ownBeton + amount > 5000000) {
            return false;
        }
        return true;
    }

    public float getTotalBeton() {
        return totalBeton;
    }

    public void reset() {
        ownBeton = 0;
        totalBeton = 0;
        invalidate();
    }
}
