package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;

/**
 * New-user package: claiming it asks the server to send the user the new-user gift message.
 */
public class GiftNewDialog extends BaseSuperDialog implements View.OnClickListener {
    private final DataManager dataManager;

    public GiftNewDialog(Context context, DataManager dataManager) {
        super(context);
        this.dataManager = dataManager;
        setWidth((int) (getScreenWidth() * 0.8f));
        ((TextView) getDialog().findViewById(R.id.dialog_gift_offer_note)).setText("新手大礼包已为您准备好");
        TextView action = (TextView) getDialog().findViewById(R.id.dialog_gift_offer_action);
        action.setText("立即领取");
        action.setOnClickListener(this);
        getDialog().findViewById(R.id.dialog_gift_offer_exit).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_offer;
    }

    public void applyWindowSize() {
        getDialog().show();
    }

    @Override
    public void onClick(View view) {
        dismissDialog();
        if (view.getId() != R.id.dialog_gift_offer_action) {
            return;
        }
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
