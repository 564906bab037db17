/*
 * Plays a full-screen yacht gift animation by driving one hull AnimatorSet plus a series of
 * handler tasks. start() sets the arrow ordering and then shows the sender text and portrait. From
 * that point the handler starts the water strip at 100 ms, the heart at 3000 ms, the arrow at 3800
 * ms and stop() at 9600 ms. Meanwhile the hull runs its enter (2 s), drift (5 s) and exit (2 s)
 * stages back to back. Whether the hull set ends on its own or is cancelled by stop() while
 * running, its end callback stops the water, clears every pending task, drops all animators and
 * notifies the listener once before detaching it.
 */
package com.ixdaren.mibo.dazzlegift.yacht;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.dazzlegift.common.IGiftAnimationListener;
import com.ixdaren.mibo.dazzlegift.common.WheelAnimation;
import com.ixdaren.mibo.dazzlegift.fireworks.FireworksHeartView;

public class YachtView extends RelativeLayout {

  // 全屏动画布局
  private RelativeLayout container;
  // 爱心背景容器
  private RelativeLayout heartContainer;
  // 爱心
  FireworksHeartView heartView;
  // 箭头
  ImageView heartArrow;
  private LayoutInflater inflater;
  // 动画
  private AnimatorSet hullAnimatorSet = null;

  // 游艇容器
  private RelativeLayout hullContainer = null;
  // 游艇
  private ImageView hullImage = null;
  // 阴影
  private ImageView shadowImage = null;
  // 转轮动画
  private Animation wheelAnimation = null;

  // 是否在播放
  private boolean playing = false;
  // 回调
  private IGiftAnimationListener animationListener;

  // 屏幕参数
  private DisplayMetrics displayMetrics = null;
  // 用户头像
  private SimpleDraweeView portraitView = null;
  // 发出人名字
  private TextView senderNameText;
  // 游艇动画参数
  private ObjectAnimator hullEnterX, hullEnterY;
  /**
   * Each hull stage starts where the previous one ends, so the hull never jumps between stages. X
   * runs from -screenWidth to -screenWidth/8, then to screenWidth/8, then to 1.5×hullWidth. Y runs
   * from -hullHeight/2 to 0, then to hullHeight/4, then to hullHeight.
   */
  private ObjectAnimator hullDriftX, hullDriftY;
  private ObjectAnimator hullExitX, hullExitY;
  private ObjectAnimator hullScaleX;
  private ObjectAnimator hullScaleY;
  private ObjectAnimator hullExitScaleX;
  private ObjectAnimator hullExitScaleY;
  /**
   * These pixel sizes are read once in initAnimators. They set the hull's vertical travel and the
   * end X of the exit stage.
   */
  private int hullWidth;
  private int hullHeight;
  /**
   * The enter and exit animators mirror each other. X goes from left of 0 to 0 and then the same
   * distance to the right, rotation goes -26 → 0 → 26 degrees, and Y rises by half the 220
   * dimension and then falls back by it.
   */
  private ObjectAnimator arrowEnterX, arrowEnterY, arrowEnterRotation;
  private  ObjectAnimator arrowExitX, arrowExitY, arrowExitRotation;
  /**
   * Created empty in initAnimators; start() adds its ordering, so arrowShowTask needs start() to
   * have run first.
   */
  AnimatorSet arrowAnimatorSet;
  // 动画所用的异步
  private Handler handler;
  // 爱心出现的动画
  private Runnable heartTask = new Runnable() {
    @Override
    public void run() {
      if (null != heartView) {
        heartView.start();
      }
    }
  };
  // 箭头出现的动画
  private Runnable arrowShowTask = new Runnable() {
    @Override
    public void run() {
      heartArrow.setVisibility(View.VISIBLE);
      arrowAnimatorSet.cancel();
      arrowAnimatorSet.start();
    }
  };
  // 箭头延迟出现的动画
  private Runnable arrowDelayTask = new Runnable() {
    @Override
    public void run() {
      scheduleArrowShow();
    }
  };
  // 停止的动画
  private Runnable stopTask = new Runnable() {
    @Override
    public void run() {
      stop();
    }
  };
  /**
   * Empty defaults let show() build its text even if setGiftInfo was never called.
   */
  private String receiverName = "";
  private String senderName = "";
  private String portraitUrl = "";
  // 初始化
  public YachtView(Context context) {
    super(context);
    init();
  }

  public YachtView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public void setAnimationListener(IGiftAnimationListener animationListener) {
    this.animationListener = animationListener;
  }

  private void init() {
    initViews();
    initAnimators();
  }

  /**
   * new Handler() binds to the Looper of the thread that builds the view, so every posted task
   * runs on that thread.
   */
  private void initViews() {
    inflater = LayoutInflater.from(getContext());
    if (getLayoutId() != -1) {
      inflater.inflate(getLayoutId(), this, true);
    }
    handler = new Handler();
    displayMetrics = getContext().getResources().getDisplayMetrics();

    container = (RelativeLayout) this.findViewById(R.id.yacht_container);
    heartContainer = (RelativeLayout) this.findViewById(R.id.yacht_heart_container);
    heartView = (FireworksHeartView) findViewById(R.id.yacht_heart);
    heartArrow = (ImageView) findViewById(R.id.yacht_heart_arrow);
    waterView = (YachtWaterView) findViewById(R.id.yacht_water_view);
    hullContainer = (RelativeLayout) findViewById(R.id.yacht_hull_container);
    senderNameText = (TextView) findViewById(R.id.txt_yacht_sender_name);

    hullImage = (ImageView) findViewById(R.id.img_yacht_hull);
    shadowImage = (ImageView) findViewById(R.id.yacht_hull_shadow);
    portraitView = (SimpleDraweeView) findViewById(R.id.yacht_user_portrait);
  }
  // 动画设置
  private void initAnimators() {
    // Spins the portrait in a 1-second linear loop that repeats until clearAnimation is called in
    // startHullAnimation or hideHull.
    wheelAnimation = new WheelAnimation(10, 10, 53, 53, 20, 20);
    wheelAnimation.setDuration(1000);
    wheelAnimation.setFillAfter(true);
    wheelAnimation.setRepeatCount(Animation.INFINITE);
    wheelAnimation.setRepeatMode(Animation.RESTART);
    LinearInterpolator linearInterpolator = new LinearInterpolator();
    wheelAnimation.setInterpolator(linearInterpolator);

    hullAnimatorSet = new AnimatorSet();
    hullWidth = getResources().getDimensionPixelSize(R.dimen.dimens_dip_312);
    hullHeight = getResources().getDimensionPixelSize(R.dimen.dimens_dip_160);
    // Example: on a 1080-px screen, enter X goes from -1080 to -135 (integer division), drift from
    // -135 to 135, and exit from 135 to 1.5×hullWidth.
    hullEnterX = ObjectAnimator.ofFloat(hullContainer, View.TRANSLATION_X, -displayMetrics.widthPixels,
        -displayMetrics.widthPixels / 8);
    hullEnterX.setInterpolator(new DecelerateInterpolator());
    hullEnterX.setDuration(2000);
    hullScaleX = ObjectAnimator.ofFloat(hullContainer, View.SCALE_X, 0.5f, 1.0f);
    hullScaleX.setInterpolator(new LinearInterpolator());
    hullScaleX.setDuration(2000);
    hullScaleY = ObjectAnimator.ofFloat(hullContainer, View.SCALE_Y, 0.5f, 1.0f);
    hullScaleY.setInterpolator(new LinearInterpolator());
    hullScaleY.setDuration(2000);
    // Starts half a hull height above the resting spot; with a 480-px hull height that is -240.
    hullEnterY = ObjectAnimator.ofFloat(hullContainer, View.TRANSLATION_Y, -hullHeight / 2, 0);
    hullEnterY.setInterpolator(new DecelerateInterpolator());
    hullEnterY.setDuration(2000);
    hullDriftX = ObjectAnimator.ofFloat(hullContainer, View.TRANSLATION_X, -displayMetrics.widthPixels / 8,
        displayMetrics.widthPixels / 8);
    hullDriftX.setInterpolator(new LinearInterpolator());
    hullDriftX.setDuration(5000);
    hullDriftY = ObjectAnimator.ofFloat(hullContainer, View.TRANSLATION_Y, 0, hullHeight / 4);
    hullDriftY.setInterpolator(new LinearInterpolator());
    hullDriftY.setDuration(5000);
    hullExitX = ObjectAnimator.ofFloat(hullContainer, View.TRANSLATION_X, displayMetrics.widthPixels / 8,
        hullWidth * 1.5f);
    hullExitX.setDuration(2000);
    hullExitScaleX = ObjectAnimator.ofFloat(hullContainer, View.SCALE_X, 1.0f, 1.5f);
    hullExitScaleX.setDuration(2000);
    hullExitScaleY = ObjectAnimator.ofFloat(hullContainer, View.SCALE_Y, 1.0f, 1.5f);
    hullExitScaleY.setDuration(2000);
    hullExitY = ObjectAnimator.ofFloat(hullContainer, View.TRANSLATION_Y, hullHeight / 4, hullHeight);
    hullExitY.setDuration(2000);

    hullAnimatorSet.setInterpolator(new LinearInterpolator());

    // X/Y方向位移
    hullAnimatorSet.play(hullEnterX).with(hullEnterY)
    // 缩放效果
    .with(hullScaleX).with(hullScaleY).before(hullDriftX);

    // X/Y方向位移
    hullAnimatorSet.play(hullDriftX).with(hullDriftY).before(hullExitX);

    // X/Y方向位移
    hullAnimatorSet.play(hullExitX).with(hullExitY)
    // 缩放效果
    .with(hullExitScaleX).with(hullExitScaleY);

    // Example: with a 1080-px screen and dimens_dip_220 at 660 px, the arrow starts at -540 - 330
    // = -870 and arrowExitX ends at +870.
    arrowEnterX = ObjectAnimator.ofFloat(heartArrow, View.TRANSLATION_X,
        -(displayMetrics.widthPixels / 2) - getResources().getDimensionPixelSize(R.dimen.dimens_dip_220) / 2, 0);
    arrowEnterX.setInterpolator(new LinearInterpolator());
    arrowEnterX.setDuration(1000);
    arrowEnterRotation = ObjectAnimator.ofFloat(heartArrow, View.ROTATION, -26, 0);
    arrowEnterRotation.setInterpolator(new LinearInterpolator());
    arrowEnterRotation.setDuration(1000);
    arrowEnterY = ObjectAnimator.ofFloat(heartArrow, View.TRANSLATION_Y,
        getResources().getDimensionPixelSize(R.dimen.dimens_dip_220) / 2, 0);
    arrowEnterY.setInterpolator(new DecelerateInterpolator());
    arrowEnterY.setDuration(1000);

    arrowExitX = ObjectAnimator.ofFloat(heartArrow, View.TRANSLATION_X, 0,
        displayMetrics.widthPixels / 2 + getResources().getDimensionPixelSize(R.dimen.dimens_dip_220) / 2);
    arrowExitX.setInterpolator(new LinearInterpolator());
    arrowExitX.setDuration(1000);
    arrowExitRotation = ObjectAnimator.ofFloat(heartArrow, View.ROTATION, 0, 26);
    arrowExitRotation.setInterpolator(new LinearInterpolator());
    arrowExitRotation.setDuration(1000);
    arrowExitY = ObjectAnimator.ofFloat(heartArrow, View.TRANSLATION_Y, 0,
        getResources().getDimensionPixelSize(R.dimen.dimens_dip_220) / 2);
    arrowExitY.setInterpolator(new AccelerateInterpolator());
    arrowExitY.setDuration(1000);

    arrowAnimatorSet = new AnimatorSet();

  }
  // 展示动画
  private void show() {
    portraitView.setImageURI(portraitUrl);
    // Rebuilt from the stored raw names, so it matches what setGiftInfo displayed.
    String temp = senderName + this.getResources().getString(R.string.room_full_screen_gift_send) + receiverName;
    senderNameText.setText(temp);
    container.setVisibility(View.VISIBLE);
    heartContainer.setVisibility(View.VISIBLE);
    loadArrowImage();
    loadHullImage();
    loadShadowImage();

    // The water view reads its own width and height when it starts. The 100 ms delay gives a
    // layout pass time to run after the container is made visible.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (waterView != null) waterView.start();
      }
    }, 100);

    handler.postDelayed(heartTask, 3000);
    handler.postDelayed(arrowDelayTask, 3000);
    startHullAnimation();
    handler.postDelayed(stopTask, 9600);
  }

  private void loadShadowImage() {
    shadowImage.setImageResource(R.mipmap.yacht_shadow);
  }

  private int getLayoutId() {
    return R.layout.yacht_view;
  }

  private void loadHullImage() {
    hullImage.setImageResource(R.mipmap.yacht_hull);
  }

  private void loadArrowImage() {
    heartArrow.setImageResource(R.mipmap.yacht_heart_arrow);
  }

  /**
   * Clears every visible part and pending task. Hiding the hull cancels the running hull set,
   * which fires onAnimationEnd and so also reaches finish() and the listener.
   */
  final void stop() {
    playing = false;
    if (null != container) {
      heartView.stop();
      heartArrow.setVisibility(View.INVISIBLE);
      // Removing these keeps a pending arrow or timeout task from reappearing after the view is
      // hidden.
      handler.removeCallbacks(arrowShowTask);
      handler.removeCallbacks(stopTask);
      handler.removeCallbacks(arrowDelayTask);
      waterView.stop();
      hideHull();
      if(null != arrowAnimatorSet) {
        arrowAnimatorSet.cancel();
      }
      container.setVisibility(View.GONE);
    }
  }

  /**
   * The portrait spin restarts from scratch because clearAnimation runs first. Cancelling the set
   * before start() makes a replay begin at the enter stage.
   */
  private void startHullAnimation() {
    portraitView.clearAnimation();
    portraitView.startAnimation(wheelAnimation);

    hullAnimatorSet.cancel();
    hullAnimatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Runs on natural completion and also after cancel(), because an Animator delivers
        // onAnimationEnd after onAnimationCancel.
        onHullAnimationEnd();
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }
    });
    hullAnimatorSet.start();
    // Made visible after start() so the first frame already uses the enter start values.
    hullContainer.setVisibility(View.VISIBLE);
  }

  /**
   * Cancelling the set here triggers onHullAnimationEnd if the set is running.
   */
  private void hideHull() {
    hullContainer.setVisibility(View.INVISIBLE);
    portraitView.clearAnimation();
    hullAnimatorSet.cancel();
  }

  final void scheduleArrowShow() {
    handler.postDelayed(arrowShowTask, 800);
  }

  /**
   * 销毁资源
   */
  private void finish() {
    releaseAnimators();
    if(null != animationListener) {
      animationListener.onAnimationEnd(this);
      animationListener = null;
    }
  }

  /**
   * Stops the water before releasing, because releaseAnimators does not touch the water view.
   */
  final void onHullAnimationEnd() {
    waterView.stop();
    finish();
  }

  private YachtWaterView waterView;

  /**
   * removeCallbacksAndMessages(null) drops every pending task, including the water start, heart,
   * arrow and stopTask. Afterwards every animator field is null.
   */
  private void releaseAnimators() {
    handler.removeCallbacksAndMessages(null);

    if (null != wheelAnimation) {
      wheelAnimation.setAnimationListener(null);
      wheelAnimation.cancel();
      wheelAnimation = null;
    }

    if (null != hullScaleX) {
      hullScaleX.removeAllUpdateListeners();
      hullScaleX.removeAllListeners();
      hullScaleX.cancel();
      hullScaleX = null;
    }

    if (null != hullScaleY) {
      hullScaleY.removeAllUpdateListeners();
      hullScaleY.removeAllListeners();
      hullScaleY.cancel();
      hullScaleY = null;
    }

    if (null != hullEnterX) {
      hullEnterX.removeAllUpdateListeners();
      hullEnterX.removeAllListeners();
      hullEnterX.cancel();
      hullEnterX = null;
    }

    if (null != hullEnterY) {
      hullEnterY.removeAllUpdateListeners();
      hullEnterY.removeAllListeners();
      hullEnterY.cancel();
      hullEnterY = null;
    }

    if (null != hullDriftX) {
      hullDriftX.removeAllUpdateListeners();
      hullDriftX.removeAllListeners();
      hullDriftX.cancel();
      hullDriftX = null;
    }

    if (null != hullDriftY) {
      hullDriftY.removeAllUpdateListeners();
      hullDriftY.removeAllListeners();
      hullDriftY.cancel();
      hullDriftY = null;
    }

    if (null != hullExitX) {
      hullExitX.removeAllUpdateListeners();
      hullExitX.removeAllListeners();
      hullExitX.cancel();
      hullExitX = null;
    }

    if (null != hullExitScaleX) {
      hullExitScaleX.removeAllUpdateListeners();
      hullExitScaleX.removeAllListeners();
      hullExitScaleX.cancel();
      hullExitScaleX = null;
    }

    if (null != hullExitScaleY) {
      hullExitScaleY.removeAllUpdateListeners();
      hullExitScaleY.removeAllListeners();
      hullExitScaleY.cancel();
      hullExitScaleY = null;
    }

    if (null != hullExitY) {
      hullExitY.removeAllUpdateListeners();
      hullExitY.removeAllListeners();
      hullExitY.cancel();
      hullExitY = null;
    }

    if (null != arrowEnterX) {
      arrowEnterX.removeAllUpdateListeners();
      arrowEnterX.removeAllListeners();
      arrowEnterX.cancel();
      arrowEnterX = null;
    }
    if (null != arrowEnterRotation) {
      arrowEnterRotation.removeAllUpdateListeners();
      arrowEnterRotation.removeAllListeners();
      arrowEnterRotation.cancel();
      arrowEnterRotation = null;
    }
    if (null != arrowEnterY) {
      arrowEnterY.removeAllUpdateListeners();
      arrowEnterY.removeAllListeners();
      arrowEnterY.cancel();
      arrowEnterY = null;
    }
    if (null != arrowExitX) {
      arrowExitX.removeAllUpdateListeners();
      arrowExitX.removeAllListeners();
      arrowExitX.cancel();
      arrowExitX = null;
    }
    if (null != arrowExitRotation) {
      arrowExitRotation.removeAllUpdateListeners();
      arrowExitRotation.removeAllListeners();
      arrowExitRotation.cancel();
      arrowExitRotation = null;
    }
    if (null != arrowExitY) {
      arrowExitY.removeAllUpdateListeners();
      arrowExitY.removeAllListeners();
      arrowExitY.cancel();
      arrowExitY = null;

    }

    if(null != arrowAnimatorSet) {
      arrowAnimatorSet.removeAllListeners();
      arrowAnimatorSet.cancel();
      arrowAnimatorSet = null;
    }

    if (null != hullAnimatorSet) {
      hullAnimatorSet.removeAllListeners();
      hullAnimatorSet.cancel();
      hullAnimatorSet = null;
    }
  }

  /**
   * The arrow enter group runs together, then the exit group. Playing is marked before show(), and
   * the listener hears onAnimationStart only after everything is scheduled.
   */
  public void start() {
    playing = true;
    arrowAnimatorSet.play(arrowEnterX).with(arrowEnterRotation).with(arrowEnterY).before(arrowExitX);
    arrowAnimatorSet.play(arrowExitX).with(arrowExitRotation).with(arrowExitY);

    show();
    if(null != animationListener) {
      animationListener.onAnimationStart(this);
    }
  }

  /**
   * Stores the raw values for show(). The parameter senderName is reused for the display text, so
   * the field keeps the bare name. The text view is updated only when the sender is non-empty and
   * the view was found.
   */
  public void setGiftInfo(String receiverName, String senderName, String portraitUrl, String type, String count) {
    this.receiverName = receiverName;
    this.senderName = senderName;
    this.portraitUrl = portraitUrl;
    if (!TextUtils.isEmpty(senderName) && null != senderNameText) {
      senderNameText.setVisibility(View.VISIBLE);
      senderName += this.getResources().getString(R.string.room_full_screen_gift_send) + receiverName;
      senderNameText.setText(senderName);
    }
  }

  /**
   * True from start() until stop() runs; finish() alone does not clear it.
   */
  public boolean getPlayStatus() {
    return playing;
  }
}
