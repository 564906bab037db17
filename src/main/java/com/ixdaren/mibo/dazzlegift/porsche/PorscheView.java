package com.ixdaren.mibo.dazzlegift.porsche;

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
 * 保时捷送礼动画: the car drives across the screen with "sender 送给 receiver" above it.
 */
public class PorscheView extends LinearLayout {
    private IGiftAnimationListener listener;
    private final TextView senderText;
    private final ImageView carView;

    public PorscheView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        senderText = new TextView(context);
        senderText.setTextColor(Color.WHITE);
        addView(senderText);
        carView = new ImageView(context);
        carView.setImageResource(R.mipmap.car_two);
        addView(carView);
    }

    public void setAnimationListener(IGiftAnimationListener listener) {
        this.listener = listener;
    }

    public void setGiftInfo(String receiverName, String senderName, String giftName, String giftCount, String giftIconUrl) {
        senderText.setText(senderName + getResources().getString(R.string.room_full_screen_gift_send) + receiverName);
    }

    public void start() {
        int width = getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator drive = ObjectAnimator.ofFloat(this, "translationX", width, -width);
        drive.setDuration(4000);
        drive.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
                if (listener != null) {
                    listener.onAnimationEnd(PorscheView.this);
                    listener = null;
                }
            }
        });
        drive.start();
        if (listener != null) {
            listener.onAnimationStart(this);
        }
    }
}
