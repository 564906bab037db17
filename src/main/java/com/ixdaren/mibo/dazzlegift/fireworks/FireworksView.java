/*
 * Runs a full-screen fireworks gift effect: a frame-by-frame burst on one image, four flower
 * images that pop in at staggered times and then fade while growing, a delayed FireworksHeartView
 * and a sender caption. start() rebuilds the animations if a previous end nulled them and queues
 * every timed step on one Handler. It also has finishRunnable replay the burst 4000 ms in, and
 * tells the listener the effect began. The effect ends in hide(), which clears every queued step,
 * drops the animations and reports the end to the listener once before forgetting it. playing
 * tracks whether a run is between start() and hide().
 */
package com.ixdaren.mibo.dazzlegift.fireworks;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.dazzlegift.common.IGiftAnimationListener;

public class FireworksView extends RelativeLayout{
    /**
     * The flower fade-out and scale-up both wait 500 ms and run 2500 ms inside the set, so flowers
     * 1 and 4, shown at 300 ms, finish at 300 + 500 + 2500 = 3300 ms.
     */
    private final static long FLOWERS_FADE_OUT_DURATION = 2500;
    private final static long FLOWERS_FADE_OUT_DELAY = 500;
    private final static long FIREWORK_FLOWER_START_OFFSET1 = 150;
    private final static long FIREWORK_FLOWER_START_OFFSET2 = 200;
    private final static long FIREWORK_FLOWER_START_OFFSET3 = 300;
    private final static long FIREWORK_FULL_DURATION = 8000;
    private final static long FIREWORK_PLAY_DELAY = 500;
    
    private View fireworksContainer;
    FireworksHeartView heartContainer;

    View fireworksImage;
    ImageView flower1;
    ImageView flower2;
    ImageView flower3;
    ImageView flower4;
    private TextView senderNameText;

    /**
     * Loaded once in initAnimations and replayed by start(); startFlowerSequence loads its own
     * copy instead.
     */
    private AnimationDrawable flowersAnimDrawable;

    //Listener for gift animation
    private IGiftAnimationListener animationListener;
    /**
     * Posted 8000 ms after each play; ends the animation when the fade-out's second pass hasn't
     * done so.
     */
    private Runnable timeoutRunnable = new Runnable(){
        @Override
        public void run() {
            hide();
        }
    };
    /**
     * True from start() until hide(); read through getPlayStatus.
     */
    private boolean playing = false;

    public FireworksView(Context context) {
        super(context);
        init();
    }

    public FireworksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setAnimationListener(IGiftAnimationListener listener) {
        // Only one listener is held, and finishAnimation clears it after onAnimationEnd, so it has
        // to be set again before each start().
        animationListener = listener;
    }

    /**
     * Shared by the flower set and the burst image, and nulled by cancelAnimations.
     */
    AlphaAnimation fadeOutAnimation;

    /**
     * One set is started on all four flowers, so they share its timing; fill-after keeps them
     * faded and enlarged once it ends.
     */
    AnimationSet flowerAnimationSet;
    //the first fade-out end only sets this flag, the next one hides the view
    boolean firstPassDone = false;

    private void init() {
        findViews();
        initAnimations();
    }

    private void findViews(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (getLayoutId() != -1) {
            inflater.inflate(getLayoutId(), this, true);
        }
        fireworksContainer = findViewById(R.id.fireworks_container);
        // The child with this id must be a FireworksHeartView or the cast throws.
        heartContainer = (FireworksHeartView)findViewById(R.id.fireworks_heart_container);

        fireworksImage = findViewById(R.id.fireworks_img_fireworks);
        flower1 = (ImageView) findViewById(R.id.fireworks_flower1);
        flower2 = (ImageView) findViewById(R.id.fireworks_flower2);
        flower3 = (ImageView) findViewById(R.id.fireworks_flower3);
        flower4 = (ImageView) findViewById(R.id.fireworks_flower4);
        setFlowerImages();
        senderNameText = (TextView) findViewById(R.id.txt_fireworks_sender_name);

        // The single handler for every timed step, which lets cancelAnimations clear them all in
        // one call.
        handler=new Handler();
    }
    private void setFlowerImages() {
        flower1.setImageResource(R.mipmap.fireworks_flower1);
        flower2.setImageResource(R.mipmap.fireworks_flower2);
        flower3.setImageResource(R.mipmap.fireworks_flower3);
        flower4.setImageResource(R.mipmap.fireworks_flower4);

    }
    private void initAnimations(){
        
        /**
         * Assigned same scale animation for flower1-4 
         */
        flowerAnimationSet = new AnimationSet(false);
        flowerAnimationSet.setFillAfter(true);

        // Grows from nothing to full size about the center in 500 ms with no offset, so each
        // flower is full size exactly when the fade and the scale-up begin.
        ScaleAnimation growAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, 
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, 
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        growAnimation.setInterpolator(new AccelerateInterpolator());
        growAnimation.setDuration(500);
        growAnimation.setFillAfter(true);
        flowerAnimationSet.addAnimation(growAnimation);

        fadeOutAnimation = new AlphaAnimation(1f, 0f);
        fadeOutAnimation.setInterpolator(new DecelerateInterpolator());
        fadeOutAnimation.setDuration(FLOWERS_FADE_OUT_DURATION);
        fadeOutAnimation.setStartOffset(FLOWERS_FADE_OUT_DELAY);
        fadeOutAnimation.setFillAfter(true);
        flowerAnimationSet.addAnimation(fadeOutAnimation);

        // Runs alongside the fade, 1.0 to 1.35 from 500 to 3000 ms of the set; the set was built
        // with shareInterpolator false, so each child keeps its own interpolator.
        ScaleAnimation scaleUpAnimation = new ScaleAnimation(1.0f, 1.35f, 1.0f, 1.35f, 
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, 
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleUpAnimation.setInterpolator(new DecelerateInterpolator());
        scaleUpAnimation.setStartOffset(FLOWERS_FADE_OUT_DELAY);
        scaleUpAnimation.setDuration(FLOWERS_FADE_OUT_DURATION);
        scaleUpAnimation.setFillAfter(true);
        flowerAnimationSet.addAnimation(scaleUpAnimation);

        flowersAnimDrawable = getFireworkFlowersAnimDrawable();
    }

    /**
     * Called from start() and again by finishRunnable at 4000 ms for a second burst.
     */
    final void playFireworks() {
        startFlowerSequence();
    }

    private AnimationDrawable getFireworkFlowersAnimDrawable() {
        return(AnimationDrawable) getResources().getDrawable(R.drawable.gift_full_fireworks_anim);
    }

    private int getLayoutId() {
        return R.layout.fireworks_view;
    }

    /**
     * Loads a new drawable each time; burst offsets are 150, 200 and 300 ms, the fade starts at
     * 500 ms and the timeout fires at 8000 ms.
     */
    private void startFlowerSequence() {
        AnimationDrawable flowersAnimDrawable = getFireworkFlowersAnimDrawable();
        if (flowersAnimDrawable != null 
                && fireworksImage != null) {
            // As in start(), stopping, rewinding to frame 0 and one-shot make the burst play once
            // from its first frame.
            fireworksImage.setBackgroundDrawable(flowersAnimDrawable);
            flowersAnimDrawable.stop();
            flowersAnimDrawable.selectDrawable(0);
            flowersAnimDrawable.setOneShot(true);
            flowersAnimDrawable.start();

            handler.postDelayed(showFlower2Runnable, FIREWORK_FLOWER_START_OFFSET1);
            handler.postDelayed(showFlower3Runnable, FIREWORK_FLOWER_START_OFFSET2);
            handler.postDelayed(showFlower1And4Runnable, FIREWORK_FLOWER_START_OFFSET3);
            handler.postDelayed(fadeFireworksRunnable, FIREWORK_PLAY_DELAY);
            handler.postDelayed(timeoutRunnable, FIREWORK_FULL_DURATION);
        }
    }
    
    /**
     * Each flower step shows its image and starts the shared set; a null check skips the animation
     * once cancelAnimations has nulled it.
     */
    private Runnable showFlower2Runnable = new Runnable(){
        @Override
        public void run() {
            flower2.setVisibility(View.VISIBLE);
            if (flowerAnimationSet != null) {
                flower2.startAnimation(flowerAnimationSet);
            }
        }
    };

    private Runnable showFlower3Runnable = new Runnable(){
        @Override
        public void run() {
            if (flowerAnimationSet != null) {
                flower3.setVisibility(View.VISIBLE);
                flower3.startAnimation(flowerAnimationSet);
            }
        }
    };

    /**
     * Flowers 1 and 4 appear together, last, at 300 ms.
     */
    private Runnable showFlower1And4Runnable = new Runnable(){
        @Override
        public void run() {
            if (flowerAnimationSet != null) {
                flower1.setVisibility(View.VISIBLE);
                flower1.startAnimation(flowerAnimationSet);
                flower4.setVisibility(View.VISIBLE);
                flower4.startAnimation(flowerAnimationSet);
            }    
        }
    }; 
    private Runnable fadeFireworksRunnable = new Runnable(){
        @Override
        public void run() {
            // The listener is set again on each run, replacing the previous one, while
            // firstPassDone is a field and keeps its value between runs.
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // On a first play the fade started at 500 ms ends at 3500 ms and sets the
                    // flag; the second burst's fade, posted at 4500 ms, ends at 7500 ms and calls
                    // hide(), ahead of the 8000 ms timeout.
                    if (!firstPassDone) {
                        firstPassDone = true;
                    } else {
                        hide();
                    }
                }
            });
            fireworksImage.startAnimation(fadeOutAnimation);
        }
    };

    private void finishAnimation() {
        cancelAnimations();
        if (animationListener != null) {
            animationListener.onAnimationEnd(this);
            // Cleared after reporting, so a later hide() does not report the end again.
            animationListener = null;
        }
    }

    final void hide() {
        // INVISIBLE keeps the view's layout space while hiding it.
        setVisibility(View.INVISIBLE);
        playing = false;
        finishAnimation();
    }

    /**
     * Nulls the shared animations; start() builds them again before the next play.
     */
    private void cancelAnimations() {
        // A null token removes every pending runnable on this handler: flower steps, fade,
        // timeout, heart start and second burst.
        handler.removeCallbacksAndMessages(null);
        if (fadeOutAnimation != null) {
            fadeOutAnimation.setAnimationListener(null);
            fadeOutAnimation.cancel();
            fadeOutAnimation = null;
        }
        if (flowerAnimationSet != null) {
            flowerAnimationSet.setAnimationListener(null);
            flowerAnimationSet.cancel();
            flowerAnimationSet = null;
        }
    }
    /**
     * Used before the second burst so the flowers pop in again from hidden.
     */
    final void hideFlowers() {
        flower1.setVisibility(View.INVISIBLE);
        flower2.setVisibility(View.INVISIBLE);
        flower3.setVisibility(View.INVISIBLE);
        flower4.setVisibility(View.INVISIBLE);
    }

    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            hideFlowers();
            // Resource 0 clears the burst background before playFireworks sets a fresh drawable.
            fireworksImage.setBackgroundResource(0);
            playFireworks();
        }
    };

    /**
     * The heart starts 1500 ms into a run and the second burst at 4000 ms.
     */
    private final static long HEART_ANIM_START_DELAY = 1500;
    private final static long FINISH_ANIM_DELAY = 4000;

    /**
     * Null until findViews creates it, so only the constructors make this view usable.
     */
    private Handler handler = null;

    private Runnable startHeartRunnable = new Runnable() {
        @Override
        public void run() {
            heartContainer.start();
        }
    };

    public void start() {
        // A finished run leaves both null through cancelAnimations, so they are rebuilt here along
        // with the drawable.
        if (fadeOutAnimation == null || flowerAnimationSet == null) {
            initAnimations();
        }
        setVisibility(View.VISIBLE);
        playing = true;

        // Rewinds the preloaded drawable so each start() plays the burst once from frame 0.
        fireworksImage.setBackgroundDrawable(flowersAnimDrawable);
        flowersAnimDrawable.stop();
        flowersAnimDrawable.selectDrawable(0);
        flowersAnimDrawable.setOneShot(true);
        flowersAnimDrawable.start();
        handler.postDelayed(showFlower2Runnable, FIREWORK_FLOWER_START_OFFSET1);
        handler.postDelayed(showFlower3Runnable, FIREWORK_FLOWER_START_OFFSET2);
        handler.postDelayed(showFlower1And4Runnable, FIREWORK_FLOWER_START_OFFSET3);
        handler.postDelayed(fadeFireworksRunnable, FIREWORK_PLAY_DELAY);
        handler.postDelayed(timeoutRunnable, FIREWORK_FULL_DURATION);

        if (fireworksContainer != null) {
            fireworksContainer.setVisibility(View.VISIBLE);            
        }

        if (fireworksImage != null) {
            fireworksImage.setVisibility(View.VISIBLE);
        }

        setFlowerImages();
        // The heart view adds its own 1000 ms delay, so its spark and grow sequence begin at 1500
        // + 1000 = 2500 ms.
        handler.postDelayed(startHeartRunnable, HEART_ANIM_START_DELAY);
        playFireworks();

        // At 4000 ms the first flowers have finished fading, which they do by 3300 ms, so
        // finishRunnable hides them and replays the burst.
        handler.postDelayed(finishRunnable, FINISH_ANIM_DELAY);

        //inform listener about good start
        if (animationListener != null) {
            // Reported after every step is queued, once per start().
            animationListener.onAnimationStart(this);
        }
    }
    
    public void showSenderName(String anchorName, String senderName, String id, String userGiftCount, String giftName) {
        // Only senderName and anchorName are used. The caption is senderName, the localized send
        // phrase, then anchorName, with no spaces added. A null or empty senderName leaves the
        // caption unchanged.
        if (!TextUtils.isEmpty(senderName) && senderNameText != null) {
            
            senderNameText.setVisibility(View.VISIBLE);
            senderNameText.setText(senderName+getResources().getString(R.string.room_full_screen_gift_send)+anchorName);
        }
    }
    public boolean getPlayStatus() {
        return playing;
    }

}
