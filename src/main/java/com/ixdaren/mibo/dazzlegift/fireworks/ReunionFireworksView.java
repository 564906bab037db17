/*
 * Supplies view_fireworks as the layout id of a CustomBaseViewRelative; the base class decides how
 * that id is used, and this subclass adds nothing else.
 */
package com.ixdaren.mibo.dazzlegift.fireworks;

import android.content.Context;
import android.util.AttributeSet;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.dazzlegift.common.CustomBaseViewRelative;

public class ReunionFireworksView extends CustomBaseViewRelative{

    public ReunionFireworksView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.view_fireworks;
    }
}
