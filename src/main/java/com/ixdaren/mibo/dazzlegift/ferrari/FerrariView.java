/*
 * A full-screen gift animation in which two car images cross the screen one after the other. The
 * constructors inflate the layout, look up the car parts, and then build every animator, so all
 * the animators exist before start() is called. start() shows the view and runs car one's wheels,
 * lights and motion. The end listener of car one's motion set then starts car two. The end of car
 * two's motion calls hide(), which cancels and nulls every animator and then tells the listener
 * the animation has ended.
 */
package com.ixdaren.mibo.dazzlegift.ferrari;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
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

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.dazzlegift.common.IGiftAnimationListener;
import com.ixdaren.mibo.dazzlegift.common.WheelAnimation;

/**
 * 法拉利送礼动画
 */
public class FerrariView  extends RelativeLayout {
	private final static String TAG = FerrariView.class.getSimpleName();

	/**
	 * Receives onAnimationStart from start() and onAnimationEnd from onAnimationsFinished. It is
	 * cleared after the end callback, so each run needs a fresh setAnimationListener call.
	 */
	private IGiftAnimationListener listener;
	private LayoutInflater inflater;

	/** 车头灯光渐显 */
	private ObjectAnimator lightFadeIn;
	/** 车头灯光逐渐消失 */
	private ObjectAnimator lightFadeOut;
	/** 车头灯光保持熄灭 */
	private ObjectAnimator lightHold;
	/** 车头灯光闪烁 */
	private ObjectAnimator lightBlinkOn;
	/**
	 * Together with lightBlinkOn these form the blink phase of carOneLightSet: alpha goes 0→1,
	 * 1→0.3, 0.5→1, then 1→0, over 200+200+200+400 ms.
	 */
	private ObjectAnimator lightBlinkDim;
	private ObjectAnimator lightBlinkUp;
	private ObjectAnimator lightBlinkOff;
	/** 车头灯光最后渐显 */
	private ObjectAnimator lightFinalFade;
	/** 法拉利车身进入 */
	private ObjectAnimator carOneEnterX;
	/**
	 * Runs together with carOneEnterX as the diagonal entry. Each Y animator is paired with the X
	 * animator of the same phase.
	 */
	private ObjectAnimator carOneEnterY;
	/** 法拉利车身出动 */
	private ObjectAnimator carOneMidX;
	private ObjectAnimator carOneMidY;
	/** 法拉利车身冲出屏幕 */
	private ObjectAnimator carOneExitX;
	private ObjectAnimator carOneExitY;

	/**
	 * Motion animators for car two, which follow the same three-phase pattern as car one but with
	 * shorter durations and mirrored vertical offsets.
	 */
	private ObjectAnimator carTwoEnterX;
	private ObjectAnimator carTwoEnterY;

	/**
	 * Package-private. Its rotation is started only from car one's end listener.
	 */
	ImageView carTwoBackWheel = null;
	private ObjectAnimator carTwoMidX;
	private ObjectAnimator carTwoMidY;
	private ObjectAnimator carTwoExitX;
	private ObjectAnimator carTwoExitY;

	/** 第二辆车车头灯光起始保持熄灭 */
	private ObjectAnimator twoLightStart;
	/** 法拉利排气管减弱 */
	private ObjectAnimator ventFadeOut;
	/** 法拉利排气管更弱 */
	private ObjectAnimator ventFadeLow;
	/** 车头灯光亮，保持不动 */
	private ObjectAnimator twoLightOn;
	/**
	 * Keeps the car-two lights at full alpha for 500 ms, so they stay lit between twoLightOn and
	 * twoLightOff.
	 */
	private ObjectAnimator twoLightHold;
	/** 车头灯关闭渲染 */
	private ObjectAnimator twoLightOff;
	/** 排气管隐藏 */
	private ObjectAnimator ventHidden;
	/**
	 * These two steps end the car-two light set: the vent jumps to 1.0, drops to 0.6 over 150 ms,
	 * then returns to 1.0 over 200 ms.
	 */
	private ObjectAnimator ventFlashOn;
	private ObjectAnimator ventFlashFull;

	/**
	 * Shows the same sender/receiver text as carOneSendPerson, so the label stays visible when car
	 * two takes over.
	 */
	private TextView carTwoSendPerson = null;

	/** 法拉利前轮转动 */
	private Animation carOneFrontWheelAnim	= null;
	/** 法拉利后轮转动 */
	private Animation carOneBackWheelAnim = null;
	/** 法拉利车身移动 */
	private AnimatorSet carOneAnimSet = null;

	/** 法拉利车灯闪烁 */
	private AnimatorSet carOneLightSet = null;

	/**
	 * Created in initAnimations and started by carOneAnimSet's end listener, never by start().
	 */
	Animation carTwoFrontWheelAnim = null;

	Animation carTwoBackWheelAnim = null;

	AnimatorSet carTwoAnimSet = null;

	AnimatorSet carTwoLightSet = null;

	/**
	 * Set to true by start() and back to false by hide(). It is reported by getPlayStatus().
	 */
	private boolean playing = false;

	/**
	 * Screen metrics read in initViews. All translation distances in initAnimations are fractions
	 * of widthPixels.
	 */
	private DisplayMetrics displayMetrics = null;

	/** 接收礼物者昵称 */
	private String receiverName = "";
	/** 发送礼物者昵称 */
	private String senderName = "";
	/** 礼物名称 */
	private String giftName = "";
	/** 礼物个数 */
	private String giftCount = "";
	/** 礼物图标 */
	private String giftIconUrl = "";

	/** 法拉利车身父集 */
	private RelativeLayout carOneRoot = null;

	/**
	 * Container holding both car-one light images. Animating its alpha fades both lights together.
	 */
	private RelativeLayout carOneLight = null;
	private ImageView carOneBody = null;
	private ImageView carOneLeftLight = null;
	private ImageView carOneRightLight = null;
	private ImageView carOneFrontWheel = null;
	private ImageView carOneBackWheel = null;
	private TextView carOneSendPerson = null;


	/**
	 * Made visible only when car one's motion set ends.
	 */
	RelativeLayout carTwoRoot = null;
	private RelativeLayout carTwoLight = null;
	private ImageView carTwoRedPoint = null;
	private ImageView carTwoBody = null;
	private ImageView carTwoLeftLight = null;
	private ImageView carTwoRightLight = null;
	private ImageView carTwoVentPipe = null;
	ImageView carTwoFrontWheel = null;

	/**
	 * Both constructors run initialize(), so the views and animators exist as soon as the view is
	 * constructed.
	 */
	public FerrariView(Context context) {

		super(context);
		initialize();
	}

	public FerrariView(Context context, AttributeSet attrs) {

		super(context, attrs);
		initialize();
	}

	/**
	 * 设置动画监听器
	 *
	 * @param listener
	 */
	public void setAnimationListener(IGiftAnimationListener listener) {
		// Must be called before start() to receive onAnimationStart.
		this.listener = listener;
	}

	/**
	 * 初始化
	 */
	private void initialize() {
		// initViews must run first, because initAnimations targets the looked-up views and uses
		// displayMetrics.
		initViews();
		initAnimations();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		// The layout is inflated with attachToRoot true, so its children become children of this
		// RelativeLayout and the findViewById calls below can find them.
		inflater = LayoutInflater.from(getContext());
		if (getLayoutId() != -1) {
			inflater.inflate(getLayoutId(), this, true);
		}
		displayMetrics = getContext().getResources().getDisplayMetrics();

		/** 法拉利 */
		carOneRoot = (RelativeLayout)findViewById(R.id.car_one);

		carOneLight = (RelativeLayout)findViewById(R.id.car_one_light);

		carOneBody = (ImageView)findViewById(R.id.car_one_body);
		carOneLeftLight = (ImageView)findViewById(R.id.car_one_left_light);
		carOneRightLight = (ImageView)findViewById(R.id.car_one_right_light);
		carOneFrontWheel = (ImageView)findViewById(R.id.car_one_front_wheel);
		carOneBackWheel = (ImageView)findViewById(R.id.car_one_back_wheel);
		carOneSendPerson = (TextView)findViewById(R.id.room_gift_car_one_send_person);

		carTwoRoot = (RelativeLayout)findViewById(R.id.car_two);
		carTwoLight = (RelativeLayout)findViewById(R.id.car_two_light);
		carTwoRedPoint = (ImageView)findViewById(R.id.car_two_redpoint);
		carTwoBody = (ImageView)findViewById(R.id.car_two_body);

		carTwoLeftLight = (ImageView)findViewById(R.id.car_two_left_light);
		carTwoRightLight = (ImageView)findViewById(R.id.car_two_right_light);
		carTwoVentPipe = (ImageView)findViewById(R.id.car_two_vent_pipe);

		carTwoFrontWheel = (ImageView)findViewById(R.id.car_two_front_wheel);
		carTwoBackWheel = (ImageView)findViewById(R.id.car_two_back_wheel);
		carTwoSendPerson = (TextView)findViewById(R.id.room_gift_car_two_send_person);

		// Images are assigned in code here rather than taken from the layout.
		carOneBody.setImageResource(R.mipmap.car_one);
		carOneLeftLight.setImageResource(R.mipmap.car_one_left_light);
		carOneRightLight.setImageResource(R.mipmap.car_one_right_light);
		carOneFrontWheel.setImageResource(R.mipmap.gift_common_wheel);
		carOneBackWheel.setImageResource(R.mipmap.gift_common_wheel);

		carTwoBody.setImageResource(R.mipmap.car_two);
		carTwoRedPoint.setImageResource(R.mipmap.gift_common_redpoint);
		carTwoLeftLight.setImageResource(R.mipmap.car_two_left_light);
		carTwoRightLight.setImageResource(R.mipmap.car_two_right_light);
		carTwoVentPipe.setImageResource(R.mipmap.car_two_vent_pipe);
		carTwoFrontWheel.setImageResource(R.mipmap.gift_common_wheel);
		carTwoBackWheel.setImageResource(R.mipmap.gift_common_wheel);
	}

	/**
	 * 初始化动画
	 */
	private void initAnimations() {
		/** 前轮转动 */
		carOneFrontWheelAnim = new WheelAnimation(-15, -15, 35, 35, 0, 360 * 24);
		// Each wheel rotation runs in 10000 ms cycles. It repeats indefinitely with a linear
		// interpolator, so it keeps turning until releaseAnimations cancels it.
		carOneFrontWheelAnim.setDuration(10000);
		carOneFrontWheelAnim.setRepeatCount(Animation.INFINITE);
		carOneFrontWheelAnim.setRepeatMode(Animation.RESTART);
		carOneFrontWheelAnim.setInterpolator(new LinearInterpolator());
		/** 后轮转动 */
		carOneBackWheelAnim = new WheelAnimation(-18, -18, 42, 42, 0, 360 * 24);
		carOneBackWheelAnim.setDuration(10000);
		carOneBackWheelAnim.setRepeatCount(Animation.INFINITE);
		carOneBackWheelAnim.setRepeatMode(Animation.RESTART);
		carOneBackWheelAnim.setInterpolator(new LinearInterpolator());

		/** 合起来 */
		carOneAnimSet = new AnimatorSet();
		/** 法拉利初始出现动画1 */
		carOneEnterX = ObjectAnimator.ofFloat(carOneRoot, "translationX", displayMetrics.widthPixels, displayMetrics.widthPixels / 8);
		carOneEnterX.setInterpolator(new DecelerateInterpolator());
		carOneEnterX.setDuration(1600);

		// A negative translationY moves the car up, so car one enters from above and to the right
		// of its layout position.
		carOneEnterY = ObjectAnimator.ofFloat(carOneRoot, "translationY", -displayMetrics.widthPixels / 2,
				-displayMetrics.widthPixels / 8);
		carOneEnterY.setInterpolator(new DecelerateInterpolator());
		carOneEnterY.setDuration(1600);

		// Each phase starts exactly where the previous one ended (135→−135 on X, −135→0 on Y for
		// 1080 px), so the car moves without jumping.
		carOneMidX = ObjectAnimator.ofFloat(carOneRoot, "translationX", displayMetrics.widthPixels / 8, -displayMetrics.widthPixels / 8);
		carOneMidX.setInterpolator(new LinearInterpolator());
		carOneMidX.setDuration(1800);
		carOneMidY = ObjectAnimator.ofFloat(carOneRoot, "translationY", -displayMetrics.widthPixels / 8, 0f);
		carOneMidY.setInterpolator(new LinearInterpolator());
		carOneMidY.setDuration(1800);

		// Accelerates away: for 1080 px, X goes −135→−1080 and Y goes 0→360, so the car leaves
		// toward the lower left.
		carOneExitX = ObjectAnimator.ofFloat(carOneRoot, "translationX", -displayMetrics.widthPixels / 8, -displayMetrics.widthPixels);
		carOneExitX.setInterpolator(new AccelerateInterpolator());
		carOneExitX.setDuration(1200);
		carOneExitY = ObjectAnimator.ofFloat(carOneRoot, "translationY", 0f, displayMetrics.widthPixels / 3);
		carOneExitY.setInterpolator(new AccelerateInterpolator());
		carOneExitY.setDuration(1200);

		// The three play calls share nodes, so the phases chain as enter, then mid, then exit,
		// with X and Y running together inside each phase. The total is 1600+1800+1200 = 4600 ms.
		carOneAnimSet.play(carOneEnterX).with(carOneEnterY).before(carOneMidX);
		carOneAnimSet.play(carOneMidX).with(carOneMidY).before(carOneExitX);
		carOneAnimSet.play(carOneExitX).with(carOneExitY);

		/** 车灯光 */
		carOneLightSet = new AnimatorSet();
		// The light chain totals 800+300+500+200+200+200+400+2000 = 4600 ms, the same length as
		// carOneAnimSet.
		lightFadeIn = ObjectAnimator.ofFloat(carOneLight, "alpha", 0.55f, 1.0f);
		lightFadeIn.setDuration(800);
		lightFadeOut = ObjectAnimator.ofFloat(carOneLight, "alpha", 1.0f, 0.0f);
		lightFadeOut.setDuration(300);
		// Animating alpha from 0 to 0 acts as a 500 ms pause in the sequential chain, keeping the
		// lights dark.
		lightHold = ObjectAnimator.ofFloat(carOneLight, "alpha", 0f, 0.f);
		lightHold.setDuration(500);


		lightBlinkOn = ObjectAnimator.ofFloat(carOneLight, "alpha", 0.0f, 1.0f);
		lightBlinkOn.setDuration(200);
		lightBlinkDim = ObjectAnimator.ofFloat(carOneLight, "alpha", 1.0f, 0.3f);
		lightBlinkDim.setDuration(200);


		// This step starts from 0.5 rather than the 0.3 where lightBlinkDim ended, so alpha jumps
		// at this point.
		lightBlinkUp = ObjectAnimator.ofFloat(carOneLight, "alpha", 0.5f, 1.0f);
		lightBlinkUp.setDuration(200);
		lightBlinkOff = ObjectAnimator.ofFloat(carOneLight, "alpha", 1.0f, 0.0f);
		lightBlinkOff.setDuration(400);


		// This last, slow step leaves the lights at 0.8 alpha when car one's sequence ends.
		lightFinalFade = ObjectAnimator.ofFloat(carOneLight, "alpha", 0.0f, 0.8f);
		lightFinalFade.setDuration(2000);

		carOneLightSet.playSequentially(lightFadeIn, lightFadeOut, lightHold, lightBlinkOn, lightBlinkDim, lightBlinkUp, lightBlinkOff, lightFinalFade);

		/** 第二个法拉利 */
		/** 前轮转动 */
		carTwoFrontWheelAnim = new WheelAnimation(15, 15, 65, 65, 0, 360 * 24);
		// Car two's wheels use the same 10000 ms infinite linear rotation as car one's wheels.
		carTwoFrontWheelAnim.setDuration(10000);
		carTwoFrontWheelAnim.setRepeatCount(Animation.INFINITE);
		carTwoFrontWheelAnim.setRepeatMode(Animation.RESTART);
		carTwoFrontWheelAnim.setInterpolator(new LinearInterpolator());
		/** 后轮转动 */
		carTwoBackWheelAnim = new WheelAnimation(20, 20, 55, 55, 0, 360 * 24);
		carTwoBackWheelAnim.setDuration(10000);
		carTwoBackWheelAnim.setRepeatCount(Animation.INFINITE);
		carTwoBackWheelAnim.setRepeatMode(Animation.RESTART);
		carTwoBackWheelAnim.setInterpolator(new LinearInterpolator());

		carTwoAnimSet = new AnimatorSet();
		// For widthPixels = 1080: X goes 1080→135 and Y goes +540→+135. Car two therefore enters
		// from below and to the right, the reverse of car one's vertical direction.
		carTwoEnterX = ObjectAnimator.ofFloat(carTwoRoot, "translationX", displayMetrics.widthPixels, displayMetrics.widthPixels / 8);
		carTwoEnterX.setInterpolator(new DecelerateInterpolator());
		carTwoEnterX.setDuration(1200);
		carTwoEnterY = ObjectAnimator.ofFloat(carTwoRoot, "translationY", displayMetrics.widthPixels / 2,
				displayMetrics.widthPixels / 8);
		carTwoEnterY.setInterpolator(new DecelerateInterpolator());
		carTwoEnterY.setDuration(1200);

		carTwoMidX = ObjectAnimator.ofFloat(carTwoRoot, "translationX", displayMetrics.widthPixels / 8, -displayMetrics.widthPixels / 8);
		carTwoMidX.setInterpolator(new LinearInterpolator());
		carTwoMidX.setDuration(1600);
		carTwoMidY = ObjectAnimator.ofFloat(carTwoRoot, "translationY", displayMetrics.widthPixels / 8, 0f);
		carTwoMidY.setInterpolator(new LinearInterpolator());
		carTwoMidY.setDuration(1600);

		carTwoExitX = ObjectAnimator.ofFloat(carTwoRoot, "translationX", -displayMetrics.widthPixels / 8, -displayMetrics.widthPixels);
		carTwoExitX.setInterpolator(new AccelerateInterpolator());
		carTwoExitX.setDuration(1200);
		// Moves car two up off the screen: for 1080 px, Y goes 0→−540 while X goes −135→−1080.
		carTwoExitY = ObjectAnimator.ofFloat(carTwoRoot, "translationY", 0f, -displayMetrics.widthPixels / 2);
		carTwoExitY.setInterpolator(new AccelerateInterpolator());
		carTwoExitY.setDuration(1200);

		// Car two's phases chain the same way as car one's and total 1200+1600+1200 = 4000 ms.
		carTwoAnimSet.play(carTwoEnterX).with(carTwoEnterY).before(carTwoMidX);
		carTwoAnimSet.play(carTwoMidX).with(carTwoMidY).before(carTwoExitX);
		carTwoAnimSet.play(carTwoExitX).with(carTwoExitY);

		carTwoLightSet = new AnimatorSet();
		// Alpha 0→0 holds the car-two lights dark for the first 600 ms.
		twoLightStart = ObjectAnimator.ofFloat(carTwoLight, "alpha", 0.0f, 0.0f);
		twoLightStart.setDuration(600);
		// Steps on carTwoVentPipe and carTwoLight share one sequential chain, so the vent dims
		// fully before the lights flash.
		ventFadeOut = ObjectAnimator.ofFloat(carTwoVentPipe, "alpha", 1.0f, 0.4f);
		ventFadeOut.setDuration(1300);
		ventFadeLow = ObjectAnimator.ofFloat(carTwoVentPipe, "alpha", 0.4f, 0.2f);
		ventFadeLow.setDuration(50);
		twoLightOn = ObjectAnimator.ofFloat(carTwoLight, "alpha", 0.0f, 1.0f);
		twoLightOn.setDuration(50);
		twoLightHold = ObjectAnimator.ofFloat(carTwoLight, "alpha", 1.0f, 1.0f);
		twoLightHold.setDuration(500);
		twoLightOff = ObjectAnimator.ofFloat(carTwoLight, "alpha", 1.0f, 0.0f);
		twoLightOff.setDuration(50);

		// Holds the vent at alpha 0 for 300 ms. ventFlashOn then starts it at 1.0, so the vent
		// appears suddenly.
		ventHidden = ObjectAnimator.ofFloat(carTwoVentPipe, "alpha", 0.0f, 0f);
		ventHidden.setDuration(300);
		ventFlashOn = ObjectAnimator.ofFloat(carTwoVentPipe, "alpha", 1.0f, 0.6f);
		ventFlashOn.setDuration(150);
		ventFlashFull = ObjectAnimator.ofFloat(carTwoVentPipe, "alpha", 0.6f, 1.0f);
		ventFlashFull.setDuration(200);
		// This chain totals 600+1300+50+50+500+50+300+150+200 = 3200 ms and finishes 800 ms before
		// carTwoAnimSet.
		carTwoLightSet.playSequentially(twoLightStart, ventFadeOut, ventFadeLow, twoLightOn, twoLightHold, twoLightOff, ventHidden, ventFlashOn, ventFlashFull);

		// Hands control from car one to car two: only the end of car one's motion set starts the
		// car-two animations.
		carOneAnimSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {

				// Car two is shown here, so it appears only after car one has left.
				carTwoRoot.setVisibility(View.VISIBLE);
				if (null != carTwoFrontWheel) {
					carTwoFrontWheel.startAnimation(carTwoFrontWheelAnim);
				}

				if (null != carTwoBackWheel) {
					carTwoBackWheel.startAnimation(carTwoBackWheelAnim);
				}

				// The null checks skip any set that releaseAnimations has already cleared.
				if (null != carTwoLightSet) {
					carTwoLightSet.start();
				}

				if (null != carTwoAnimSet) {
					carTwoAnimSet.start();
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});

		// The end of car two's motion marks the end of the whole show.
		carTwoAnimSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {

				// hide() leads into releaseAnimations, which removes this listener before it
				// cancels the set.
				hide();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
	}

	/**
	 * 释放动画资源
	 */
	private void releaseAnimations() {
		// Each animator has its listeners removed before cancel(). If a set is still running,
		// cancel() notifies listeners with onAnimationEnd, and carOneAnimSet's listener would then
		// start car two while carTwoAnimSet's would call hide() again.
		if (null != carOneEnterX) {
			carOneEnterX.removeAllUpdateListeners();
			carOneEnterX.removeAllListeners();
			carOneEnterX.cancel();
			carOneEnterX = null;
		}
		if (null != carOneEnterY) {
			carOneEnterY.removeAllUpdateListeners();
			carOneEnterY.removeAllListeners();
			carOneEnterY.cancel();
			carOneEnterY = null;
		}


		if (null != carOneMidX) {
			carOneMidX.removeAllUpdateListeners();
			carOneMidX.removeAllListeners();
			carOneMidX.cancel();
			carOneMidX = null;
		}
		if (null != carOneMidY) {
			carOneMidY.removeAllUpdateListeners();
			carOneMidY.removeAllListeners();
			carOneMidY.cancel();
			carOneMidY = null;
		}


		if (null != carOneExitX) {
			carOneExitX.removeAllUpdateListeners();
			carOneExitX.removeAllListeners();
			carOneExitX.cancel();
			carOneExitX = null;
		}
		if (null != carOneExitY) {
			carOneExitY.removeAllUpdateListeners();
			carOneExitY.removeAllListeners();
			carOneExitY.cancel();
			carOneExitY = null;
		}


		if (null != lightFadeIn) {
			lightFadeIn.removeAllUpdateListeners();
			lightFadeIn.removeAllListeners();
			lightFadeIn.cancel();
			lightFadeIn = null;
		}

		if (null != lightFadeOut) {
			lightFadeOut.removeAllUpdateListeners();
			lightFadeOut.removeAllListeners();
			lightFadeOut.cancel();
			lightFadeOut = null;
		}

		if (null != lightBlinkOn) {
			lightBlinkOn.removeAllUpdateListeners();
			lightBlinkOn.removeAllListeners();
			lightBlinkOn.cancel();
			lightBlinkOn = null;
		}

		if (null != lightBlinkDim) {
			lightBlinkDim.removeAllUpdateListeners();
			lightBlinkDim.removeAllListeners();
			lightBlinkDim.cancel();
			lightBlinkDim = null;
		}

		if (null != lightBlinkUp) {
			lightBlinkUp.removeAllUpdateListeners();
			lightBlinkUp.removeAllListeners();
			lightBlinkUp.cancel();
			lightBlinkUp = null;
		}

		if (null != lightBlinkOff) {
			lightBlinkOff.removeAllUpdateListeners();
			lightBlinkOff.removeAllListeners();
			lightBlinkOff.cancel();
			lightBlinkOff = null;
		}


		if (null != lightHold) {
			lightHold.removeAllUpdateListeners();
			lightHold.removeAllListeners();
			lightHold.cancel();
			lightHold = null;
		}

		if (null != lightFinalFade) {
			lightFinalFade.removeAllUpdateListeners();
			lightFinalFade.removeAllListeners();
			lightFinalFade.cancel();
			lightFinalFade = null;
		}

		if (null != carTwoEnterX) {
			carTwoEnterX.removeAllUpdateListeners();
			carTwoEnterX.removeAllListeners();
			carTwoEnterX.cancel();
			carTwoEnterX = null;
		}
		if (null != carTwoEnterY) {
			carTwoEnterY.removeAllUpdateListeners();
			carTwoEnterY.removeAllListeners();
			carTwoEnterY.cancel();
			carTwoEnterY = null;
		}


		if (null != carTwoMidX) {
			carTwoMidX.removeAllUpdateListeners();
			carTwoMidX.removeAllListeners();
			carTwoMidX.cancel();
			carTwoMidX = null;
		}
		if (null != carTwoMidY) {
			carTwoMidY.removeAllUpdateListeners();
			carTwoMidY.removeAllListeners();
			carTwoMidY.cancel();
			carTwoMidY = null;
		}


		if (null != carTwoExitX) {
			carTwoExitX.removeAllUpdateListeners();
			carTwoExitX.removeAllListeners();
			carTwoExitX.cancel();
			carTwoExitX = null;
		}
		if (null != carTwoExitY) {
			carTwoExitY.removeAllUpdateListeners();
			carTwoExitY.removeAllListeners();
			carTwoExitY.cancel();
			carTwoExitY = null;
		}

		if (null != twoLightStart) {
			twoLightStart.removeAllUpdateListeners();
			twoLightStart.removeAllListeners();
			twoLightStart.cancel();
			twoLightStart = null;
		}
		if (null != ventFadeOut) {
			ventFadeOut.removeAllUpdateListeners();
			ventFadeOut.removeAllListeners();
			ventFadeOut.cancel();
			ventFadeOut = null;
		}

		if (null != ventFadeLow) {
			ventFadeLow.removeAllUpdateListeners();
			ventFadeLow.removeAllListeners();
			ventFadeLow.cancel();
			ventFadeLow = null;
		}

		if (null != twoLightOn) {
			twoLightOn.removeAllUpdateListeners();
			twoLightOn.removeAllListeners();
			twoLightOn.cancel();
			twoLightOn = null;
		}

		if (null != twoLightHold) {
			twoLightHold.removeAllUpdateListeners();
			twoLightHold.removeAllListeners();
			twoLightHold.cancel();
			twoLightHold = null;
		}

		if (null != twoLightOff) {
			twoLightOff.removeAllUpdateListeners();
			twoLightOff.removeAllListeners();
			twoLightOff.cancel();
			twoLightOff = null;
		}

		if (null !=ventHidden) {
			ventHidden.removeAllUpdateListeners();
			ventHidden.removeAllListeners();
			ventHidden.cancel();
			ventHidden = null;
		}

		if (null != ventFlashOn) {
			ventFlashOn.removeAllUpdateListeners();
			ventFlashOn.removeAllListeners();
			ventFlashOn.cancel();
			ventFlashOn = null;
		}

		if (null != ventFlashFull) {
			ventFlashFull.removeAllUpdateListeners();
			ventFlashFull.removeAllListeners();
			ventFlashFull.cancel();
			ventFlashFull = null;
		}

		// The sets are cleared last, after their child animators have been cancelled and nulled.
		if (null != carOneLightSet) {
			carOneLightSet.removeAllListeners();
			carOneLightSet.cancel();
			carOneLightSet = null;
		}

		if (null != carTwoLightSet) {
			carTwoLightSet.removeAllListeners();
			carTwoLightSet.cancel();
			carTwoLightSet = null;
		}

		if (null != carTwoAnimSet) {
			carTwoAnimSet.removeAllListeners();
			carTwoAnimSet.cancel();
			carTwoAnimSet = null;
		}

		if (null != carOneAnimSet) {
			carOneAnimSet.removeAllListeners();
			carOneAnimSet.cancel();
			carOneAnimSet = null;
		}

		// The view-based wheel rotations repeat indefinitely, so cancel() is what stops them.
		if (null != carOneFrontWheelAnim) {
			carOneFrontWheelAnim.setAnimationListener(null);
			carOneFrontWheelAnim.cancel();
			carOneFrontWheelAnim = null;
		}
		if (null != carOneBackWheelAnim) {
			carOneBackWheelAnim.setAnimationListener(null);
			carOneBackWheelAnim.cancel();
			carOneBackWheelAnim = null;
		}

		if (null != carTwoFrontWheelAnim) {
			carTwoFrontWheelAnim.setAnimationListener(null);
			carTwoFrontWheelAnim.cancel();
			carTwoFrontWheelAnim = null;
		}
		if (null != carTwoBackWheelAnim) {
			carTwoBackWheelAnim.setAnimationListener(null);
			carTwoBackWheelAnim.cancel();
			carTwoBackWheelAnim = null;
		}

		// After this, all animator fields are null, and only the constructors rebuild them.
		setVisibility(View.INVISIBLE);
	}

	/**
	 * Resources are released before the listener is notified, so the callback sees the view
	 * already invisible and stopped.
	 */
	private void onAnimationsFinished() {
		releaseAnimations();
		if (listener != null) {
			listener.onAnimationEnd(this);
			// The listener is dropped so it cannot be notified twice or kept after the run.
			listener = null;
		}
	}

	/**
	 * 隐藏
	 */
	final void hide() {
		// Called from carTwoAnimSet's end listener and from package code. It stops the playing
		// state before releasing everything.
		setVisibility(View.INVISIBLE);
		playing = false;
		onAnimationsFinished();
	}

	/**
	 * Always returns the ferrari_view layout, so the −1 check in initViews always passes.
	 */
	private int getLayoutId() {
		return R.layout.ferrari_view;
	}

	/**
	 * 开始动画
	 */
	public void start() {
		// playing is set before anything runs, so getPlayStatus() reports true for the whole
		// sequence.
		playing = true;
		setVisibility(View.VISIBLE);

		carOneRoot.setVisibility(View.VISIBLE);
		// These calls need the animators built by the constructor; after hide() they are null.
		carOneFrontWheel.startAnimation(carOneFrontWheelAnim);
		carOneBackWheel.startAnimation(carOneBackWheelAnim);
		carOneLightSet.start();
		carOneAnimSet.start();

		// The listener is told after the animators have been started.
		if (listener != null) {
			listener.onAnimationStart(this);
		}
	}

	/**
	 * 设置礼物信息
	 *
	 * @param receiverName 收取礼物人name
	 * @param senderName 送礼人name
	 * @param giftName 礼物名称
	 * @param giftCount 礼物数量
	 * @param giftIconUrl 礼物图标
	 */
	public void setGiftInfo(String receiverName, String senderName, String giftName, String giftCount, String giftIconUrl) {
		// All five values are stored, but only senderName and receiverName are used for display.
		this.receiverName = receiverName;
		this.senderName = senderName;
		this.giftName = giftName;
		this.giftCount = giftCount;
		this.giftIconUrl = giftIconUrl;

		// When senderName is empty or null, the labels keep their layout state. Otherwise, for
		// sender A and receiver B, each label reads A, then the room_full_screen_gift_send string,
		// then B.
		if (!TextUtils.isEmpty(senderName)) {

			if (null != carOneSendPerson) {
				carOneSendPerson.setVisibility(View.VISIBLE);
				carOneSendPerson.setText(this.senderName + this.getResources().getString(R.string.room_full_screen_gift_send) + this.receiverName);
			}
			if (null != carTwoSendPerson) {
				carTwoSendPerson.setVisibility(View.VISIBLE);
				carTwoSendPerson.setText(this.senderName + this.getResources().getString(R.string.room_full_screen_gift_send) + this.receiverName);
			}
		}
	}

	/**
	 * 获取播放状态
	 *
	 * @return
	 */
	public boolean getPlayStatus(){
		// Returns true between start() and hide().
		return playing;
	}
}
