/*
 * Message-sending lifecycle: start, sent with the EMMessage, or error.
 */
package com.ixdaren.mibo.listener;

import com.hyphenate.chat.EMMessage;

public interface SendMsgCallback {
    void onSendStart();

    void onMessageSent(EMMessage message);

    void onSendError();
}
