/*
 * Draws a panning water strip. start() decodes the bitmap, sizes the rectangles from the laid-out
 * view, and starts a ValueAnimator whose value becomes scrollOffset. Each update invalidates the
 * view, and onDraw then paints two slices of the bitmap over the whole view. stop() cancels and
 * drops both animations and hides the view.
 */
package com.ixdaren.mibo.dazzlegift.yacht;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.util.DisplayMetricsHolder;

public class YachtWaterView extends View {

  private Paint paint;
  private Bitmap waterBitmap;
  private Rect srcRect;
  private Rect dstRect;
  private RectF dstRectF;
  private int screenWidth = 0;
  private int bitmapWidth = 0;
  private ValueAnimator scrollAnimator;
  private int scrollRange = 0;
  private long scrollDuration = 3000;
  private AlphaAnimation fadeInAnimation;

  public YachtWaterView(Context context) {
    super(context);
  }

  public YachtWaterView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Runs on every start(), so the view can start again after stop() has nulled the animators. It
   * reads getWidth/getHeight, so the view must already be laid out.
   */
  private void init() {
    waterBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.yacht_water_one);
    screenWidth = DisplayMetricsHolder.screenWidth;
    bitmapWidth = waterBitmap.getWidth();
    // Example: a 2000-px bitmap on a 1080-px screen gives a range of 920 px.
    scrollRange = bitmapWidth - screenWidth;
    // Scrolls at 0.1 px per ms, so a 920-px range takes 9200 ms. A bitmap no wider than the screen
    // gives zero or less, and start() then falls back to 3000 ms.
    scrollDuration = (long) (scrollRange / 0.1);
    paint = new Paint();
    srcRect = new Rect();
    srcRect.top = 0;
    // Heights are captured once per init. Later resizes are not reflected until the next start().
    srcRect.bottom = getHeight();
    dstRect = new Rect();
    dstRect.top = 0;
    dstRect.bottom = getHeight();

    dstRectF = new RectF();
    dstRectF.left = 0;
    dstRectF.top = 0;
    dstRectF.right = getWidth();
    dstRectF.bottom = getHeight();

    fadeInAnimation = new AlphaAnimation(0, 1);
    fadeInAnimation.setDuration(400 + 200);

    scrollAnimator = ValueAnimator.ofFloat(0, scrollRange);
    scrollAnimator.setRepeatCount(ValueAnimator.INFINITE);
    // REVERSE makes the offset sweep 0 → range → 0 forever instead of snapping back to 0.
    scrollAnimator.setRepeatMode(ValueAnimator.REVERSE);
    scrollAnimator.setInterpolator(new LinearInterpolator());
    scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        scrollOffset = Float.parseFloat(animation.getAnimatedValue().toString());
        postInvalidate();
      }
    });

  }

  public void start() {
    init();
    setVisibility(View.VISIBLE);
    startAnimation(fadeInAnimation);
    if (scrollDuration <= 0) {
      scrollDuration = 3000;
    }
    // setDuration must come after the zero check so the animator never runs with a non-positive
    // duration.
    scrollAnimator.setDuration(scrollDuration).start();
  }

  public void stop() {
    if (null != scrollAnimator) {
      scrollAnimator.removeAllListeners();
      scrollAnimator.removeAllUpdateListeners();
      scrollAnimator.cancel();
      scrollAnimator = null;
    }
    if (null != fadeInAnimation) {
      fadeInAnimation.setAnimationListener(null);
      fadeInAnimation.cancel();
      fadeInAnimation = null;
    }
    setVisibility(View.INVISIBLE);
  }

  float scrollOffset = 0.0f;

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Nothing is drawn before the first start() has run init().
    if (null == srcRect || null == dstRect || null == waterBitmap || null == dstRectF || null == paint) {
      return;
    }

    // Example: with a 2000-px bitmap, a 1080-px view and offset 300, the first slice is 300–1380
    // and the second is 620–1700. As the offset grows, the first slice moves right and the second
    // moves left.
    srcRect.left = (int) scrollOffset;
    srcRect.right = (int) (scrollOffset + getWidth());

    dstRect.left = (int) ((bitmapWidth - getWidth()) - scrollOffset);
    dstRect.right = (int) ((bitmapWidth - getWidth()) - scrollOffset + getWidth());

    // 两段位图以相反方向滚动，叠加绘制到整个视图
    canvas.drawBitmap(waterBitmap, srcRect, dstRectF, paint);
    canvas.drawBitmap(waterBitmap, dstRect, dstRectF, paint);
  }
}
