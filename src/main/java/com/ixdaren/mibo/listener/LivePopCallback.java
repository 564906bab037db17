/*
 * Reports a popup being shown or hidden, and a Gift being picked from it.
 */
package com.ixdaren.mibo.listener;

import com.ixdaren.mibo.thirdparty.greedao.Gift;

public interface LivePopCallback {
    void onPopToggled(boolean isShow);

    void onGiftPicked(Gift gift);
}
