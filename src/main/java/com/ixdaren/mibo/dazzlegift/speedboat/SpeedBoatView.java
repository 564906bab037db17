package com.ixdaren.mibo.dazzlegift.speedboat;

import android.content.Context;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.dazzlegift.common.CrossingGiftView;

/**
 * 快艇送礼动画: the boat sails across the screen with "sender 送给 receiver" above it.
 */
public class SpeedBoatView extends CrossingGiftView {

    public SpeedBoatView(Context context) {
        super(context, R.mipmap.yacht_hull);
    }
}
