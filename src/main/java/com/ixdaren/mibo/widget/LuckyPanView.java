/*
 * Draws the same ten-sector prize wheel on a SurfaceView: a background thread locks the surface
 * canvas, paints one frame and posts it about every 50 ms. The thread lives from surfaceCreated,
 * which also builds the paints, wheel rectangle and icons, until surfaceDestroyed stops and joins
 * it. Each frame adds speed to rotation and, after beginDeceleration, lowers speed by 1 until it
 * clamps at 0. startSpin only sets the speed, so the caller chooses when to call beginDeceleration
 * and can poll isSpinning and isDecelerating to follow the spin.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.util.Logger;

/**
 * @deprecated 改用继承View的 {@link LuckDrawView}
 */
@Deprecated
public class LuckyPanView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    private SurfaceHolder holder;
    /**
     * Holds the locked canvas only inside drawFrame; the draw helpers read this field, so they may
     * run only from there.
     */
    private Canvas canvas; // 用于绘制的画布
    private Thread thread;
    /**
     * Written by the surface callbacks and read by the draw thread; being volatile, it lets the
     * loop see the stop.
     */
    private volatile boolean running;
    private boolean decelerating;

    private int wheelCenter;
    private int wheelSize;

    /**
     * The arrays below are indexed 0 to sectorCount - 1, and 360 / sectorCount is int division,
     * which gives 36 for 10.
     */
    private int sectorCount = 10;
    private int padding;
    private Paint sectorPaint;
    private Paint borderPaint;
    private Paint textPaint;
    private Bitmap[] iconBitmaps;
    private RectF wheelRect = new RectF();
    private RectF textRect;

    // 转盘的奖项文字
    private String[] prizeTexts = new String[]{"2千", "1万", "5万", "10万", "10米钻", "50米钻",
            "100米钻", "VIP特权", "10元", "20元"};

    // 转盘的颜色
    private int[] sectorColors = new int[]{0xFFAE2D2D, 0xFFC13232, 0xFFAE2D2D, 0xFFC13232, 0xFFAE2D2D,
            0xFFC13232, 0xFFAE2D2D, 0xFFC13232, 0xFFAE2D2D, 0xFFC13232};

    // 转盘的颜色
    private int[] altSectorColors = new int[]{0xFFC13232, 0xFFAA2C2C, 0xFFC13232, 0xFFAA2C2C, 0xFFC13232,
            0xFFAA2C2C, 0xFFC13232, 0xFFAA2C2C, 0xFFC13232, 0xFFAA2C2C};

    // 转盘的底部图标
    private int[] prizeIcons = {R.mipmap.ic_lucky_mibi, R.mipmap.ic_lucky_mibi, R.mipmap.ic_lucky_mibi, R.mipmap.ic_lucky_mibi, R.mipmap.ic_lucky_miz,
            R.mipmap.ic_lucky_miz, R.mipmap.ic_lucky_miz, R.mipmap.ic_lucky_vip, R.mipmap.ic_lucky_hf, R.mipmap.ic_lucky_hf};

    // 转盘的转动速度
    private double speed = 0;

    // 转盘已经转了多少
    private volatile float rotation = 0;

    // 灯的Bitmap
    private Bitmap lightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_img_lucky_light_normal);

    // 箭头Bitmap
    private Bitmap arrowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_img_lucky_wheel_arrow);

    /**
     * Field initializers run right after the super constructor returns, so getResources() works
     * here; 12 sp becomes pixels for this display.
     */
    private float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());

    public LuckyPanView(Context context) {
        this(context, null);
    }

    public LuckyPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
        // 设置焦点和焦点模式
        setFocusable(true);
        setFocusableInTouchMode(true);

        // 边框颜色
        borderPaint = new Paint(){{setColor(0x4C000000);}};

        // 让画布绘制框置顶
        setZOrderMediaOverlay(true);
        holder.setFormat(PixelFormat.TRANSPARENT);// 将画布背景由黑色改为透明
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //直径取最小的,即设置的View的长宽
        int min = Math.min(getMeasuredWidth(), getMeasuredHeight());

        padding = getResources().getDimensionPixelSize(R.dimen.luck_pan_pinding);         //左边的空白
        // Example: a min of 600 with 30 px padding gives a 540 px wheel centred at 300.
        wheelSize = min - padding - padding;           //转盘的直径
        wheelCenter = min / 2;                         //控件中心点

        setMeasuredDimension(min, min);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Paints and icons are built when the surface appears, before the thread starts, since
        // every frame uses them.
        sectorPaint = new Paint();
        sectorPaint.setAntiAlias(true);
        // 防抖动
        sectorPaint.setDither(true);

        textPaint = new Paint();
        textPaint.setColor(0xFFFFC7C7);
        textPaint.setTextSize(textSize);

        // Uses padding and wheelSize from onMeasure; a later size change does not rebuild it,
        // because surfaceChanged does nothing.
        this.wheelRect = new RectF(padding, padding, wheelSize + padding, wheelSize + padding);

        // 加载图片
        iconBitmaps = new Bitmap[sectorCount];
        for (int i = 0; i < sectorCount; i++) {
            iconBitmaps[i] = BitmapFactory.decodeResource(getResources(), prizeIcons[i]);
        }

        running = true;
        thread = new Thread(this);
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
        if (thread != null) {
            try {
                // Waits for the loop to finish its frame, so no lockCanvas runs on a surface that
                // is being destroyed.
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void run() {
        while (running) {
            long start = System.currentTimeMillis();//记录起始时间
            drawFrame();
            long end = System.currentTimeMillis();

            if (end - start < 50) {
                try {
                    Thread.sleep(50  - (end - start)); // 50 millisecond
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void drawFrame() {
        try {
            // lockCanvas returns null when the surface is not ready, and that frame is then
            // skipped.
            canvas = holder.lockCanvas();
            if (canvas != null) {
                drawLight();

                // 初始化起始角度
                float tmpAngle = rotation;

                // 等角安排
                float sweepAngle = 360 / sectorCount;

                for (int i = 0; i < sectorCount; i++) {
                    sectorPaint.setColor(sectorColors[i]);

                    // 绘制扇形，参数为边框、起始角度、滑过角度, fromCenter(true画中心到弧的两条半径，false则仅画弧,true)、画笔
                    canvas.drawArc(wheelRect, tmpAngle, sweepAngle, true, sectorPaint);

                    // Built once, on the first frame: the middle half of the view, 150 to 450 on a
                    // 600 px side, used for the inner outline.
                    if (textRect == null) {
                        textRect = new RectF(
                                getMeasuredWidth() / 4,
                                getMeasuredHeight() / 4,
                                getMeasuredWidth() / 2 + getMeasuredWidth() / 4,
                                getMeasuredHeight() / 2 + getMeasuredHeight() / 4);
                    }

                    // 画边框
                    canvas.drawArc(textRect, tmpAngle, sweepAngle, true, borderPaint);

                    // 绘制文本
                    drawText(tmpAngle, sweepAngle, prizeTexts[i]);

                    drawIcon(tmpAngle, i);

                    tmpAngle += sweepAngle;
                }

                // 滚动位置不断累积
                rotation += speed;

                // speed falls by 1 per frame only after beginDeceleration, and the clamp below
                // stops the wheel rather than reversing it.
                if (decelerating) {
                    speed -= 1;
                }

                if (speed <= 0) {
                    speed = 0;
                    decelerating = false;
                }

                logPrizeAt(rotation);

                drawArrow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each successful lockCanvas is paired with unlockCanvasAndPost, even when drawing
            // threw.
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * 画灯
     */
    private void drawLight() {
        canvas.drawBitmap(lightBitmap, null, new Rect(0, 0, getMeasuredWidth(), getMeasuredWidth()), null);
    }

    /**
     * 画箭头
     */
    private void drawArrow() {
        Rect src = new Rect(0, 0, arrowBitmap.getWidth(), arrowBitmap.getHeight());

        int startX = getMeasuredWidth() / 2 - arrowBitmap.getWidth() / 2;
        int startY = getMeasuredHeight() / 2 - arrowBitmap.getHeight() / 2;
        int endX   = getMeasuredWidth() / 2 + arrowBitmap.getWidth() / 2;
        int endY   = getMeasuredHeight() / 2 + arrowBitmap.getHeight() / 2;
        Rect dst = new Rect(startX, startY, endX, endY);

        canvas.drawBitmap(arrowBitmap, src, dst, null);
    }

    /**
     * 画图标Bitmap
     */
    private void drawIcon(float tmpAngle, int i) {
        //设置图片的宽度为直径的1/8
        int imgWidth = wheelSize / 8;

        float angle = (float) ((tmpAngle + (360 / sectorCount / 2)) * (Math.PI / 180));

        // The int part is worked out first: for a 540 px wheel, 540 / 2 / 2 * 3 / 2 = 202, so
        // icons sit 202 px from the centre on the sector's middle, about three quarters of the
        // radius.
        int x = (int) (wheelCenter + wheelSize / 2 / 2 * 3 / 2 * Math.cos(angle));
        int y = (int) (wheelCenter + wheelSize / 2 / 2 * 3 / 2 * Math.sin(angle));

        // 确定绘制图片的位置
        Rect src = new Rect(x - imgWidth / 2, y - imgWidth / 2, x + imgWidth / 2, y + imgWidth / 2);
        canvas.drawBitmap(iconBitmaps[i], null, src, null);
    }

    /**
     * 画文字
     */
    private void drawText(float tmpAngle, float sweepAngle, String mStr) {
        Path path = new Path();
        path.addArc(wheelRect, tmpAngle, sweepAngle);

        // 利用水平偏移让文字居中
        float textWidth = textPaint.measureText(mStr); // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        // Passed as the distance along the arc: half a sector's arc on the full wheel (about 84.8
        // px for 540) minus half the text width, which centres the label.
        float offsetY = (float) (Math.PI * wheelSize / sectorCount / 2 - textWidth / 2);

        // Passed as the offset off the rim arc: a quarter of the wheel, which is 135 px for 540.
        float offsetX = wheelSize / 2 / 2; // 垂直偏移

        canvas.drawTextOnPath(mStr, path, offsetY, offsetX, textPaint);
    }

    /**
     * 日志打印最终的结果
     */
    public void logPrizeAt(float finishRotation) {

        // Shifts by the pointer's 90 degrees and wraps into 0..360. The first i whose (begin, end)
        // range holds the result is logged; for example, rotation 0 gives 90 and i = 7.
        finishRotation = (float) ((90 + finishRotation) % 360);

        for (int i = 0; i < sectorCount; i++) {
            // 指针默认是指在中间即90度
            float begin = 360 - (i + 1) * (360 / sectorCount);
            float end = begin + 360 - (360 / sectorCount) * (i);

            if (finishRotation > begin && finishRotation < end) {
                Logger.log("TAG", prizeTexts[i]);
                break;
            }
        }
    }

    /**
     * 开始转盘
     */
    public void startSpin(int drawnPosition) {

        float eachSectorAngle = 360 / sectorCount;
        // Example: drawnPosition 3 gives 270 - 36 * 4 = 126, so the target is 126 + 1440 = 1566
        // degrees of travel.
        float mibiCenterAngle = 270 - (eachSectorAngle) * (drawnPosition + 1);
        float targetRotateAngle = mibiCenterAngle + 1440; // + 360(1圈) * N(圈数)

        // 每帧减速1时，转过角度d所需初速度 v = (sqrt(8d + 1) - 1) / 2
        speed = 15;
        float startSpeed = (float) (Math.sqrt(targetRotateAngle * 8 + 1) - 1) / 2; // 停在扇区一边的初速度
        speed = (float) (Math.sqrt((targetRotateAngle + eachSectorAngle) * 8 + 1) - 1) / 2; // 停在扇区另一边的初速度
        // The two edge speeds bracket one sector. For position 3 they are 55.47 and 56.11, and the
        // average of 55.79 travels about 1584 degrees at a 1-per-frame slowdown, putting sector
        // 3's middle near 270 degrees, the top.
        speed = (float) (startSpeed + speed) / 2; // 取平均，停在扇区中间
        // Nothing here starts the thread or schedules slowing: the wheel spins at this speed until
        // beginDeceleration is called.
        decelerating = false;

    }

    public void beginDeceleration() {
        // Zeroing rotation makes the slowing distance, which startSpin sized from 0, end on the
        // target.
        rotation = 0;
        decelerating = true;
    }

    public boolean isSpinning() {
        // Stays true from startSpin until the slowdown clamps speed to 0.
        return speed != 0;
    }

    public boolean isDecelerating() {
        return decelerating;
    }
}
