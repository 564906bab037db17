/*
 * Callbacks a presenter uses to turn sending on or off and to append one message to a chat screen.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.MessageBean;

public interface ChatMvpView extends MvpView {
    void setSendEnabled(boolean enable);

    void appendMessage(MessageBean messageBean);
}
