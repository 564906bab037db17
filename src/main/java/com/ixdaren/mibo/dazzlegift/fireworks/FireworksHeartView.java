/*
 * Plays a heart effect: a frame-by-frame heart drawable on one child, a spark image faded in on
 * another, and a grow-and-fade of the whole layout driven by property animators. The constructor
 * posts initAnimations, so inflation and animator setup run later on the UI thread, and until then
 * the animation fields and child views are null. start() makes the layout visible, snaps scale and
 * translation back, hides the spark, sets the spark image and restarts the heart frames. One
 * second later it fades the spark in and runs the grow sequence. stop() hides the layout, drops
 * the pending delayed start and clears both backgrounds.
 */
package com.ixdaren.mibo.dazzlegift.fireworks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.ixdaren.mibo.R;

public class FireworksHeartView extends RelativeLayout{

    public LayoutInflater inflater;
    /**
     * Children found by findViews in the inflated layout; both are null until the posted
     * initAnimations has run.
     */
    View heartView;
    View sparkView;
    AlphaAnimation showAnimation;
    private AnimatorSet heartAnimator;
    private AlphaAnimation hideAnimation;
    private AnimatorSet resetAnimator;
    
    /**
     * Runs 1000 ms after start(); stop() removes it, so stopping within that second also cancels
     * the spark fade-in and the grow sequence.
     */
    private Runnable startRunnable = new Runnable(){
        @Override
        public void run() {
            sparkView.startAnimation(showAnimation);
            restartHeartAnimation();
        }
    };

    public FireworksHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Deferred to the UI thread's queue, so a start() made before this runs finds
        // resetAnimator and sparkView still null and skips them.
        post(new Runnable(){

            @Override
            public void run() {
                initAnimations();            
            }
        });
    }
    
    /**
     * Returns the layout to its resting state: the 10 ms set writes scale 1 and translationY 0,
     * and the 0-to-0 alpha animation keeps the spark invisible until startRunnable fades it in.
     * Both are null-checked because they exist only after initAnimations.
     */
    private void resetAnimations(View heartView) {
        if (resetAnimator != null) {
            resetAnimator.start();
        }
        
        if (sparkView != null) {
            sparkView.startAnimation(hideAnimation);
        }
        
    }

    private void startHeartBackgroundAnim() {
        // Stopping, rewinding to frame 0 and setting one-shot make every start() play the heart
        // frames once from the beginning, instead of continuing or looping.
        post(new Runnable(){
            @Override
            public void run() {
                AnimationDrawable heartDrawable = getHeartAnimDrawable();
                heartView.setBackground(heartDrawable);
                heartDrawable.stop();
                heartDrawable.selectDrawable(0);
                heartDrawable.setOneShot(true);
                heartDrawable.start();
            }
        });
    }

    private void setSparkBackground() {
        Drawable sparkDrawable = getSparkDrawable();
        if (sparkDrawable != null 
                && sparkView != null
                ) {
            sparkView.setBackground(sparkDrawable);
        }
    }

    final AnimationDrawable getHeartAnimDrawable() {
        // The cast holds only while this resource is an animation-list; each call fetches the
        // drawable again.
        return (AnimationDrawable) ContextCompat.getDrawable(getContext(),R.drawable.gift_full_heart_anim);
    }

    private Drawable getSparkDrawable() {
        return getResources().getDrawable(R.mipmap.yacht_heart_spark);
    }

    protected void initAnimations() {
        inflater = LayoutInflater.from(getContext());
        // A getLayoutId of -1 skips inflation, and findViews then looks the ids up among existing
        // children.
        if (getLayoutId() != -1) {
            inflater.inflate(getLayoutId(), this, true);
        }
        findViews();

        heartAnimator = new AnimatorSet();
        ObjectAnimator heartAnimScaleX1 = ObjectAnimator.ofFloat(this, View.SCALE_X, 1, 1.15f);
        heartAnimScaleX1.setDuration(2000);
        ObjectAnimator heartAnimScaleY1 = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1, 1.15f);
        heartAnimScaleY1.setDuration(2000);

        ObjectAnimator heartAnimScaleX2 = ObjectAnimator.ofFloat(this, View.SCALE_X, 1.15f, 1.3f);
        heartAnimScaleX2.setDuration(2000);
        ObjectAnimator heartAnimScaleY2 = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1.15f, 1.3f);
        heartAnimScaleY2.setDuration(2000);

        ObjectAnimator heartHideSparkImage = ObjectAnimator.ofFloat(this, View.ALPHA, 1, 0);
        heartHideSparkImage.setDuration(2000);

        // These animators change nothing over their 10 ms; their only effect is writing scale 1
        // and translationY 0 onto the layout. They close the grow sequence and also make up
        // resetAnimator.
        ObjectAnimator heartAnimHide1 = ObjectAnimator.ofFloat(this, View.SCALE_X, 1, 1);
        heartAnimHide1.setDuration(10);
        ObjectAnimator heartAnimHide2 = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1, 1);
        heartAnimHide2.setDuration(10);
        ObjectAnimator heartAnimHide3 = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0, 0);
        heartAnimHide3.setDuration(10);

        AnimatorSet scaleResetAnim = new AnimatorSet();
        scaleResetAnim
            .play(heartAnimHide1)
            .with(heartAnimHide2)
            .with(heartAnimHide3);
        
        heartAnimator.setStartDelay(0);
        heartAnimator.setInterpolator(new LinearInterpolator());
        // Stage one scales 1 to 1.15 while alpha goes 1 to 0 over 2000 ms, stage two scales 1.15
        // to 1.3 over 2000 ms, then the 10 ms reset runs, about 4010 ms in all.
        heartAnimator
            .play(heartAnimScaleX1)
            .with(heartAnimScaleY1)
            .with(heartHideSparkImage)
            .before(heartAnimScaleX2);
        heartAnimator
            .play(heartAnimScaleX2)
            .with(heartAnimScaleY2)
            .with(heartHideSparkImage)
            .before(heartAnimHide1);
        heartAnimator
            .play(heartAnimHide1)
            .with(heartAnimHide2)
            .with(heartAnimHide3);

        showAnimation = new AlphaAnimation(0f, 1.0f);
        showAnimation.setDuration(800);
        showAnimation.setFillAfter(true);
        
        resetAnimator = new AnimatorSet();
        resetAnimator
            .play(heartAnimHide1)
            .with(heartAnimHide2)
            .with(heartAnimHide3);
        
        // Alpha 0 to 0 with fill-after holds the spark invisible after 1 ms, until showAnimation
        // replaces it.
        hideAnimation = new AlphaAnimation(0.0f, 0.0f);
        hideAnimation.setDuration(1);
        hideAnimation.setFillAfter(true);
        
        // Starts hidden; only start() makes it visible.
        this.setVisibility(View.INVISIBLE);

    }

    protected void findViews() {
        heartView = findViewById(R.id.colorful_heart);
        sparkView = findViewById(R.id.colorful_heart_spark);
    }

    public void start(){
        // Needed because the previous grow sequence leaves the layout's alpha at 0.
        this.setAlpha(1.0f);
        this.setVisibility(View.VISIBLE);
        resetAnimations(this);
        setSparkBackground();
        startHeartBackgroundAnim();
        postDelayed(startRunnable, 1000);
    }

    protected void restartHeartAnimation() {
        // Cancel first so a repeated call starts the sequence over from its first stage.
        heartAnimator.cancel();
        heartAnimator.start();
    }

    public void stop(){
        this.setVisibility(View.INVISIBLE);
        this.removeCallbacks(startRunnable);
        // Clearing removes the filled-after alpha so the spark holds no leftover state into the
        // next start().
        sparkView.clearAnimation();
        showAnimation.cancel();
        sparkView.setBackground(null);
        heartAnimator.cancel();
        
        AnimationDrawable heartAnimation = (AnimationDrawable)heartView.getBackground();
        // Covers a heart view that has no background.
        if (heartAnimation != null) {
            heartAnimation.stop();
        }
        heartView.setBackgroundDrawable(null);
    }

    /**
     * Subclasses may override; returning -1 skips inflation in initAnimations.
     */
    protected int getLayoutId() {
        return R.layout.fireworks_heart;
    }

}
