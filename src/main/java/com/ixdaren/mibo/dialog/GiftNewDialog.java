package com.ixdaren.mibo.dialog;

import android.content.Context;

import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;

/**
 * New-user package: claiming it asks the server to send the user the new-user gift message.
 */
public class GiftNewDialog extends GiftOfferDialog {
    private final DataManager dataManager;

    public GiftNewDialog(Context context, DataManager dataManager) {
        super(context, "新手大礼包已为您准备好", "立即领取");
        this.dataManager = dataManager;
    }

    @Override
    protected void takeOffer() {
        dataManager.sendNewUserGiftMessage(new SimpleSubscriber<StateDescribeBean<Boolean>>() {
            @Override
            public void onSuccess(StateDescribeBean<Boolean> bean) {
                ToastUtil.show(getContext(), "领取成功，礼包已发送到您的消息");
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(getContext(), msg);
            }
        }, PreferencesUtil.getInstance().getUser().getId());
    }
}
