/*
 * Gives dialogs screen size in pixels from the context's display metrics; context, visibility and
 * sizing are left to subclasses.
 */
package com.ixdaren.mibo.base;

import android.content.Context;

/**
 * What every dialog offers its subclasses (BaseSuperDialog holds the window).
 */
public abstract class BaseDialog {

    public abstract Context getContext();

    protected abstract boolean isShowing();

    protected abstract void setWidth(int width);

    protected abstract void setHeight(int height);

    /**
     * widthPixels follows the current orientation.
     */
    protected int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    protected int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
