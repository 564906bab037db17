/*
 * Draws the whole bar itself instead of using child views: onDraw splits the width into five equal
 * slots and centres each slot's bitmap, and onTouchEvent maps each finger-up to a slot by the same
 * division. The selected tab, the expanded flag and the dot flag are shared by both, and each
 * setter redraws. Bitmaps are decoded by the setters, and any still unset is skipped when drawing.
 * A tap on a non-main slot reports the slot index and the main bitmap's pixel size through
 * onMainButtonClick.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The home screen's bottom bar: five slots, the main button in the middle (slot 2) and the four
 * tabs around it (tabs 0, 1 in slots 0, 1 and tabs 2, 3 in slots 3, 4). Each tab has its icon
 * and two shortcut icons; a tap on the main button opens the selected tab's shortcuts in its
 * place (ranking on the left half, user centre on the right half), a second tap there follows
 * one. A red dot marks tab 2 (messages) when there is something unread.
 */
public class TabBarView extends View {

    public interface OnTabBarClickListener {
        void onMainButtonClick(int position, int[] mainBitmapPxs);

        void onRankingClick(int position);

        void onUserCenterClick(int position);
    }

    private static final int SLOTS = 5;
    private static final int MAIN_SLOT = 2;
    private static final int MSG_TAB = 2;

    private Bitmap mainBitmap;
    /**
     * Indexed by tab 0..3, then 0 for the icon, 1 for ranking and 2 for user centre, as
     * setTabBitmaps fills them.
     */
    private final Bitmap[][] tabBitmaps = new Bitmap[4][3];
    private int selectedTab;
    private boolean drawMsgDot;
    private boolean expanded;
    private OnTabBarClickListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect dst = new Rect();

    public TabBarView(Context context) {
        this(context, null);
    }

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.RED);
        setBackgroundColor(Color.WHITE);
    }

    public void setMainBitmap(int resId) {
        mainBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void setTabBitmaps(int tab, int iconId, int rankingId, int userCenterId) {
        tabBitmaps[tab][0] = BitmapFactory.decodeResource(getResources(), iconId);
        tabBitmaps[tab][1] = BitmapFactory.decodeResource(getResources(), rankingId);
        tabBitmaps[tab][2] = BitmapFactory.decodeResource(getResources(), userCenterId);
        invalidate();
    }

    public void setSelectedTab(int tab) {
        selectedTab = tab;
        invalidate();
    }

    public void setDrawMsgDot(boolean drawMsgDot) {
        this.drawMsgDot = drawMsgDot;
        invalidate();
    }

    public void setOnTabBarClickListener(OnTabBarClickListener listener) {
        this.listener = listener;
    }

    private int slotWidth() {
        return getWidth() / SLOTS;
    }

    /**
     * Slots 0 and 1 give tabs 0 and 1; slots 3 and 4 give tabs 2 and 3. The main slot is never
     * passed here.
     */
    private static int tabOfSlot(int slot) {
        return slot < MAIN_SLOT ? slot : slot - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = slotWidth();
        // Icon side is two thirds of the smaller of slot width and height: width 500 and height 60
        // give slot 100 and size 40.
        int size = Math.min(w, getHeight()) * 2 / 3;
        for (int slot = 0; slot < SLOTS; slot++) {
            int cx = slot * w + w / 2;
            int cy = getHeight() / 2;
            if (slot == MAIN_SLOT) {
                if (expanded) {
                    // When expanded, both shortcut icons are drawn at half size, a quarter slot to
                    // the left and to the right of the slot's centre.
                    drawIcon(canvas, tabBitmaps[selectedTab][1], cx - w / 4, cy, size / 2, 255);
                    drawIcon(canvas, tabBitmaps[selectedTab][2], cx + w / 4, cy, size / 2, 255);
                } else {
                    drawIcon(canvas, mainBitmap, cx, cy, size, 255);
                }
                continue;
            }
            int tab = tabOfSlot(slot);
            // Unselected tabs are drawn at alpha 160.
            drawIcon(canvas, tabBitmaps[tab][0], cx, cy, size, tab == selectedTab ? 255 : 160);
            if (tab == MSG_TAB && drawMsgDot) {
                // The dot sits on the icon's top-right corner; the +1 keeps its radius at least 1
                // however small the icon.
                canvas.drawCircle(cx + size / 2, cy - size / 2, size / 8 + 1, dotPaint);
            }
        }
    }

    private void drawIcon(Canvas canvas, Bitmap bitmap, int cx, int cy, int size, int alpha) {
        if (bitmap == null) {
            return;
        }
        dst.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, null, dst, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move events are consumed without action so the up arrives here; only the up
        // acts.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        int w = slotWidth();
        // A width under five gives a zero slot width, so this returns before dividing by it.
        if (w == 0) {
            return true;
        }
        // Clamped because the up can land outside the view: with width 500, x 260 gives slot 2,
        // and x 520 gives 5, clamped to 4.
        int slot = Math.min(SLOTS - 1, Math.max(0, (int) event.getX() / w));
        if (slot == MAIN_SLOT) {
            if (expanded && listener != null) {
                // The left half of the main slot is ranking: with width 500, x below 250.
                if (event.getX() < MAIN_SLOT * w + w / 2) {
                    listener.onRankingClick(selectedTab);
                } else {
                    listener.onUserCenterClick(selectedTab);
                }
            }
            // Toggles on every main-slot tap. The first tap expands; a second tap reports the
            // touched shortcut if a listener is set, then collapses.
            expanded = !expanded;
            invalidate();
        } else if (listener != null) {
            // Reported as a zero size while no main bitmap is set.
            int[] mainBitmapPxs = mainBitmap == null ? new int[2]
                    : new int[]{mainBitmap.getWidth(), mainBitmap.getHeight()};
            listener.onMainButtonClick(slot, mainBitmapPxs);
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
