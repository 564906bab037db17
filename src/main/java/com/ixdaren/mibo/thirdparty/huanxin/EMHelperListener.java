/*
 * The two outcomes of a message send: the sent message, or an error text.
 */
package com.ixdaren.mibo.thirdparty.huanxin;

import com.hyphenate.chat.EMMessage;

/**
 * Result of HXMessageHelper.sendMessageWithListener.
 */
public interface EMHelperListener {
    void onSuccess(EMMessage message);

    void onFailure(String error);
}
