package com.ixdaren.mibo.dazzlegift.porsche;

import android.content.Context;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.dazzlegift.common.CrossingGiftView;

/**
 * 保时捷送礼动画: the car drives across the screen with "sender 送给 receiver" above it.
 */
public class PorscheView extends CrossingGiftView {

    public PorscheView(Context context) {
        // All motion and text come from CrossingGiftView; only the picture differs.
        super(context, R.mipmap.car_two);
    }
}
