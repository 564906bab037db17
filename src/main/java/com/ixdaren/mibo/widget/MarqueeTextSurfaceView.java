/*
 * A SurfaceView that scrolls one line of text sideways on its own drawing thread, clearing the
 * see-through surface each frame and drawing the text at a moving x offset. setText measures the
 * text and sets the start offset, and startScroll starts a MarqueeViewThread that calls drawFrame
 * over and over while its running flag is true. When the text has fully left the content width,
 * the thread sends message 100 to the handler, which stops the thread and tells the
 * OnMargueeListener. surfaceDestroyed pauses the thread and surfaceChanged starts it again. The
 * text, its width and textOffsetX are written by setText and read by the drawing thread.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixdaren.mibo.R;

public class MarqueeTextSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private String text;
    private float textSize = 100;     //字体大小
    private int textColor = 0xffff0000;     //字体颜色
    /**
     * Pixel width from measureText, set in updateText; drawFrame uses it to decide when the text
     * has fully scrolled out.
     */
    private int textWidth = 0;      //字体长度
    /**
     * Font-metrics bottom, the distance below the baseline, passed through dipToPx and halved to
     * shift the baseline down in drawFrame.
     */
    private int textHeight = 0;     //字体高度
    private int backgroundColor = 0xff000000;

    /**
     * 0 starts the text at the left content edge; any other value starts it just past the right
     * content edge. init sets 1.
     */
    private int scrollMode;         //滚动模式
    private int direction;          //滚动方向(0从右往左,1从左往右)
    /**
     * Base frame delay in milliseconds; drawFrame divides it by a per-character factor before
     * sleeping.
     */
    private int frameInterval;      //绘制帧时间间隔
    /**
     * When true, the wrap-around only resets the offset and sends no finish message; init sets it
     * to false.
     */
    private boolean suppressCallback;
    private SurfaceHolder holder;
    private TextPaint textPaint;
    private MarqueeViewThread marqueeThread;

    /**
     * Moved by scrollStep on each frame by the drawing thread and reset by updateText and by the
     * wrap-around.
     */
    public int textOffsetX = 0;                  //滚动文字的X坐标（绘制文字的初始坐标）
    public int scrollStep = 5;                    //文字滚动一帧步长
    OnMargueeListener marqueeListener;


    /**
     * Created with no looper argument, so it is bound to the thread that builds the view; stopping
     * the thread and calling the listener happen there, not on the drawing thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:   //文字已滚出屏幕
                    // This clears marqueeThread as well, so a later surfaceChanged will not
                    // restart scrolling until startScroll is called again.
                    stopScroll();   //先停止线程

                    if (marqueeListener != null)
                        marqueeListener.onScrollFinished();

                    break;
                default:
                    break;
            }
        }
    };

    public MarqueeTextSurfaceView(Context context) {
        this(context, null);
    }

    /**
     * The context passed to the constructor; drawing and dipToPx use getContext() instead.
     */
    public Context context;

    public MarqueeTextSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        // Resource values replace the field defaults for colour and size.
        this.textColor = ContextCompat.getColor(getContext(), R.color.white);
        this.textSize = this.getContext().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.dot_textsiez);
        this.suppressCallback = false;
        this.scrollMode = 1;
        this.direction = 0;
        this.frameInterval = 100;

        holder = getHolder();
        holder.addCallback(this);

        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);

        // On top of the window with a translucent format, so pixels cleared with PorterDuff CLEAR
        // show whatever lies beneath the view.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * 设置显示文字，如果当前View已经显示在屏幕上，重绘文字。
     *
     * @param text 要改变的文字
     */
    public void setText(String text) {
        // A null or empty string is ignored and the previous text stays.
        if (!TextUtils.isEmpty(text)) {
            updateText(text);
        }
    }


    protected void updateText(String text) {
        this.text = text;

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(0.5f);
        textPaint.setFakeBoldText(true);

        // 计算文字的宽高
        textWidth = (int) textPaint.measureText(this.text);
        textHeight = (int) textPaint.getFontMetrics().bottom;

        // Measured width is 0 before the first measure pass, so an early call gives a start offset
        // of minus the horizontal padding.
        int viewWidth = getMeasuredWidth();

        //获得控件文字显示的初始坐标
        if (scrollMode == 0) {
            textOffsetX = 0;
        } else {
            // Example: width 720 with padding 20 and 20 gives 680, so the text starts just off the
            // right content edge.
            textOffsetX = viewWidth - getPaddingLeft() - getPaddingRight();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the field is replaced; a thread that is already running keeps the holder it was
        // built with.
        this.holder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A scroll that surfaceDestroyed stopped goes on in a new thread; one still looping is kept.
        if (marqueeThread != null)
            startScroll();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared and the reference is kept, so the loop ends after the current
        // frame and surfaceChanged can see a thread to restart.
        if (marqueeThread != null)
            marqueeThread.running = false;
    }


    public void startScroll() {
        // A new thread is made only when none exists or the last one has stopped looping, so two
        // threads never draw at once through this path.
        if (marqueeThread == null || !marqueeThread.running) {
            marqueeThread = new MarqueeViewThread(holder);
            marqueeThread.start();
        }
    }


    /**
     * Clears the flag and interrupts, which wakes a thread sleeping between frames; its
     * InterruptedException is caught in drawFrame and the loop then exits.
     */
    public void stopScroll() {
        if (marqueeThread != null) {
            marqueeThread.running = false;
            marqueeThread.interrupt();
        }
        marqueeThread = null;
    }

    class MarqueeViewThread extends Thread {
        private SurfaceHolder surfaceHolder;
        public boolean running;

        public MarqueeViewThread(SurfaceHolder surfaceHolder) {
            this.surfaceHolder = surfaceHolder;
            running = true;
        }

        public void drawFrame() {
            Canvas canvas = null;
            try {

                //获得canvas对象
                synchronized (surfaceHolder) {
                    if (TextUtils.isEmpty(text)) {
                        // With no text nothing is drawn, and the thread checks again every 200 ms.
                        Thread.sleep(200);

                    } else {

                        canvas = surfaceHolder.lockCanvas();

                        //绘图逻辑
                        int paddingLeft = getPaddingLeft();
                        int paddingTop = getPaddingTop();
                        int paddingRight = getPaddingRight();
                        int paddingBottom = getPaddingBottom();

                        // Content width, and a baseline at the vertical middle of the content
                        // area.
                        int viewWidth = getWidth() - paddingLeft - paddingRight;
                        int baseY = paddingTop + (getHeight() - paddingTop - paddingBottom) / 2;

                        //从右边往左边滚动
                        if (direction == 0) {
                            // Example: textWidth 300 means the text is gone once the offset
                            // reaches -300; it then jumps to viewWidth and comes back in from the
                            // right.
                            if (textOffsetX <= -textWidth) {
                                //移出屏幕,重置X坐标
                                if (!suppressCallback)
                                    handler.sendEmptyMessage(100);
                                // The message is only queued, so scrolling can go on for a few
                                // frames before the handler stops the thread.
                                textOffsetX = viewWidth;
                            } else {
                                //往左平移一小步
                                textOffsetX -= scrollStep;
                            }
                        } else {
                            //从左边往右边滚动

                            if (textOffsetX >= viewWidth) {
                                //移出屏幕,重置X坐标
                                if (!suppressCallback)
                                    handler.sendEmptyMessage(100);
                                // Left-to-right restarts fully hidden past the left edge.
                                textOffsetX = -textWidth;
                            } else {
                                //往右平移一小步
                                textOffsetX += scrollStep;
                            }
                        }

                        if (canvas != null) {
                            // Clears the previous frame to transparent before drawing the text
                            // again.
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        }
                        //绘制文字
                        canvas.drawText(text, textOffsetX, baseY + dipToPx(getContext(), textHeight) / 2, textPaint);

                        // Posts the frame and releases the canvas that lockCanvas took; every lock
                        // must be matched by this call.
                        surfaceHolder.unlockCanvasAndPost(canvas);
                        // Frame delay scales with average character width. Example: width 400 px
                        // over 8 chars = 50 px, divided by step 5 gives 10, so it sleeps 100/10 =
                        // 10 ms. Width under length*step would make this 0, so it is raised to 1.
                        int charScrollStep = Math.max(1, textWidth / Math.max(1, text.trim().length()) / scrollStep);
                        Thread.sleep(frameInterval / charScrollStep == 0 ? 1 : frameInterval / charScrollStep);
                    }
                }
            } catch (Exception e) {
                // Every exception, including the interrupt from stopScroll, is printed here, and
                // run then checks running again.
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            while (running) {
                drawFrame();
            }
        }
    }

    /**
     * 工具方法, dip 转换为 px 像素值.
     */
    public static int dipToPx(Context context, float dip) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: density 2.0 and 10 dip give 20.5, truncated to 20; adding 0.5 rounds positive
        // values to the nearest integer.
        return (int) (displayMetrics.density * dip + 0.5f);
    }

    /**
     * Called on the handler's thread each time the text leaves the view, unless suppressCallback
     * is set.
     */
    public interface OnMargueeListener {
        void onScrollFinished();
    }

    public void setOnMargueeListener(OnMargueeListener marqueeListener) {
        this.marqueeListener = marqueeListener;
    }

}
