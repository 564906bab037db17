/*
 * ImageView base for a playing card that holds a PokerViewCallback for subclasses and can reset
 * itself to a hidden card back.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.listener.PokerViewCallback;

public abstract class AbsPokerView extends ImageView {
    protected PokerViewCallback callback = null;
    protected final int defaultSize = 200;

    public AbsPokerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(PokerViewCallback callback) {
        this.callback = callback;
    }

    private final int backImageRes = R.mipmap.ic_pkbg;

    public void reset() {
        setImageResource(backImageRes);
        setVisibility(INVISIBLE);
    }

}
