package com.ixdaren.mibo.dazzlegift.travelworld;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.dazzlegift.common.IGiftAnimationListener;

/**
 * 环游世界送礼动画: sender and receiver avatars travel up across the screen together, with
 * "sender 送给 receiver" between them.
 */
public class TravelWorldView extends LinearLayout {
    private IGiftAnimationListener listener;
    private final SimpleDraweeView senderAvatar;
    private final SimpleDraweeView receiverAvatar;
    private final TextView namesText;

    public TravelWorldView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        senderAvatar = new SimpleDraweeView(context);
        addView(senderAvatar, new LayoutParams(size, size));
        namesText = new TextView(context);
        namesText.setTextColor(Color.WHITE);
        addView(namesText);
        receiverAvatar = new SimpleDraweeView(context);
        addView(receiverAvatar, new LayoutParams(size, size));
    }

    public void setAnimationListener(IGiftAnimationListener listener) {
        this.listener = listener;
    }

    public void setUserInfo(String senderAvatarUrl, String receiverAvatarUrl, String senderName, String receiverName) {
        senderAvatar.setImageURI(senderAvatarUrl == null ? "" : senderAvatarUrl);
        receiverAvatar.setImageURI(receiverAvatarUrl == null ? "" : receiverAvatarUrl);
        namesText.setText(senderName + getResources().getString(R.string.room_full_screen_gift_send) + receiverName);
    }

    public void start() {
        int height = getResources().getDisplayMetrics().heightPixels;
        ObjectAnimator travel = ObjectAnimator.ofFloat(this, "translationY", height / 2, -height / 2);
        travel.setDuration(4000);
        travel.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
                if (listener != null) {
                    listener.onAnimationEnd(TravelWorldView.this);
                    listener = null;
                }
            }
        });
        travel.start();
        if (listener != null) {
            listener.onAnimationStart(this);
        }
    }
}
