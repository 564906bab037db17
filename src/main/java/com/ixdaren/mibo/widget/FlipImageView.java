/*
 * Flips its image like a card around the vertical axis. Each direction turns the view edge-on,
 * swaps in flipDrawable while the view is invisible, then turns the new face back to flat.
 * setmDrawable changes the image shown after the swap, and it takes effect only if set before the
 * first half ends.
 */
package com.ixdaren.mibo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class FlipImageView extends ImageView {

    Drawable flipDrawable;

    private AnimatorSet forwardSet;

    private AnimatorSet backwardSet;

    public FlipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimators();
    }

    private void initAnimators() {

        // This runs after super has applied the XML attributes, so it picks up the src drawable,
        // if any.
        flipDrawable = getDrawable();

        forwardSet = new AnimatorSet();
        // AnimatorSet.setDuration applies to each child, so each half lasts 1800 ms and the whole
        // flip 3600 ms.
        forwardSet.setDuration(1800);
        forwardSet.setInterpolator(new LinearInterpolator());

        ObjectAnimator eggIn = ObjectAnimator.ofFloat(this, "rotationY", 0, 90);
        eggIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setImageDrawable(flipDrawable);
            }
        });
        // Starting at -90 continues the turn from the opposite edge, so the new face seems to keep
        // rotating the same way.
        ObjectAnimator eggOut = ObjectAnimator.ofFloat(this, "rotationY", -90, 0);
        forwardSet.playSequentially(eggIn, eggOut);

        backwardSet = new AnimatorSet();
        backwardSet.setDuration(1800);
        backwardSet.setInterpolator(new LinearInterpolator());
        // Mirror of the forward flip: 0 to -90, swap the image, then 90 to 0.
        ObjectAnimator eggInBackward = ObjectAnimator.ofFloat(this, "rotationY", 0, -90);
        eggInBackward.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setImageDrawable(flipDrawable);
            }
        });
        ObjectAnimator eggOutBackward = ObjectAnimator.ofFloat(this, "rotationY", 90, 0);
        backwardSet.playSequentially(eggInBackward, eggOutBackward);
    }

    public void setmDrawable(Drawable drawable) {
        this.flipDrawable = drawable;
    }

    public Drawable getmDrawable() {
        return flipDrawable;
    }

    public void startForward() {
        forwardSet.start();
    }

    public void startBackward() {
        backwardSet.start();
    }
}
