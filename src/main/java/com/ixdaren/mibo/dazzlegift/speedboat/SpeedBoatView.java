package com.ixdaren.mibo.dazzlegift.speedboat;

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
import com.ixdaren.mibo.dazzlegift.common.IGiftAnimationListener;

/**
 * 快艇送礼动画: the boat sails across the screen with "sender 送给 receiver" above it.
 */
public class SpeedBoatView extends LinearLayout {
    private IGiftAnimationListener listener;
    private final TextView senderText;
    private final ImageView boatView;

    public SpeedBoatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        senderText = new TextView(context);
        senderText.setTextColor(Color.WHITE);
        addView(senderText);
        boatView = new ImageView(context);
        boatView.setImageResource(R.mipmap.yacht_hull);
        addView(boatView);
    }

    public void setAnimationListener(IGiftAnimationListener listener) {
        this.listener = listener;
    }

    public void setGiftInfo(String receiverName, String senderName, String giftName, String giftCount, String giftIconUrl) {
        senderText.setText(senderName + getResources().getString(R.string.room_full_screen_gift_send) + receiverName);
    }

    public void start() {
        int width = getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator sail = ObjectAnimator.ofFloat(this, "translationX", width, -width);
        sail.setDuration(4000);
        sail.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
                if (listener != null) {
                    listener.onAnimationEnd(SpeedBoatView.this);
                    listener = null;
                }
            }
        });
        sail.start();
        if (listener != null) {
            listener.onAnimationStart(this);
        }
    }
}
