/*
 * Callbacks a presenter uses to give a message screen its MessageInfoBean list.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.MessageInfoBean;

import java.util.List;

public interface MyMessageMvpView extends MvpView {

    void showMessageList(List<MessageInfoBean> list);

}
