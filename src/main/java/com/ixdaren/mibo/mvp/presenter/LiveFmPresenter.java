/*
 * Runs one live-room screen that mixes chat, gifts, mutes, a banker role and a card betting game
 * over two channels: Hyphenate chat-room messages and server requests made through DataManager.
 * Outgoing room events are built as MessageBean objects, usually filled from the user reloaded
 * from PreferencesUtil, turned into JSON and sent with HXMessageHelper, and several senders also
 * show the bean straight away in the view. Incoming chat-room text goes through onReceiveMessages
 * into a fresh RxMsgHelper, whose handleMsg parses and filters by pid and whose onMessageReceived
 * routes the kept beans to LiveFmMvpView methods. The fields user, message, roomId and gagList are
 * shared by all of these paths, and setRoomId must run before any method that broadcasts to the
 * field roomId. Callbacks check isViewAttached before touching the view, and detachView tears down
 * the handler, animations, message helper and exit dialog.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.CardBean;
import com.ixdaren.mibo.bean.GameResult;
import com.ixdaren.mibo.bean.HeadBean;
import com.ixdaren.mibo.bean.LiveBillBean;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.bean.OtherUserBean;
import com.ixdaren.mibo.bean.Pool1CardBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.dialog.GiftEncourDialog;
import com.ixdaren.mibo.dialog.HejuDialog;
import com.ixdaren.mibo.event.GiftSendEvent;
import com.ixdaren.mibo.listener.HejuDialogCallback;
import com.ixdaren.mibo.mvp.view.LiveFmMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.rxbus.RxMsgHelper;
import com.ixdaren.mibo.thirdparty.greedao.Gift;
import com.ixdaren.mibo.thirdparty.greedao.GreenDaoHelper;
import com.ixdaren.mibo.thirdparty.huanxin.EMHelperListener;
import com.ixdaren.mibo.thirdparty.huanxin.HXMessageHelper;
import com.ixdaren.mibo.ui.activity.EndliveActivity;
import com.ixdaren.mibo.ui.activity.MyDiamondActivity;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.TransConverter;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Network and chat callbacks can fire after the screen is gone, so most getView() calls below
 * follow an isViewAttached() check. sendChatMessage, sendEnterRoomMessage and sendBankerMessage
 * call the view directly, so their callers must keep the view attached.
 */
public class LiveFmPresenter extends BasePresenter<LiveFmMvpView> {

    /**
     * Bound to the main looper. The chat-room join callbacks are posted here before they touch the
     * view or build a dialog, and detachView drops any posts still queued.
     */
    Handler handler;
    /**
     * Loaded once in the constructor and reused for every view passed to startHideAnimation.
     * detachView cancels and nulls both animations, so neither start method may be called after
     * detach.
     */
    private Animation hideAnimation;
    private Animation showAnimation;
    /**
     * The context given to the constructor. The mute dialogs, the mute toast and the encourage
     * dialog are built from it, while the animations and the small message height use its
     * application context.
     */
    Context context;
    /**
     * The exit dialog from showExitDialog, kept so that detachView can destroy it.
     */
    protected HejuDialog dialog;

    /**
     * Replaced by a new instance for every incoming text message in onReceiveMessages, so
     * detachView only unsubscribes the instance held at that moment.
     */
    private RxMsgHelper<MessageBean> msgHelper;

    /**
     * Busy flag. Only requestRoomInfo reads it, to skip a new lookup while one is pending, but the
     * gift, card and barrage callbacks also set it back to false.
     */
    boolean requesting = false;

    private DataManager dataManager;
    GreenDaoHelper greenDaoHelper;

    /**
     * The most recently built outgoing bean, which most send methods overwrite.
     * sendApplyBankerMessage's listener reads this field when the send completes, so it shows
     * whatever bean was built last at that moment.
     */
    private MessageBean message;
    /**
     * Snapshot of the stored user. Most methods reload it from PreferencesUtil first, but
     * handleMsg, onMessageReceived, requestAnchorInfo, requestBet and requestRoomInfo read
     * whatever copy was loaded last. It is null after detachView.
     */
    UserBean user;

    /**
     * Target of every broadcast that does not take its own room argument, set by setRoomId.
     * sendGiftRequest and requestAnchorInfo have a roomId parameter that hides this field inside
     * them, yet sendGiftMessage and sendCardsMessage, which they call, still send to the field.
     */
    String roomId;
    /**
     * Counts the public-chat and fan-rank messages shown by onMessageReceived. The local variable
     * of the same name in getMemberCount does not touch it.
     */
    int count = 0;

    /**
     * User ids muted in this room. A mute-all message with content other than "0" appends the
     * literal entry "100000", and content "0" clears the whole list. A "125" message replaces the
     * list, and updateGag edits it on the sending side.
     */
    private List<String> gagList = new ArrayList<>();

    boolean hidden = false;
    /**
     * Guard for requestPoolCards only. It is separate from requesting, so a rank request and a
     * user lookup can be in flight together.
     */
    boolean sent = false;

    /**
     * The user is read once here. The context is kept for dialogs, and the animations are loaded
     * through its application context.
     */
    public LiveFmPresenter(DataManager dataManager, GreenDaoHelper greenDaoHelper, Context appContext) {
        this.dataManager = dataManager;
        this.greenDaoHelper = greenDaoHelper;
        handler = new Handler(Looper.getMainLooper());
        user = PreferencesUtil.getInstance().getUser();
        message = new MessageBean();
        this.context = appContext;
        hideAnimation = AnimationUtils.loadAnimation(appContext.getApplicationContext(), R.anim.anim_view_hide);
        // With fill-after set, the hidden end state stays applied once the animation ends. The
        // show animation keeps the default, so the view goes back to its normal drawing when that
        // animation ends.
        hideAnimation.setFillAfter(true);
        showAnimation = AnimationUtils.loadAnimation(appContext.getApplicationContext(), R.anim.anim_view_show);
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Builds a new RxMsgHelper on each call. handleMsg turns one raw JSON string into a bean,
     * applies side effects such as mute-list updates, and returns null for messages the view
     * should not see. onMessageReceived dispatches a kept bean to the view by its pid.
     */
    private void initMsgHelper() {
        msgHelper = new RxMsgHelper<MessageBean>() {
            @Override
            protected MessageBean handleMsg(String msg) {
                Logger.log("Msg:" + msg);
                MessageBean bean = GsonHelper.fromJson(msg, MessageBean.class);
                // Combo gift. The gift named in the extra must exist in the local gift table
                // before the message is passed on.
                if (TextUtils.equals("104", bean.getPid())) {// 连赠礼物
                    // Converts the message extra into a Gift that serves only as the lookup key
                    // for the stored record.
                    Gift gift = TransConverter.transGift(bean.getExtra(), 0);
                    Gift gift2 = greenDaoHelper.getGiftRecord(gift);
                    // Drops the message with error -101 when no stored record matches, or when
                    // another user sent it and the stored count is "0".
                    if (gift2 == null || (!TextUtils.equals(bean.getUser_id(), user.getId()) && TextUtils.equals(gift2.getCount(), "0"))) {
                        if (isViewAttached()) {
                            getView().showError(-101, "礼物信息异常");
                        }
                        return null;
                    }
                    // When this user sent a combo gift, the stored count string grows by one, for
                    // example from "3" to "4". The change is made on the record object the lookup
                    // returned, and a non-numeric count makes parseInt throw.
                    if (TextUtils.equals(bean.getUser_id(), user.getId()) && TextUtils.equals(gift2.getCombo(), "1")) {
                        gift2.setCount(String.valueOf(Integer.parseInt(gift2.getCount()) + 1));
                    }
                    //打赏成功
                    Logger.log("连赠成功:" + gift2.getCount());
                    return bean;
                } else if (ROOM_PIDS.contains(bean.getPid())) {// 进出房间、弹幕、礼物、系统消息、发牌、下注、申请上庄、直播结束
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_RECEIVE_NOTICE, bean.getPid())) {// 直播公告
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_RECEIVE_STAR_GAME, bean.getPid())) {// 游戏开始
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_RECEIVE_BET_USERS, bean.getPid())) {// 用户下注
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_RECEIVE_STOP_GAME, bean.getPid())) {// 停止下注
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_RECEIVE_DEALER_CARD, bean.getPid())) {// 发牌
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_RECEIVE_RESULT, bean.getPid())) {// 结算
                    return bean;
                } else if (TextUtils.equals("230", bean.getPid())) {// 上庄
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_FM_BANKER_OUT, bean.getPid())) {// 下庄
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_FM_BANKER_UPDATE_GAME_COUNT, bean.getPid())) {// 当前庄家做庄轮数
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_FM_GIFT_COUNT_UPDATE, bean.getPid())) {// 礼物数刷新
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_GAG_ALL, bean.getPid())) {// 全员禁言
                    if (TextUtils.equals("0", bean.getContent())) {
                        gagList.clear();
                    } else {
                        gagList.add("100000");
                    }
                    return null;
                } else if (TextUtils.equals("125", bean.getPid())) {// 部分禁言
                    setGagList(bean.getExtra().getGag_list());
                    if (isCurrentUserGagged()) {
                        PreferencesUtil.getInstance().setGagged(true);
                    }
                    if (bean.getExtra().getGag_list().contains(user.getId())) {
                        HejuDialog.Builder builder = new HejuDialog.Builder(context);
                        builder.setTitle("提示")
                                .setMessage("您已被主播禁言")
                                .setConfigText("我知道了")
                                .setCancelable(false);
                        builder.build().show();
                    }
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_FM_GIFT_INFO_Refresh, bean.getPid())) {// 打赏成功后刷新主播头像礼物及打赏用户信息
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_FM_DISPATCH_CARD, bean.getPid())) {// 首次发牌
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_WATCH_REPORT, bean.getPid())) {// 上报礼物
                    Logger.log("上报礼物成功");
                    return null;
                } else if (TextUtils.equals(MessageBean.PID_FM_SHOW_TIP, bean.getPid())) {// 开牌前提示
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_CHAT_TO_ALL, bean.getPid())
                        || TextUtils.equals(MessageBean.PID_CHAT_TO_ONE, bean.getPid())) {// 公屏消息
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_GAG_SELF, bean.getPid())) {// 个人禁言
                    if (TextUtils.equals(bean.getUser_id(), user.getId())) {
                        PreferencesUtil.getInstance().setGagged(true);
                        HejuDialog.Builder builder = new HejuDialog.Builder(context);
                        builder.setTitle("提示")
                                .setMessage("您已被主播禁言")
                                .setConfigText("我知道了")
                                .setCancelable(false);
                        builder.build().show();
                    }
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_FM_DEALER_CARD_UPDATE, bean.getPid())) {// 庄家手牌更新
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_FM_STOP_DISPATCH_CARD, bean.getPid())) {// 结束发牌
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_FM_NOTIFY_BET, bean.getPid())) {// 通知接下来的投注
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_FM_NOTIFY_RESULT, bean.getPid())) {// 单局结算
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_FM_CARD_RESULT, bean.getPid())) {// 开牌结果
                    return bean;
                } else if (TextUtils.equals(MessageBean.PID_FANS_RANK, bean.getPid())) {// 粉丝排名
                    return bean;
                } else {
                    return null;
                }
            }

            @Override
            public void onMessageReceived(MessageBean data) {
                if (!isViewAttached()) {
                    return;
                }
                // Both gift pids go to showEnterMessage, the same view call that sendGift uses to
                // show the sender's own gift.
                if (TextUtils.equals("104", data.getPid()) || TextUtils.equals("103", data.getPid())) {
                    getView().showEnterMessage(data);
                } else if (TextUtils.equals("100", data.getPid())) {
                    // Someone entered: their avatar joins the head row and a system line is shown.
                    // VIP levels other than "0" are also put in the chat list, matching what
                    // sendEnterRoomMessage shows locally for a VIP.
                    getView().showHead(new HeadBean(data.getUser_id(), data.getAvatar(), data.getVip_level()));
                    getView().showSystemMessage(data);
                    if (!TextUtils.equals("0", data.getVip_level())) {
                        getView().showChatMessage(data);
                    }
                } else if (TextUtils.equals("105", data.getPid())) {
                    // A leave message updates the head row with the leaving user's data.
                    getView().updateHead(new HeadBean(data.getUser_id(), data.getAvatar(), data.getVip_level()));
                } else if (TextUtils.equals("101", data.getPid())) {
                    // Barrage: the bean is shown once as a barrage, then its pid is rewritten to
                    // "102" so the same bean also appears as a plain chat line. The rewrite comes
                    // after showGiftMessage, so that call still sees "101".
                    getView().showGiftMessage(data);
                    data.setPid("102");
                    getView().showSystemMessage(data);
                } else if (TextUtils.equals("126", data.getPid())) {
                    getView().showSystemMessage(data);
                } else if (TextUtils.equals("200", data.getPid()) || TextUtils.equals("220", data.getPid())) {
                    notifyCardsView(data);
                } else if (TextUtils.equals("333", data.getPid())) {
                    getView().showFollowMessage(data);
                } else if (TextUtils.equals("231", data.getPid())) {
                    getView().showMessageState(false, data);
                } else if (TextUtils.equals("401", data.getPid())) {
                    getView().showLiveMenu();
                } else if (TextUtils.equals(MessageBean.PID_RECEIVE_NOTICE, data.getPid())) {
                    if (isViewAttached()) {
                        getView().showLotteryMessage(data);
                    }
                } else if (TextUtils.equals(MessageBean.PID_RECEIVE_STAR_GAME, data.getPid())) {
                    if (isViewAttached()) {
                        getView().showNotice(data.getExtra().getGid());
                    }
                } else if (TextUtils.equals(MessageBean.PID_RECEIVE_BET_USERS, data.getPid())) {
                    // Passes the count from the extra. showEncourageDialog opens a dialog only
                    // when that count is below 1000.
                    showEncourageDialog(data.getExtra().getCount());
                } else if (TextUtils.equals(MessageBean.PID_RECEIVE_STOP_GAME, data.getPid())) {
                    if (isViewAttached()) {
                        getView().hideLiveMenu();
                    }
                } else if (TextUtils.equals("230", data.getPid())) {
                    getView().showUserMessage(userOf(data), data);
                } else if (TextUtils.equals(MessageBean.PID_FM_BANKER_OUT, data.getPid())) {
                    // Banker-out uses showMessageState with true, and apply-for-banker ("231")
                    // uses it with false.
                    getView().showMessageState(true, data);
                } else if (TextUtils.equals(MessageBean.PID_FM_BANKER_UPDATE_GAME_COUNT, data.getPid())) {
                    getView().showBanMessage(data);
                } else if (TextUtils.equals(MessageBean.PID_FM_GIFT_INFO_Refresh, data.getPid())) {
                    Logger.log("用户头像" + data.getExtra().getAvatar());
                    if (isViewAttached()) {
                        getView().showGiftMessage(data);
                    }
                } else if (TextUtils.equals(MessageBean.PID_CHAT_TO_ALL, data.getPid())
                        || TextUtils.equals(MessageBean.PID_FANS_RANK, data.getPid())) {
                    // Public chat and fan rank share this branch, and both raise count.
                    if (isViewAttached()) {
                        if (TextUtils.equals(MessageBean.PID_FANS_RANK, data.getPid())) {
                            getView().showFansMessage(data);
                        } else {
                            getView().showSystemMessage(data);
                        }
                        count++;
                    }
                } else if (TextUtils.equals(MessageBean.PID_CHAT_TO_ONE, data.getPid())) {
                    // A private chat line is shown only to the user named as to_id in the extra.
                    if (isViewAttached()) {
                        if (TextUtils.equals(data.getExtra().getTo_id(), user.getId())) {
                            getView().showChatMessage(data);
                        }
                    }
                } else if (TextUtils.equals(MessageBean.PID_GAG_SELF, data.getPid())) {
                    // Every viewer gets the system line. Only the muted user also gets a short
                    // toast, on top of the dialog that handleMsg already showed.
                    if (isViewAttached()) {
                        getView().showSystemMessage(data);
                        if (TextUtils.equals(user.getId(), data.getUser_id())) {
                            Logger.log("接收消息验证");
                            Toast.makeText(context, "您已被主播禁言", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (TextUtils.equals(MessageBean.PID_WATCH_REPORT, data.getPid())) {
                    Logger.log("上报礼物成功");
                }
            }

            @Override
            public void onMessageComplete() {
            }
        };
    }

    /**
     * Pids that handleMsg passes through with no side effects. Each needs a matching branch in
     * onMessageReceived, or it is parsed and then ignored.
     */
    private static final List<String> ROOM_PIDS = Arrays.asList("100", "101", "103", "105", "126", "200", "220", "231", "333", "401");

    /**
     * The user a banker message (230) is about.
     */
    private static UserBean userOf(MessageBean bean) {
        // Only id, nick name, avatar and coin count are copied; the other UserBean fields keep
        // their defaults.
        UserBean banker = new UserBean();
        banker.setId(bean.getUser_id());
        banker.setNick_name(bean.getNick_name());
        banker.setAvatar(bean.getAvatar());
        banker.setCoin_num(bean.getCoin_num());
        return banker;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Sends a chat line to id, which may differ from the field roomId; isBarrage picks pid "101"
     * over "102". The sender's own line is shown here in the same two steps that onMessageReceived
     * uses for other users' barrages.
     */
    public void sendChatMessage(String mMsg, String id, boolean isBarrage) {
        user = PreferencesUtil.getInstance().getUser();
        message = new MessageBean();
        message.setPid(isBarrage ? "101" : "102");
        message.setContent(mMsg);
        message.setLevel(user.getLevel());
        message.setSex(user.getSex());
        message.setSignature(user.getSignature());
        message.setAvatar(user.getAvatar());
        message.setNick_name(user.getNick_name());
        message.setUser_id(user.getId());
        message.setVip_level(user.getVip_level());
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(message), id, 1);
        if (isBarrage) {
            getView().showGiftMessage(message);
            message.setPid("102");
            getView().showSystemMessage(message);
            // VIP levels "0" and "1" pay for a barrage: the local diamond count drops by one, for
            // example from "5" to "4", and is saved. Higher levels pay nothing here. A non-numeric
            // count makes parseInt throw.
            switch (user.getVip_level()) {
                case "0":
                case "1":
                    //弹幕扣钱
                    int diamond = Integer.parseInt(user.getDiamond_num()) - 1;
                    user.setDiamond_num(String.valueOf(diamond));
                    PreferencesUtil.getInstance().saveUser(user);
                    break;
                default:
                    break;
            }
            // Posts a GiftSendEvent tagged "sendBarrage" on RxBus after the line is shown locally.
            RxBus.getInstance().post(new GiftSendEvent("sendBarrage"));
        } else {
            getView().showSystemMessage(message);
        }
    }

    /**
     * Announces a gift as system line "126" to the field roomId and shows it locally. The text
     * differs for combo gifts ("1") and all others. Only sendGiftRequest calls this, on its
     * isSendTarget path.
     */
    private void sendGiftMessage(Gift gift) {
        user = PreferencesUtil.getInstance().getUser();
        message = new MessageBean();
        message.setPid("126");
        if (TextUtils.equals("1", gift.getCombo())) {
            message.setContent(user.getNick_name() + " 对主播示爱了！");
        } else {
            message.setContent(user.getNick_name() + " 成为了主播的忠实粉丝，掌声响起来！");
        }
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(message), roomId, 1);
        if (isViewAttached()) {
            getView().showSystemMessage(message);
        }
    }

    /**
     * Notice with pid "124" that carries only the text, with no sender fields and no local
     * display.
     */
    public void sendNotice(String text) {
        user = PreferencesUtil.getInstance().getUser();
        message = new MessageBean();
        message.setPid("124");
        message.setContent(text);
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(message), roomId, 1);
    }

    /**
     * roomId here only selects the room to join. The entry message goes to the field roomId, so
     * setRoomId should be called with the same id first.
     */
    public void joinChatRoom(String roomId) {
        Logger.log("roomid:" + roomId);
        EMClient.getInstance().chatroomManager().joinChatRoom(roomId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                // Both outcomes are posted to the main-looper handler before they touch the view,
                // and they check attachment again when they run.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isViewAttached()) {
                            // Announces the entry before telling the view that the live has
                            // started.
                            sendEnterRoomMessage();
                            getView().onLiveStart();
                        }
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                // show error dialog
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isViewAttached()) {
                            // The view must be a BaseFragment; any other view type makes this cast
                            // fail.
                            showConnectErrorDialog((BaseFragment) getView());
                        }
                    }
                });
            }
        });
    }

    /**
     * onDialogShow only closes the dialog and keeps the user in the room; onDialogDismiss closes
     * it and finishes the host activity. The dialog cannot be cancelled, so one of these two
     * callbacks has to end it.
     */
    public void showConnectErrorDialog(BaseFragment fragment) {
        HejuDialog.Builder builder = new HejuDialog.Builder(fragment.getHostActivity());
        builder.setTitle("提示");
        builder.setMessage("聊天服务器连接失败\n是否继续?");
        builder.setConfigText("继续").setCancelText("退出");
        builder.setCallback(new HejuDialogCallback() {
            @Override
            public void onDialogShow(HejuDialog dialog) {
                dialog.dismissDialog();
            }

            @Override
            public void onDialogDismiss(HejuDialog dialog) {
                dialog.dismissDialog();
                fragment.getHostActivity().finish();
            }
        });
        builder.setCancelable(false);
        Logger.log("显示");
        builder.build().show();
    }

    /**
     * The leave notice is sent first, while this client is still in the room, and only then does
     * the client leave.
     */
    public void leaveChatRoom(String roomId) {
        sendLeaveRoomMessage();
        EMClient.getInstance().chatroomManager().leaveChatRoom(roomId);
    }

    /**
     * Level "0" gets a plain entry line that is not shown locally. Any other level gets the VIP
     * text, which also appears at once in this user's own chat list. getView() is called without a
     * check here; joinChatRoom calls this only after checking attachment.
     */
    final void sendEnterRoomMessage() {
        user = PreferencesUtil.getInstance().getUser();
        message = new MessageBean();
        message.setPid("100");
        message.setUser_id(user.getId());
        message.setSignature(user.getSignature());
        message.setNick_name(user.getNick_name());
        message.setAvatar(user.getAvatar());
        message.setLevel(user.getLevel());
        message.setSex(user.getSex());
        message.setVip_level(user.getVip_level());
        switch (message.getVip_level()) {
            case "0":
                message.setContent("「" + user.getNick_name() + "」进入了直播间");
                break;
            default:
                message.setContent("一道金光闪过,尊贵的VIP会员「" + user.getNick_name() + "」进入了直播间");
                getView().showChatMessage(message);
                break;
        }
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(message), roomId, 1);
    }

    /**
     * Leave notice (pid "105") with the same sender fields as the entry message, sent to the field
     * roomId with nothing shown locally.
     */
    private void sendLeaveRoomMessage() {
        user = PreferencesUtil.getInstance().getUser();
        message = new MessageBean();
        message.setPid("105");
        message.setUser_id(user.getId());
        message.setContent("「" + user.getNick_name() + "」离开了直播间");
        message.setSignature(user.getSignature());
        message.setNick_name(user.getNick_name());
        message.setAvatar(user.getAvatar());
        message.setLevel(user.getLevel());
        message.setSex(user.getSex());
        message.setVip_level(user.getVip_level());
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(message), roomId, 1);
    }


    /**
     * Asks the server for the room and returns its member count. The call returns its result
     * directly, so it blocks the calling thread. A HyphenateException is printed and 0 is
     * returned, so 0 can mean either an empty room or a failed lookup.
     */
    public int getMemberCount(String roomId) {
        int count = 0;
        try {
            EMChatRoom room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(roomId, true);
            Logger.log("聊天室人数:" + room.getMemberCount());
            count = room.getMemberCount();
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Only chat-room text messages are passed on; other chat types and message types are skipped.
     * A new helper is built for each message before its body is loaded, so detachView can only
     * unsubscribe the last one.
     */
    public void onReceiveMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            //是否是聊天室消息
            if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
                if (message.getType() == EMMessage.Type.TXT) {// 文字消息
                    //获取消息内容
                    EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                    String msg = body.getMessage();
                    Logger.log("Msg:" + msg);
                    initMsgHelper();
                    msgHelper.loadMessage(msg);
                }
            }
        }
    }

    /**
     * Announces the banker given by the server (pid "230") with that user's fields, not the
     * current user's, and shows the same bean locally. Receivers rebuild the user through userOf.
     * The view is called unguarded; requestBankerInfo checks attachment first.
     */
    public void sendBankerMessage(UserBean bean) {
        message = new MessageBean();
        message.setPid("230");
        message.setContent(bean.getNick_name() + "成为新庄家");
        message.setSex(bean.getSex());
        message.setLevel(bean.getLevel());
        message.setNick_name(bean.getNick_name());
        message.setAvatar(bean.getAvatar());
        message.setCoin_num(bean.getCoin_num());
        message.setSignature(bean.getSignature());
        message.setUser_id(bean.getId());
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(message), roomId, 1);
        getView().showUserMessage(bean, message);
    }

    /**
     * Announces one gift to id. Combo gifts ("1") go out as "104" and all others as "103". A null
     * gift only shows error -101.
     */
    public void sendGift(String id, Gift gift) {
        if (gift == null) {
            if (isViewAttached()) {
                getView().showError(-101, "未知错误...");
            }
            return;
        }
        user = PreferencesUtil.getInstance().getUser();
        message = new MessageBean();
        message.setPid(TextUtils.equals(gift.getCombo(), "1") ? "104" : "103");
        message.setContent(gift.getName());
        message.setLevel(user.getLevel());
        message.setSex(user.getSex());
        message.setSignature(user.getSignature());
        message.setAvatar(user.getAvatar());
        message.setNick_name(user.getNick_name());
        message.setUser_id(user.getId());
        MessageBean.ExtraBean extras = new MessageBean.ExtraBean();
        extras.setGift_id(gift.getId());
        if (TextUtils.equals(gift.getCombo(), "0")) {
            extras.setGift_effect_url(gift.getEffect_url());
        }
        extras.setGift_thumb_url(gift.getThumb_url());
        // Combo gifts carry their thumbnail as the effect url and all others carry their effect
        // url; this line decides the value that is sent.
        extras.setGift_effect_url(TextUtils.equals(gift.getCombo(), "1") ? gift.getThumb_url() : gift.getEffect_url());
        extras.setGift_name(gift.getName());
        extras.setGift_price(gift.getPrice());
        extras.setGift_target(gift.getLocal_target());
        extras.setGift_type(gift.getType());
        // Send time in milliseconds since the epoch, as text.
        extras.setGift_send_time(String.valueOf(System.currentTimeMillis()));
        message.setExtra(extras);
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(message), id, 1);
        if (isViewAttached()) {
            // Shown locally through showEnterMessage, the call that onMessageReceived also uses
            // for both gift pids.
            getView().showEnterMessage(message);
        }
    }

    /**
     * Builds and sends the same gift message as sendGift, with the same null handling and the same
     * local display.
     */
    public void sendGiftBroadcast(String id, Gift gift) {
        if (gift == null) {
            if (isViewAttached()) {
                getView().showError(-101, "未知错误...");
            }
            return;
        }
        user = PreferencesUtil.getInstance().getUser();
        message = new MessageBean();
        message.setPid(TextUtils.equals(gift.getCombo(), "1") ? "104" : "103");
        message.setContent(gift.getName());
        message.setLevel(user.getLevel());
        message.setSex(user.getSex());
        message.setSignature(user.getSignature());
        message.setAvatar(user.getAvatar());
        message.setNick_name(user.getNick_name());
        message.setUser_id(user.getId());
        MessageBean.ExtraBean extras = new MessageBean.ExtraBean();
        extras.setGift_id(gift.getId());
        if (TextUtils.equals(gift.getCombo(), "0")) {
            extras.setGift_effect_url(gift.getEffect_url());
        }
        extras.setGift_thumb_url(gift.getThumb_url());
        extras.setGift_effect_url(TextUtils.equals(gift.getCombo(), "1") ? gift.getThumb_url() : gift.getEffect_url());
        extras.setGift_name(gift.getName());
        extras.setGift_price(gift.getPrice());
        extras.setGift_type(gift.getType());
        extras.setGift_target(gift.getLocal_target());
        extras.setGift_send_time(String.valueOf(System.currentTimeMillis()));
        message.setExtra(extras);
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(message), id, 1);
        if (isViewAttached()) {
            getView().showEnterMessage(message);
        }
    }

    /**
     * Asks the server to send count of the gift in live liveId. A combo (isSendTarget) was already
     * shown and deducted hit by hit; a single gift is deducted and announced in room roomId once the
     * server has taken it.
     */
    public void sendGiftRequest(final String giftId, String liveId, final int count, final String roomId, final boolean isSendTarget) {
        // Reloaded so that the request carries the current user id.
        user = PreferencesUtil.getInstance().getUser();
        dataManager.sendGift(new SimpleSubscriber<StateDescribeBean<Gift>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
                requesting = false;
            }

            @Override
            public void onSuccess(StateDescribeBean<Gift> bean) {
                // Reads the gift from the local table by id. Price and type come from that record,
                // not from the server reply.
                Gift gift = greenDaoHelper.getGiftRecord(new Gift(giftId));
                Logger.log("送礼:" + giftId + " x" + count);
                user = PreferencesUtil.getInstance().getUser();
                // Single gift: cost is price times count, for example price "20" and count 3 give
                // 60. It is taken from diamonds when the type is "1" and from coins otherwise. The
                // user is saved before the gift is announced to the roomId argument, and
                // Long.parseLong throws on non-numeric values.
                if (!isSendTarget) {
                    long cost = Long.parseLong(gift.getPrice()) * count;
                    if (TextUtils.equals("1", gift.getType())) {
                        user.setDiamond_num(String.valueOf(Long.parseLong(user.getDiamond_num()) - cost));
                    } else {
                        user.setCoin_num(String.valueOf(Long.parseLong(user.getCoin_num()) - cost));
                    }
                    PreferencesUtil.getInstance().saveUser(user);
                    sendGift(roomId, gift);
                }
                // Combo path: nothing is deducted here. The encourage dialog appears when coins
                // are below 1000, a GiftSendEvent is posted, and a system line goes to the field
                // roomId through sendGiftMessage. The single-gift path posts its event only while
                // a view is attached.
                if (isSendTarget) {
                    showEncourageDialog(Long.parseLong(user.getCoin_num()));
                    RxBus.getInstance().post(new GiftSendEvent(gift.getName()));
                    sendGiftMessage(gift);
                } else if (isViewAttached()) {
                    RxBus.getInstance().post(new GiftSendEvent(gift.getName()));
                }
                // Cleared on success as well as on failure.
                requesting = false;
            }
        }, user.getId(), liveId, giftId, String.valueOf(count));
    }

    /**
     * Deals the next round of game anchorId (the gid) in live showId with dealer roomId, and
     * broadcasts the cards.
     */
    public void requestAnchorInfo(final String anchorId, String showId, String roomId) {
        // Server arguments are the game id, the live id, this user's id from the cached copy, and
        // the roomId argument.
        dataManager.reqCard(new SimpleSubscriber<StateDescribeBean<CardBean>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
                requesting = false;
            }

            @Override
            public void onSuccess(StateDescribeBean<CardBean> bean) {
                // The anchorId argument is passed on as the gid that picks the card layout.
                sendCardsMessage(anchorId, bean.getData());
                requesting = false;
            }
        }, anchorId, showId, user.getId(), roomId);
    }

    /**
     * Converts the server's nested card lists into pool beans and broadcasts them to the field
     * roomId. Each card is a list whose index 0 is the type and index 1 the value, so a shorter
     * list makes get throw. hasPool3 picks pid "200" with a third pool or "220" without one.
     */
    private void sendCardsMessage(String gid, CardBean cardBean) {
        Logger.log("服务器返回:\n" + GsonHelper.toJson(cardBean));
        message = new MessageBean();
        if (hasPool3(gid)) {
            message.setPid("200");
        } else {
            message.setPid("220");
        }
        message.setContent("拼三张发牌");
        MessageBean.ExtraBean extraBean = new MessageBean.ExtraBean();
        List<Pool1CardBean> cardBeanList3 = new ArrayList<>();//发庄家的牌
        List<Pool1CardBean> cardBeanList0 = new ArrayList<>();
        List<Pool1CardBean> cardBeanList1 = new ArrayList<>();
        for (List<String> strings : cardBean.getDealer_card()) {
            Pool1CardBean cardBean1 = new Pool1CardBean();
            cardBean1.setType(strings.get(0));
            cardBean1.setValue(strings.get(1));
            cardBeanList3.add(cardBean1);
        }
        for (List<String> strings : cardBean.getPool1_card()) {
            Pool1CardBean cardBean1 = new Pool1CardBean();
            cardBean1.setType(strings.get(0));
            cardBean1.setValue(strings.get(1));
            cardBeanList0.add(cardBean1);
        }
        for (List<String> strings : cardBean.getPool2_card()) {
            Pool1CardBean cardBean1 = new Pool1CardBean();
            cardBean1.setType(strings.get(0));
            cardBean1.setValue(strings.get(1));
            cardBeanList1.add(cardBean1);
        }
        // The third pool is read only when hasPool3 is true, so for gid "2" the server's pool 3 is
        // left out of the message.
        if (hasPool3(gid)) {
            List<Pool1CardBean> pool1CardBeen = new ArrayList<>();
            for (List<String> strings : cardBean.getPool3_card()) {
                Pool1CardBean cardBean1 = new Pool1CardBean();
                cardBean1.setType(strings.get(0));
                cardBean1.setValue(strings.get(1));
                pool1CardBeen.add(cardBean1);
            }
            extraBean.setPool_3_card(pool1CardBeen);
        }
        extraBean.setDealer_pool_card(cardBeanList3);
        extraBean.setPool_1_card(cardBeanList0);
        extraBean.setPool_2_card(cardBeanList1);
        extraBean.setGid(gid);
        extraBean.setLoop_id(cardBean.getLoop_id());
        message.setExtra(extraBean);
        Logger.log("组装的消息体:\n" + GsonHelper.toJson(message));
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(message), roomId, 1);
        // The local view gets the same bean that the other clients receive.
        if (isViewAttached()) {
            notifyCardsView(message);
        }
    }

    /**
     * Flattens a deal into one list in a fixed order: dealer, pool 1, pool 2, then pool 3 when
     * hasPool3(gid) is true. With three cards per hand that is 12 cards, or 9 for gid "2". loop_id
     * must be numeric text, or parseInt throws.
     */
    private void notifyCardsView(MessageBean bean) {
        Logger.logWithTag("Kestrel", "Message:" + GsonHelper.toJson(bean));
        List<Pool1CardBean> pool1CardBeen = new ArrayList<>();
        for (Pool1CardBean pool1CardBean : bean.getExtra().getDealer_pool_card()) {
            pool1CardBeen.add(pool1CardBean);
        }
        for (Pool1CardBean pool1CardBean : bean.getExtra().getPool_1_card()) {
            pool1CardBeen.add(pool1CardBean);
        }
        for (Pool1CardBean pool1CardBean : bean.getExtra().getPool_2_card()) {
            pool1CardBeen.add(pool1CardBean);
        }
        Logger.logWithTag("Kestrel", "gid:" + bean.getExtra().getGid());
        // Received messages for games other than "2" must carry a pool 3 list; sendCardsMessage
        // includes one for them.
        if (hasPool3(bean.getExtra().getGid())) {
            for (Pool1CardBean pool1CardBean : bean.getExtra().getPool_3_card()) {
                pool1CardBeen.add(pool1CardBean);
            }
        }
        Logger.logWithTag("Kestrel", "Size:" + pool1CardBeen.size());
        if (isViewAttached()) {
            getView().showPool1Cards(Integer.parseInt(bean.getExtra().getLoop_id()), bean.getExtra().getGid(), pool1CardBeen);
        }
    }

    /**
     * Builds the same flattened order as notifyCardsView from a stored last-deal record, so the
     * view can take either list. It returns an empty list when every pool is empty.
     */
    public List<Pool1CardBean> buildLastCards(String gid, UserEntryBean.LastCardInfo lastCardInfo) {
        List<Pool1CardBean> pool1CardBeen = new ArrayList<>();
        for (List<String> strings : lastCardInfo.getDealer_card()) {
            Pool1CardBean cardBean1 = new Pool1CardBean();
            cardBean1.setType(strings.get(0));
            cardBean1.setValue(strings.get(1));
            pool1CardBeen.add(cardBean1);
        }
        for (List<String> strings : lastCardInfo.getPool1_card()) {
            Pool1CardBean cardBean1 = new Pool1CardBean();
            cardBean1.setType(strings.get(0));
            cardBean1.setValue(strings.get(1));
            pool1CardBeen.add(cardBean1);
        }
        for (List<String> strings : lastCardInfo.getPool2_card()) {
            Pool1CardBean cardBean1 = new Pool1CardBean();
            cardBean1.setType(strings.get(0));
            cardBean1.setValue(strings.get(1));
            pool1CardBeen.add(cardBean1);
        }
        if (hasPool3(gid)) {
            for (List<String> strings : lastCardInfo.getPool3_card()) {
                Pool1CardBean cardBean1 = new Pool1CardBean();
                cardBean1.setType(strings.get(0));
                cardBean1.setValue(strings.get(1));
                pool1CardBeen.add(cardBean1);
            }
        }
        return pool1CardBeen;
    }

    /**
     * Loads what to share of live id for user anchorId on share type roomId, then shares it.
     */
    public void requestGiftList(String id, String anchorId, String roomId) {
        // The share data reaches the view only while it is attached; a failure shows the returned
        // code and message.
        dataManager.getShareInfo(new SimpleSubscriber<StateDescribeBean<ShareBean>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }

            @Override
            public void onSuccess(StateDescribeBean<ShareBean> bean) {
                if (isViewAttached()) {
                    getView().showShare(bean.getData());
                }
            }
        }, id, anchorId, roomId);
    }

    /**
     * Reports the share outcome status for bean and shows the server's reply.
     */
    public void requestShare(ShareBean bean, int status) {
        dataManager.setShareResult(new SimpleSubscriber<StateDescribeBean<ShareBean>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }

            @Override
            public void onSuccess(StateDescribeBean<ShareBean> shareResult) {
                if (isViewAttached()) {
                    getView().showShareResult(shareResult.getData());
                }
            }
        }, bean, status);
    }

    /**
     * Settles this user's bets of round loopId in live coinType; the coins left after it are shown.
     */
    public void requestBet(String gid, int coinType, int loopId, long poolOne, long poolTwo, long poolThree) {
        // The user id is sent as an int, so a non-numeric id makes parseInt throw before the
        // request is made. Success shows total_after from the result.
        dataManager.setGameResult(new SimpleSubscriber<StateDescribeBean<GameResult>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }

            @Override
            public void onSuccess(StateDescribeBean<GameResult> betResult) {
                if (isViewAttached()) {
                    getView().showDuration(betResult.getData().getTotal_after());
                }
            }
        }, gid, coinType, Integer.parseInt(user.getId()), loopId, poolOne, poolTwo, poolThree);
    }

    /**
     * The coin threshold is strict: 999 opens a dialog and 1000 does not. The user is reloaded to
     * read the encourage package flag; mode 2 is used when it is set and mode 1 otherwise.
     */
    private void showEncourageDialog(long coin) {
        if (coin < 1000) {
            user = PreferencesUtil.getInstance().getUser();
            if (user.isEncourage_package()) {
                new GiftEncourDialog(context, 2).show();
            } else {
                new GiftEncourDialog(context, 1).show();
            }
        }
    }

    /**
     * Broadcasts one bet (pid "333") with idealNum as the loop id and the amount as text. Nothing
     * is shown locally; receivers show the bet through showFollowMessage.
     */
    public void sendBetMessage(long charge, String idealNum, String betPool) {
        message = new MessageBean();
        MessageBean.ExtraBean bean = new MessageBean.ExtraBean();
        bean.setLoop_id(idealNum);
        bean.setBet_coin(String.valueOf(charge));
        bean.setBet_pool(betPool);
        message.setPid("333");
        message.setContent("下注");
        message.setExtra(bean);
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(message), roomId, 1);
    }

    /**
     * Pid "300" with the game id; the local view shows the same notice right away.
     */
    public void sendGameStartMessage(String gid) {
        message = new MessageBean();
        message.setPid("300");
        MessageBean.ExtraBean bean = new MessageBean.ExtraBean();
        bean.setGid(gid);
        message.setExtra(bean);
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(message), roomId, 1);
        if (isViewAttached()) {
            getView().showNotice(gid);
        }
    }

    /**
     * Pid "301" with no payload; the local menu is hidden straight away.
     */
    public void sendGameEndMessage() {
        message = new MessageBean();
        message.setPid("301");
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(message), roomId, 1);
        if (isViewAttached()) {
            getView().hideLiveMenu();
        }
    }

    /**
     * Opens the card of user roomId; isMyself tells whether that user is the room's anchor.
     */
    public void requestRoomInfo(String roomId, final boolean isMyself) {
        // One lookup at a time. The flag is set once the request is issued and cleared by either
        // callback, and calls made while it is set are ignored.
        if (!requesting) {
            dataManager.getUserInfo(new SimpleSubscriber<StateDescribeBean<OtherUserBean>>() {
                @Override
                public void onFailure(int code, String msg) {
                    requesting = false;
                    if (isViewAttached()) {
                        getView().showError(code, msg);
                    }
                }

                @Override
                public void onSuccess(StateDescribeBean<OtherUserBean> userEntryBean) {
                    requesting = false;
                    if (isViewAttached()) {
                        getView().showOtherUser(userEntryBean.getData(), isMyself);
                    }
                }

            }, roomId, user.getId());
            requesting = true;
        }
    }

    /**
     * Shows the ranking of game gid in live roomId; one request at a time.
     */
    public void requestPoolCards(String gid, String roomId) {
        // Calls made while a rank request is pending are dropped, not queued; either callback
        // clears the flag.
        if (!sent) {
            dataManager.getLiveRank(new SimpleSubscriber<StateDescribeBean<LiveBillBean>>() {
                @Override
                public void onFailure(int code, String msg) {
                    sent = false;
                    if (isViewAttached()) {
                        getView().showError(code, msg);
                    }
                }

                @Override
                public void onSuccess(StateDescribeBean<LiveBillBean> regularKeyBean) {
                    sent = false;
                    if (isViewAttached()) {
                        getView().showLiveBill(regularKeyBean.getData());
                    }
                }
            }, gid, roomId);
            sent = true;
        }
    }

    /**
     * For VIP levels "0" and "1", a diamond count of zero or less opens a recharge prompt and
     * sends nothing. Otherwise the barrage is charged on the server first, and only after success
     * is it sent, with giftId as the text and anchorId as the chat target. Example: diamonds "1"
     * passes, the send lowers the local count to "0", and the next attempt shows the prompt.
     */
    public void checkDiamondAndRecharge(final Context context, final String giftId, final String anchorId, final String roomId) {
        user = PreferencesUtil.getInstance().getUser();
        switch (user.getVip_level()) {
            case "0":
            case "1":
                if (Long.parseLong(user.getDiamond_num()) <= 0) {
                    HejuDialog.Builder builder = new HejuDialog.Builder(context);
                    builder.setTitle("余额不足")
                            .setMessage("您的米钻已不足，是否充值？")
                            .setConfigText("确定")
                            .setCancelText("取消")
                            .setCallback(new HejuDialogCallback() {
                                // This callback closes the prompt and opens MyDiamondActivity from
                                // the context argument; onDialogDismiss only closes the prompt.
                                @Override
                                public void onDialogShow(HejuDialog dialog) {
                                    dialog.dismissDialog();
                                    context.startActivity(new Intent(context, MyDiamondActivity.class));
                                }

                                @Override
                                public void onDialogDismiss(HejuDialog dialog) {
                                    dialog.dismissDialog();
                                }
                            })
                            .setCancelable(false);
                    builder.build().show();
                    // The break leaves the switch only when the prompt was shown; otherwise
                    // control falls into the send below.
                    break;
                }
                // enough diamonds: fall through and send the barrage
            default:
                dataManager.sendBarrage(new SimpleSubscriber<StateDescribeBean<Boolean>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (isViewAttached()) {
                            getView().showError(code, msg);
                        }
                        requesting = false;
                    }

                    @Override
                    public void onSuccess(StateDescribeBean<Boolean> dataResponse) {
                        if (isViewAttached()) {
                            sendChatMessage(giftId, anchorId, true);
                        }
                        requesting = false;
                    }
                }, user.getId(), roomId);
                break;
        }

    }

    /**
     * The dialog is kept in the field so that detachView can destroy it, and touching outside it
     * does not close it.
     */
    public void showExitDialog(final Activity activity, final boolean isAnchor, final String anchorId, final String liveId, final String anchorImg) {
        dialog = new HejuDialog.Builder(activity)
                .setTitle("退出直播")
                .setMessage("是否退出直播")
                .setConfigText("确定")
                .setCancelText("取消")
                .setCallback(new HejuDialogCallback() {
                    @Override
                    public void onDialogShow(HejuDialog hejuDialog) {
                        hejuDialog.dismissDialog();
                        // The anchor ends the live for everyone through showEndLive before the
                        // activity finishes; other viewers just finish. Nothing happens if the
                        // view has already detached.
                        if (isAnchor) {
                            if (isViewAttached()) {
                                showEndLive(activity, anchorId, liveId, anchorImg);
                                activity.finish();
                            }
                        } else {
                            if (isViewAttached()) {
                                activity.finish();
                            }
                        }
                    }

                    @Override
                    public void onDialogDismiss(HejuDialog hejuDialog) {
                        hejuDialog.dismissDialog();
                    }
                })
                .build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Broadcasts pid "401" to the field roomId, then opens EndliveActivity with the anchor, live,
     * room and image extras; the same roomId field goes into the intent.
     */
    public void showEndLive(Context context, String anchorId, String liveId, String anchorImg) {
        message = new MessageBean();
        message.setPid("401");
        message.setContent("直播结束");
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(message), roomId, 1);
        Intent intent = new Intent(context, EndliveActivity.class);
        intent.putExtra("anchor_id", anchorId);
        intent.putExtra("live_id", liveId);
        intent.putExtra("room_id", roomId);
        intent.putExtra("anchor_img", anchorImg);
        context.startActivity(intent);
    }

    /**
     * Apply-to-be-banker notice (pid "231"), sent with a listener. The local system line waits for
     * a successful send, and a failure shows code 0 with the error text.
     */
    public void sendApplyBankerMessage() {
        message = new MessageBean();
        user = PreferencesUtil.getInstance().getUser();
        message.setPid("231");
        message.setContent(user.getNick_name() + "申请上庄");
        message.setSex(user.getSex());
        message.setLevel(user.getLevel());
        message.setNick_name(user.getNick_name());
        message.setAvatar(user.getAvatar());
        message.setCoin_num(user.getCoin_num());
        message.setSignature(user.getSignature());
        message.setUser_id(user.getId());
        HXMessageHelper.getInstance().sendMessageWithListener(GsonHelper.toJson(message), roomId, 1, new EMHelperListener() {
            @Override
            public void onSuccess(EMMessage message) {
                if (isViewAttached()) {
                    // Reads the message field when the callback runs, not a bean captured when
                    // this send was built.
                    getView().showSystemMessage(LiveFmPresenter.this.message);
                }
            }

            @Override
            public void onFailure(String error) {
                if (isViewAttached()) {
                    getView().showError(0, error);
                }
            }
        });

    }


    /**
     * Step-down notice (pid "232") with the user's fields, sent without a listener and without a
     * local line.
     */
    public void sendStepDownMessage() {
        message = new MessageBean();
        user = PreferencesUtil.getInstance().getUser();
        message.setPid("232");
        message.setContent("下庄");
        message.setSex(user.getSex());
        message.setLevel(user.getLevel());
        message.setNick_name(user.getNick_name());
        message.setAvatar(user.getAvatar());
        message.setCoin_num(user.getCoin_num());
        message.setSignature(user.getSignature());
        message.setUser_id(user.getId());
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(message), roomId, 1);
    }

    /**
     * Makes user anchorId the banker of live roomId from round showId on, and announces it.
     */
    public void requestBankerInfo(String anchorId, String showId, String roomId, final boolean isEnter) {
        // Server arguments are the live, the round and the user. On success the returned banker is
        // announced; sendBankerMessage touches the view only because attachment is checked first.
        dataManager.changeDealer(new SimpleSubscriber<StateDescribeBean<UserBean>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }

            @Override
            public void onSuccess(StateDescribeBean<UserBean> bankerBean) {
                if (isViewAttached()) {
                    sendBankerMessage(bankerBean.getData());
                }
            }
        }, roomId, showId, anchorId);
    }

    /**
     * Settles the banker of round anchorId of game gid in live loopId.
     */
    public void requestUserCards(String gid, String loopId, String anchorId) {
        // The fourth server argument is the field roomId. Success only writes a log line.
        dataManager.setDealerResult(new SimpleSubscriber<StateDescribeBean<Boolean>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }

            @Override
            public void onSuccess(StateDescribeBean<Boolean> regularKeyBean) {
                Logger.log("庄家结算:" + anchorId);
            }
        }, gid, loopId, anchorId, roomId);
    }

    /**
     * The view's layout params must be RelativeLayout.LayoutParams, or the cast throws. isMin
     * picks the small height dimension and false picks the large one.
     */
    public void setMsgHeight(RecyclerView view, boolean isMin) {
        RelativeLayout.LayoutParams params;
        if (isMin) {
            params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.height = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.fm_live_min_msg_height);
        } else {
            params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.height = context.getResources().getDimensionPixelSize(R.dimen.fm_live_max_msg_height);
        }
        view.setLayoutParams(params);
    }

    @Override
    public void detachView() {
        // Drops pending join callbacks so that none runs against a detached view.
        // super.detachView() runs last, after everything else is released.
        handler.removeCallbacksAndMessages(null);
        hideAnimation.cancel();
        showAnimation.cancel();
        hideAnimation = null;
        showAnimation = null;
        user = null;
        message = null;
        // Only the helper built for the latest message is still referenced here.
        if (msgHelper != null && !msgHelper.isUnsubscribed()) {
            msgHelper.unsubscribe();
        }
        if (dialog != null) {
            dialog.destroyDialog();
            dialog = null;
        }
        super.detachView();
    }

    /**
     * All views share one Animation instance, and it is null after detachView.
     */
    public void startHideAnimation(final View view) {
        view.startAnimation(hideAnimation);
    }

    public void startShowAnimation(final View view) {
        view.startAnimation(showAnimation);
    }

    /**
     * Switches game gid in live roomId on (loopId 1) or off (0).
     */
    public void requestGiftCount(String gid, String roomId, int loopId) {
        // Success only logs the switch; failure shows the error.
        dataManager.setGameButton(new SimpleSubscriber<StateDescribeBean<Boolean>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }

            @Override
            public void onSuccess(StateDescribeBean<Boolean> giftCount) {
                Logger.log("游戏开关:" + gid + " " + loopId);
            }
        }, gid, roomId, loopId);
    }

    /**
     * Copies the entries into the existing list, so later edits to giftList do not change the mute
     * list. A null list makes the loop throw.
     */
    public void setGagList(List<String> giftList) {
        gagList.clear();
        for (String s : giftList) {
            gagList.add(s);
        }
    }

    /**
     * Unmuting removes only the first matching entry, for example [a, b, a] minus a gives [b, a],
     * and does nothing when target is absent. Muting appends even when target is already listed.
     * The list is edited before the "127" notice and the full list ("125") are sent, so the
     * broadcast carries the new state.
     */
    public void updateGag(String target, String content, boolean isGag) {
        if (!isGag) {
            Logger.log("删除前:" + gagList.size());
            int i;
            for (i = 0; i < gagList.size(); i++) {
                if (TextUtils.equals(target, gagList.get(i))) {
                    break;
                }
            }
            // When nothing matches, the loop ends with i equal to the size, and that is mapped
            // here to -1.
            if (i >= gagList.size()) {
                i = -1;
            }
            if (i > -1) {
                gagList.remove(i);
            }
            Logger.log("删除后:" + gagList.size());
        } else {
            gagList.add(target);
        }
        message = new MessageBean();
        message.setPid("127");
        message.setContent(content + (isGag ? "被主播禁言" : "已被解除禁言"));
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(message), roomId, 1);
        sendGagListMessage();
    }

    public boolean isCurrentUserGagged() {
        // Reloads the user so that the check uses the current stored id.
        user = PreferencesUtil.getInstance().getUser();
        return gagList.contains(user.getId());
    }

    public boolean isUserGagged(String id) {
        return gagList.contains(id);
    }

    /**
     * Broadcasts the full mute list with the current user as sender; receivers replace their own
     * list with it in handleMsg. toJson runs within this call, so the JSON captures the list as it
     * is at that moment.
     */
    final void sendGagListMessage() {
        user = PreferencesUtil.getInstance().getUser();
        MessageBean bean = new MessageBean();
        bean.setPid("125");//禁言通知
        bean.setUser_id(user.getId());
        bean.setAvatar(user.getAvatar());
        bean.setSex(user.getSex());
        bean.setContent("更新禁言列表");
        bean.setNick_name(user.getNick_name());
        bean.setSignature(user.getSignature());
        MessageBean.ExtraBean extras = new MessageBean.ExtraBean();
        extras.setGag_list(gagList);
        bean.setExtra(extras);
        HXMessageHelper.getInstance().sendMessage(GsonHelper.toJson(bean), roomId, 1);
    }

    /**
     * Only "2" has no third pool; "1" and every other id have one. A null gid makes the switch
     * throw.
     */
    public boolean hasPool3(String gid) {
        switch (gid) {
            case "1":
                return true;
            case "2":
                return false;
            default:
                return true;
        }
    }
}
