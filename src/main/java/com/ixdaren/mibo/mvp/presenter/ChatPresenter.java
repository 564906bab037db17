/*
 * Handles gift sending and follow checks in a chat room. sendGift builds a local gift message from
 * the gift stored through GreenDaoHelper and the user saved in preferences, then appends it to the
 * view without any network call. sendChatMessage sends the gift to the server; on success it
 * subtracts the gift price from the saved diamond count and posts a GiftSendEvent on RxBus.
 * checkFlow asks whether the listener is followed in the room and turns sending on or off in the
 * view to match.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.text.TextUtils;

import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.event.GiftSendEvent;
import com.ixdaren.mibo.mvp.view.ChatMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.thirdparty.greedao.Gift;
import com.ixdaren.mibo.thirdparty.greedao.GreenDaoHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;

public class ChatPresenter extends BasePresenter<ChatMvpView> {
    DataManager dataManager;
    GreenDaoHelper greenDaoHelper;

    public ChatPresenter(DataManager dataManager, GreenDaoHelper greenDaoHelper) {
        this.dataManager = dataManager;
        this.greenDaoHelper = greenDaoHelper;
    }

    /**
     * 发送礼物
     */
    public void sendGift(String giftId) {
        // An unknown giftId stops here with error code -101, and no message is appended.
        Gift gift = greenDaoHelper.getGift(giftId);
        Logger.d("giftid:" + giftId);
        if (gift == null) {
            if (isViewAttached())
                getView().showError(-101, "未知错误...");
        } else {
            // Sender fields are copied from the user stored in preferences, so a user must have
            // been saved before a gift is sent.
            UserBean user = PreferencesUtil.getInstance().getUser();
            MessageBean messageBean = new MessageBean();
            messageBean.setPid("103");
            // The content is the gift name in brackets; for example, a gift named Rose gives
            // [Rose].
            messageBean.setContent("[" + gift.getName() + "]");
            messageBean.setLevel(user.getLevel());
            messageBean.setSex(user.getSex());
            messageBean.setSignature(user.getSignature());
            messageBean.setAvatar(user.getAvatar());
            messageBean.setNick_name(user.getNick_name());
            messageBean.setUser_id(user.getId());
            messageBean.setTime(System.currentTimeMillis());

            MessageBean.ExtraBean extraBean = new MessageBean.ExtraBean();
            extraBean.setGift_id(giftId);
            if (TextUtils.equals(gift.getCombo(), "0"))
                extraBean.setGift_effect_url(gift.getEffect_url());
            extraBean.setGift_thumb_url(gift.getThumb_url());
            // A combo of "1" uses the thumbnail URL as the effect URL; any other value, "0"
            // included, keeps the gift's effect URL.
            extraBean.setGift_effect_url(TextUtils.equals(gift.getCombo(), "1") ? gift.getThumb_url() : gift.getEffect_url());
            extraBean.setGift_name(gift.getName());
            extraBean.setGift_price(gift.getPrice());
            // The send time is stored as a string of epoch milliseconds.
            extraBean.setGift_send_time(String.valueOf(System.currentTimeMillis()));

            messageBean.setExtra(extraBean);
            // If the view has detached, the built message is dropped.
            if (isViewAttached())
                getView().appendMessage(messageBean);

        }
    }

    /**
     * The view hears only failures; success is announced through the GiftSendEvent on RxBus.
     */
    public void sendChatMessage(String roomId, String userId, String giftId, String count) {
        dataManager.sendMessageGift(new SimpleSubscriber<StateDescribeBean<Boolean>>() {
            @Override
            public void onSuccess(StateDescribeBean<Boolean> s) {
                Gift gift = greenDaoHelper.getGift(giftId);
                UserBean user = PreferencesUtil.getInstance().getUser();
                // The balance is recomputed locally rather than read from the response. For
                // example, 500 diamonds and a gift priced 30 leave 470, which is saved to
                // preferences before the event is posted.
                long diamondLeft = Long.parseLong(user.getDiamond_num()) - Integer.parseInt(gift.getPrice());
                Logger.d("剩余金额:" + diamondLeft);
                user.setDiamond_num(String.valueOf(diamondLeft));
                PreferencesUtil.getInstance().saveUser(user);
                RxBus.getInstance().post(new GiftSendEvent(gift.getName()));
                Logger.d("alex", "礼物发送成功" + PreferencesUtil.getInstance().getUser().getDiamond_num());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached())
                    getView().showError(code, "礼物发送失败");
            }
        }, roomId, userId, giftId, count);
    }

    public void checkFlow(String roomId, String listenerId) {
        dataManager.isMyFollow(new SimpleSubscriber<StateDescribeBean<Boolean>>() {
            @Override
            public void onSuccess(StateDescribeBean<Boolean> booleanStateDescribeBean) {
                // The server's Boolean is passed straight to setSendEnabled.
                Logger.d("alex", "isFlow:" + String.valueOf(booleanStateDescribeBean.getData()));
                if (isViewAttached())
                    getView().setSendEnabled(booleanStateDescribeBean.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached())
                    getView().showError(code, msg);
            }
        }, roomId, listenerId);
    }

}
