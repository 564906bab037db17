/*
 * Callbacks a presenter uses to drive a live-room screen. It sends head, bill, duration and notice
 * data, and it sends each kind of incoming room message (chat, follow, fans, lottery, ban, enter,
 * gift, system) to its own method. It also shows gift animations and share data, toggles the live
 * menu, and reports stream lifecycle events.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.HeadBean;
import com.ixdaren.mibo.bean.LiveBillBean;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.bean.OtherUserBean;
import com.ixdaren.mibo.bean.Pool1CardBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.thirdparty.greedao.Gift;

import java.util.List;

public interface LiveFmMvpView extends MvpView {

    void showHead(HeadBean headBean);

    void showLiveBill(LiveBillBean unionBean);

    /**
     * The duration arrives as a long; its unit is set by the caller.
     */
    void showDuration(long time);

    void showNotice(String text);

    /**
     * The code and message arrive with the list, so the screen gets a status together with the
     * card data rather than through showError.
     */
    void showPool1Cards(int code, String message, List<Pool1CardBean> list);

    /**
     * The follow state comes with the user, so a profile can be drawn with its follow button in
     * one call.
     */
    void showOtherUser(OtherUserBean otherUserBean, boolean isFollow);

    void showUserMessage(UserBean userBean, MessageBean messageBean);

    void showChatMessage(MessageBean messageBean);

    void showShare(ShareBean shareBean);

    void showFollowMessage(MessageBean bean);

    void showFansMessage(MessageBean bean);

    void showFollowState(boolean follow);

    /**
     * The isHavePool flag comes with the message, so the screen can change what it shows for that
     * message.
     */
    void showMessageState(boolean isHavePool, MessageBean messageBean);

    void showLotteryMessage(MessageBean messageBean);

    void showBanMessage(MessageBean messageBean);

    /**
     * This takes a MessageBean even though the parameter is named otherUserBean.
     */
    void showEnterMessage(MessageBean otherUserBean);

    void showGiftMessage(MessageBean messageBean);

    void showSystemMessage(MessageBean messageBean);

    void showGiftAnimation(Gift gift);

    void showShareResult(ShareBean data);

    /**
     * The same HeadBean type goes to showHead, so first display and later updates both pass a
     * whole head bean.
     */
    void updateHead(HeadBean data);

    /**
     * This method and showLiveMenu form a pair that lets the presenter toggle the live menu.
     */
    void hideLiveMenu();

    void showLiveMenu();

    /**
     * The five methods from here on report stream lifecycle events (start, stop, resume, pause,
     * reconnect) and carry no data.
     */
    void onLiveStart();

    void onLiveStop();

    void onLiveResume();

    void onLivePause();

    void onLiveReconnect();
}
