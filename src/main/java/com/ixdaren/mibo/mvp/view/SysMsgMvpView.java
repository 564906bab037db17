/*
 * Callbacks a presenter uses to give a system-message screen its list of MessageBean items.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.MessageBean;

import java.util.List;

public interface SysMsgMvpView extends MvpView {

    void showSysMessages(List<MessageBean> list);

}
