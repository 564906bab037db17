/*
 * Callbacks a presenter uses to deliver a page of RecordBean entries along with an isRefresh flag.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.RecordBean;

import java.util.List;

public interface RecordMvpView extends MvpView {

    void showRecords(List<RecordBean> list, boolean isRefresh);

}
