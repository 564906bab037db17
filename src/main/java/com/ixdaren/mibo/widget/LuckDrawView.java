/*
 * Draws a ten-sector prize wheel (light ring, sectors, labels, icons and a centre arrow) and spins
 * it by redrawing about every 50 ms from a background thread that only posts invalidations. Each
 * onDraw paints the sectors starting at rotation, adds speed to rotation and, once decelerating,
 * lowers speed by 1. startSpin sizes the speed for a drawn sector, starts the loop and schedules
 * beginDeceleration 3 s later. When speed reaches 0 the LotteryCallback fires once. stopSpin ends
 * the loop, and reset also returns the wheel to rest.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.listener.LotteryCallback;
import com.ixdaren.mibo.util.Logger;

/**
 * 大转盘控件
 */
public class LuckDrawView extends View implements Runnable {

    /**
     * startSpin creates a loop only while this is null; stopSpin ends the loop but keeps the
     * reference.
     */
    private Thread thread;
    private boolean running;
    private boolean decelerating;

    private int wheelCenter;
    private int wheelSize;

    /**
     * Each per-sector array is indexed 0 to sectorCount - 1, and angles use 360 / sectorCount in
     * int arithmetic, which is exactly 36 for 10.
     */
    private int sectorCount;
    private int padding;
    private Paint sectorPaint;
    private Paint borderPaint;
    private Paint textPaint;
    private Bitmap[] iconBitmaps;
    private RectF wheelRect;
    private RectF textRect;
    private LotteryCallback lotteryCallback;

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
    private Bitmap lightBitmap;

    // 箭头Bitmap
    private Bitmap arrowBitmap;

    private float textSize;

    public LuckDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 边框颜色
        borderPaint = new Paint() {
            {
                setColor(0x4C000000);
            }
        };

        wheelRect = new RectF();
        sectorCount = 10;

        lightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_img_lucky_light_normal);
        arrowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_img_lucky_wheel_arrow);

        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());

        sectorPaint = new Paint();
        sectorPaint.setAntiAlias(true);
        // 防抖动
        sectorPaint.setDither(true);

        textPaint = new Paint();
        textPaint.setColor(0xFFFFC7C7);
        textPaint.setTextSize(textSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //直径取最小的,即设置的View的长宽
        int min = Math.min(getMeasuredWidth(), getMeasuredHeight());

        // Example: a 600 x 800 measure with 30 px padding gives a 540 px wheel, centred at 300,
        // inside wheelRect (30, 30, 570, 570).
        padding = getResources().getDimensionPixelSize(R.dimen.luck_pan_pinding);         //左边的空白
        wheelSize = min - padding - padding;           //转盘的直径
        wheelCenter = min / 2;                         //控件中心点

        wheelRect = new RectF(padding, padding, wheelSize + padding, wheelSize + padding);

        // 加载图片
        iconBitmaps = new Bitmap[sectorCount];
        for (int i = 0; i < sectorCount; i++) {
            iconBitmaps[i] = BitmapFactory.decodeResource(getResources(), prizeIcons[i]);
        }

        // Reports a square of side min; drawLight uses the width for both sides, which fits only
        // because of this.
        setMeasuredDimension(min, min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            drawLight(canvas);

            // 初始化起始角度
            float tmpAngle = rotation;

            // 等角安排
            float sweepAngle = 360 / sectorCount;

            // drawArc angles start at 3 o'clock and run clockwise, so sector i covers rotation +
            // 36i to rotation + 36(i + 1), and a growing rotation turns the wheel clockwise.
            for (int i = 0; i < sectorCount; i++) {
                sectorPaint.setColor(sectorColors[i]);

                // 绘制扇形，参数为边框、起始角度、滑过角度, fromCenter(true画中心到弧的两条半径，false则仅画弧,true)、画笔
                canvas.drawArc(wheelRect, tmpAngle, sweepAngle, true, sectorPaint);

                // Built once, on the first frame: a centred square 0.53 of the width across that
                // holds the inner outline and the label arcs.
                if (textRect == null) {
                    textRect = new RectF(
                            (float) 0.235 * getMeasuredWidth(),
                            (float) 0.235 * getMeasuredHeight(),
                            getMeasuredWidth() / 2 + (float) 0.265 * getMeasuredWidth(),
                            getMeasuredHeight() / 2 + (float) 0.265 * getMeasuredHeight());
                }

                // 画边框
                canvas.drawArc(textRect, tmpAngle, sweepAngle, true, borderPaint);

                // 绘制文本
                drawText(canvas, tmpAngle, sweepAngle, prizeTexts[i]);

                drawIcon(canvas, tmpAngle, i);

                tmpAngle += sweepAngle;
            }

            // 滚动位置不断累积
            rotation += speed;

            // Until beginDeceleration is called, the wheel keeps the constant speed set by
            // startSpin.
            if (decelerating) {
                speed -= 1;
            }

            // speed is 0 whenever the wheel rests, so a callback set while no spin runs fires on
            // the next drawn frame; clearing it limits it to one call.
            if (speed <= 0) {
                speed = 0;
                decelerating = false;
                if (lotteryCallback != null) {
                    lotteryCallback.onLotteryDrawn();
                    clearCallback();
                }
            }

            logPrizeAt(rotation);

            drawArrow(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 画灯
     */
    private void drawLight(Canvas canvas) {
        canvas.drawBitmap(lightBitmap, null, new Rect(0, 0, getMeasuredWidth(), getMeasuredWidth()), null);
    }

    /**
     * 画箭头
     */
    private void drawArrow(Canvas canvas) {

        Rect src = new Rect(0, 0, arrowBitmap.getWidth(), arrowBitmap.getHeight());

        int startX = getMeasuredWidth() / 2 - arrowBitmap.getWidth() / 2;
        int startY = getMeasuredHeight() / 2 - arrowBitmap.getHeight() / 2;
        int endX = getMeasuredWidth() / 2 + arrowBitmap.getWidth() / 2;
        int endY = getMeasuredHeight() / 2 + arrowBitmap.getHeight() / 2;
        Rect dst = new Rect(startX, startY, endX, endY);

        canvas.drawBitmap(arrowBitmap, src, dst, null);
    }

    /**
     * 画图标Bitmap
     */
    private void drawIcon(Canvas canvas, float tmpAngle, int i) {
        //设置图片的宽度为直径的1/8
        int imgWidth = wheelSize / 8;

        float angle = (float) ((tmpAngle + (360 / sectorCount / 2)) * (Math.PI / 180));

        // The int part is worked out first: for a 540 px wheel, 540 / 2 / 2 * 33 / 20 = 222, so
        // each icon's centre sits 222 px out along the sector's middle, near the 270 px rim.
        int x = (int) (wheelCenter + wheelSize / 2 / 2 * 33 / 20 * Math.cos(angle));
        int y = (int) (wheelCenter + wheelSize / 2 / 2 * 33 / 20 * Math.sin(angle));

        // 确定绘制图片的位置
        Rect src = new Rect(x - imgWidth / 2, y - imgWidth / 2, x + imgWidth / 2, y + imgWidth / 2);
        canvas.drawBitmap(iconBitmaps[i], null, src, null);
    }

    /**
     * 画文字
     */
    private void drawText(Canvas canvas, float tmpAngle, float sweepAngle, String mStr) {
        Path path = new Path();
        path.addArc(textRect, tmpAngle, sweepAngle);

        // 利用水平偏移让文字居中
        float textWidth = textPaint.measureText(mStr); // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        // offsetY is passed as the distance along the arc: half a sector's arc length on a circle
        // 0.53 of the wheel across, minus half the text width, plus padding / 8, which centres the
        // label.
        float offsetY = (float) (Math.PI * (double) (wheelSize * 0.53f) / sectorCount / 2 - textWidth / 2 + padding / 8);

        // offsetX is passed as the offset off the arc: a tenth of the radius, which is 27 px for a
        // 540 px wheel.
        float offsetX = wheelSize / 2 / 10; // 垂直偏移

        canvas.drawTextOnPath(mStr, path, offsetY, offsetX, textPaint);
    }

    /**
     * 日志打印最终的结果
     */
    public void logPrizeAt(float finishRotation) {

        // Example: rotation 0 gives 90; begin values run 324, 288 and so on, and i = 7 (begin 72,
        // end 180) is the first range that holds 90, so prizeTexts[7] is logged.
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
        // Example: drawnPosition 0 gives 270 - 36 = 234 and a target of 234 + 4 * 360 = 1674
        // degrees.
        float mibiCenterAngle = 270 - (eachSectorAngle) * (drawnPosition + 1);
        float targetRotateAngle = mibiCenterAngle + 1440; // + 360(1圈) * N(圈数)

        // 每帧减速1时，转过角度d所需初速度 v = (sqrt(8d + 1) - 1) / 2
        speed = 15;
        float startSpeed = (float) (Math.sqrt(targetRotateAngle * 8 + 1) - 1) / 2; // 停在扇区一边的初速度
        speed = (float) (Math.sqrt((targetRotateAngle + eachSectorAngle) * 8 + 1) - 1) / 2; // 停在扇区另一边的初速度
        // Slowing by 1 per frame covers about v(v + 1) / 2 degrees. For position 0 the two edge
        // speeds are 57.36 and 57.98, and their average of 57.67 travels 1691.9 degrees. That
        // places sector 0 at 251.9 to 287.9, with its middle on 270 degrees, the top of the view.
        speed = (float) (startSpeed + speed) / 2; // 取平均，停在扇区中间
        decelerating = false;

        if (thread == null) {
            running = true;
            thread = new Thread(this);
            thread.start();
        }

        // After 3 s the wheel starts slowing; stopSpin removes this pending call.
        postDelayed(stopRunnable, 3000);
    }

    public void beginDeceleration() {
        // Zeroing rotation makes the slowing distance, which startSpin sized from 0, end on the
        // target angle.
        rotation = 0;
        decelerating = true;
    }

    /**
     * 结束转盘
     */
    public void stopSpin() {
        // The loop exits after its current sleep, and speed and rotation keep their values.
        running = false;
        removeCallbacks(stopRunnable);
    }

    /**
     * 开始减速
     */
    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            beginDeceleration();
        }
    };

    /**
     * 不断更新转盘位置
     */
    @Override
    public void run() {
        // Runs off the UI thread and only posts invalidations; onDraw advances the frame state on
        // the UI thread.
        while (running) {
            long start = System.currentTimeMillis();//记录起始时间
            postInvalidate();           // onDraw()  use UI thread 重新绘制界面
            long end = System.currentTimeMillis();

            // Sleeps for the rest of the 50 ms budget, so frames are about 50 ms apart.
            if (end - start < 50) {
                try {
                    Thread.sleep(50  - (end - start)); // 50 millisecond
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setLotteryCallback(LotteryCallback lotteryCallback) {
        this.lotteryCallback = lotteryCallback;
    }

    public void clearCallback() {
        lotteryCallback = null;
    }

    /**
     * Back to the start state: the redraw loop ends (the next startSpin starts a new one), the
     * wheel is at rest and no callback is pending.
     */
    public void reset() {
        stopSpin();
        thread = null;
        rotation = 0;
        speed = 0;
        decelerating = false;
        clearCallback();
    }

}
