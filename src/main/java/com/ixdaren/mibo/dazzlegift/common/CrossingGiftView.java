/*
 * Builds a vertical, centered view with a white caption above a vehicle image, then slides the
 * whole view across the screen over four seconds. The listener is told once when the animation
 * starts and once when it ends. On end, the view turns invisible and the listener reference is
 * dropped. setAnimationListener and setGiftInfo should be called before start, because start reads
 * the listener right after launching the animation.
 */
package com.ixdaren.mibo.dazzlegift.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdaren.mibo.R;

/**
 * A vehicle gift's animation (the Porsche, the speedboat): the vehicle's picture crosses the
 * screen with "sender 送给 receiver" above it.
 */
public class CrossingGiftView extends LinearLayout {
    private IGiftAnimationListener listener;
    private final TextView senderText;
    private final ImageView vehicleView;

    public CrossingGiftView(Context context, int vehicleImage) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        senderText = new TextView(context);
        senderText.setTextColor(Color.WHITE);
        addView(senderText);
        vehicleView = new ImageView(context);
        vehicleView.setImageResource(vehicleImage);
        addView(vehicleView);
    }

    public void setAnimationListener(IGiftAnimationListener listener) {
        this.listener = listener;
    }

    public void setGiftInfo(String receiverName, String senderName, String giftName, String giftCount, String giftIconUrl) {
        // The caption joins the sender name, the send string resource and the receiver name, with
        // no spaces added here.
        senderText.setText(senderName + getResources().getString(R.string.room_full_screen_gift_send) + receiverName);
    }

    public void start() {
        int width = getResources().getDisplayMetrics().widthPixels;
        // Moves from one screen width to the right of the layout position to one width to the
        // left; on a 1080-pixel-wide screen, translationX runs from 1080 to -1080.
        ObjectAnimator cross = ObjectAnimator.ofFloat(this, "translationX", width, -width);
        cross.setDuration(4000);
        cross.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
                if (listener != null) {
                    listener.onAnimationEnd(CrossingGiftView.this);
                    // Cleared after the first end callback, so a later start without a new
                    // listener notifies no one.
                    listener = null;
                }
            }
        });
        cross.start();
        // The start callback follows cross.start() and fires only if a listener was set
        // beforehand.
        if (listener != null) {
            listener.onAnimationStart(this);
        }
    }
}
