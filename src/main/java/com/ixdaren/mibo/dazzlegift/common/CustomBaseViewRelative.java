/*
 * Gives RelativeLayout subclasses one setup step: the constructor inflates the layout they name
 * and attaches it as this view's children.
 */
package com.ixdaren.mibo.dazzlegift.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that inflates its subclass's layout into itself.
 */
public abstract class CustomBaseViewRelative extends RelativeLayout {

    public CustomBaseViewRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId runs inside this constructor, before subclass field initializers, so it must
        // return a constant rather than read instance state.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    protected abstract int getLayoutId();
}
