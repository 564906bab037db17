/*
 * Drives the overlay of a live room for both the anchor and viewers. It wires the viewer avatars,
 * the chat feed, gifts, sharing, follow, private chat panels and a card game to a presenter that
 * sends and receives chat-room messages. The presenter calls back through the LiveFmMvpView
 * methods, which update the lists, counters, banker details and game layout; click handlers and
 * widget callbacks call into the presenter. newInstance stores the room, host, dealer and
 * last-round data in fields before initView runs, and initView injects and attaches the presenter,
 * after which initListener joins the chat room and may resume a running round. onLiveStart adds
 * the chat message listener, and onDestroy removes it, releases widgets and dialogs and detaches
 * the presenter.
 */
package com.ixdaren.mibo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.LiveHeadAdapter;
import com.ixdaren.mibo.adapter.LiveMsgAdapter;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.bean.HeadBean;
import com.ixdaren.mibo.bean.LiveAdInfo;
import com.ixdaren.mibo.bean.LiveBillBean;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.bean.OtherUserBean;
import com.ixdaren.mibo.bean.Pool1CardBean;
import com.ixdaren.mibo.bean.ShareBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.dialog.BillboardDialog;
import com.ixdaren.mibo.dialog.ChoosGameDialog;
import com.ixdaren.mibo.dialog.GiftRegalDialog;
import com.ixdaren.mibo.dialog.ReportDialog;
import com.ixdaren.mibo.dialog.UserinfoDialog;
import com.ixdaren.mibo.dialog.VipDialog;
import com.ixdaren.mibo.event.RechargeEven;
import com.ixdaren.mibo.event.UserInfoEvent;
import com.ixdaren.mibo.listener.ApiGlobalCallback;
import com.ixdaren.mibo.listener.CardGameCallback;
import com.ixdaren.mibo.listener.GiftPanelCallback;
import com.ixdaren.mibo.listener.LiveFmCallback;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.listener.OnShareLintener;
import com.ixdaren.mibo.listener.ShareCallback;
import com.ixdaren.mibo.mvp.presenter.LiveFmPresenter;
import com.ixdaren.mibo.mvp.view.LiveFmMvpView;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;
import com.ixdaren.mibo.thirdparty.greedao.Gift;
import com.ixdaren.mibo.thirdparty.greedao.GreenDaoHelper;
import com.ixdaren.mibo.thirdparty.huanxin.HXMessageHelper;
import com.ixdaren.mibo.thirdparty.qq.QQShareUtil;
import com.ixdaren.mibo.ui.activity.EndliveActivity;
import com.ixdaren.mibo.ui.activity.GuardActivity;
import com.ixdaren.mibo.ui.activity.QQShareActivity;
import com.ixdaren.mibo.util.BannerTypeManager;
import com.ixdaren.mibo.util.GiftLoader;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.IGiftAnimHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ShareUtil;
import com.ixdaren.mibo.util.SoundPoolHelper;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.CardGameLayout;
import com.ixdaren.mibo.widget.ContinuGiftLayout;
import com.ixdaren.mibo.widget.HejuDmLayout;
import com.ixdaren.mibo.widget.LiveInputView;
import com.ixdaren.mibo.widget.LiveNoticeView;
import com.ixdaren.mibo.widget.SharePopupWindow;
import com.ixdaren.mibo.widget.VipEnterLayout;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements LiveFmMvpView so that the presenter attached in initView can push room events back
 * here; the anchor field switches button visibility, follow handling and which game requests are
 * sent.
 */
public class LiveFragment extends BaseFragment implements LiveFmMvpView {
    @BindView(R.id.fm_live_chat_panel)
    FrameLayout mLiveChatPanel;
    @BindView(R.id.fm_live_head)
    SimpleDraweeView fmLiveHead;
    @BindView(R.id.fm_live_name)
    TextView fmLiveName;
    @BindView(R.id.fm_live_flow)
    Button fmLiveFlow;
    @BindView(R.id.fm_live_number)
    TextView fmLiveNumber;

    @BindView(R.id.fm_live_dm_layout)
    HejuDmLayout mDmView;
    @BindView(R.id.continu_gift_layout)
    ContinuGiftLayout continuGiftLayout;
    @BindView(R.id.fm_live_head_list)
    RecyclerView fmLiveHeadList;
    @BindView(R.id.fm_live_msg_list)
    RecyclerView fmLiveMsgList;
    @BindView(R.id.fm_live_share)
    ImageView fmLiveShare;
    @BindView(R.id.fm_live_exit)
    ImageView fmLiveExit;
    @BindView(R.id.fm_live_gift)
    ImageView fmLiveGift;
    @BindView(R.id.fm_live_msg)
    ImageView fmLiveMsg;
    @BindView(R.id.fm_live_swith)
    ImageView fmLiveSwith;
    @BindView(R.id.fm_live_start_game)
    ImageView fmLiveStartGame;
    @BindView(R.id.fm_live_card_game_layout)
    CardGameLayout mCardGameLayout;

    @BindView(R.id.fm_live_signal)
    TextView mSignalView;

    @BindView(R.id.fm_live_vip_enter)
    VipEnterLayout vipEnterLayout;

    @BindView(R.id.fm_live_task)
    SimpleDraweeView fmLiveTaskView;
    @BindView(R.id.fm_live_notice_view)
    LiveNoticeView liveNoticeView;
    @BindView(R.id.fm_live_reward_layout)
    TextView fmRewardView;
    @BindView(R.id.fm_live_dazzling_view)
    FrameLayout mDazzlegView;
    @BindView((R.id.fm_live_chat))
    FrameLayout mChatView;
    @BindView(R.id.fm_live_chat_prompt)
    TextView mChatPromptView;

    LiveHeadAdapter headAdapter;
    /**
     * Avatars of viewers in the room, shown by headAdapter in a horizontal list; showHead trims it
     * to at most 56 entries, while addHeadList appends without a cap.
     */
    List<HeadBean> headList = new ArrayList<>();
    ReportDialog reportDialog;
    LiveFmPresenter presenter;
    SharePopupWindow sharePopup;
    ChoosGameDialog gameDialog;
    UserinfoDialog userInfoDialog;
    BillboardDialog billboardDialog;
    String roomId;
    String liveId;
    private LiveMsgAdapter msgAdapter;
    /**
     * What code of the one message the main handler acts on, sent after the member count is
     * fetched in onLiveStart.
     */
    private final int updateWhat = 1;
    /**
     * Chat feed behind msgAdapter; showSystemMessage keeps it at 50 entries by dropping the
     * oldest.
     */
    List<MessageBean> msgList = new ArrayList<>();
    boolean anchor = false;
    LiveFmCallback callback;
    UserBean hostUser;
    UserBean loginUser;
    /**
     * Id of the current banker; starts as "0", is set from dealer in initView and is replaced
     * whenever showUserMessage names a new banker.
     */
    String dealerId = "0";
    /**
     * Viewer count shown in fmLiveNumber: set from the presenter's member count on start, then
     * raised by showHead and lowered by updateHead.
     */
    int viewerCount = 0;
    /**
     * Time in milliseconds when the live started; the message listener drops batches whose first
     * message is older than this.
     */
    long startTime=0;
    UserEntryBean.LastCardInfo lastCardInfo=null;
    /**
     * Running reward total shown in fmRewardView, seeded from the host's receive_num in initView
     * and raised by addReward.
     */
    private long rewardTotal =0;
    /**
     * Cards rebuilt from lastCardInfo when a viewer joins during a round.
     */
    List<Pool1CardBean> cardList;
    /**
     * The child fragments below share fm_live_chat_panel and are null while closed; the back-press
     * and close handlers test these fields to know what is open.
     */
    private GiftPanelFragment giftPanelFragment;
    LiveInputView inputView;
    GreenDaoHelper greenDaoHelper;
    LiveChatFragment chatFragment;
    LiveChatInFragment chatInFragment;
    /**
     * Chat text sent to the room when the viewer follows the host.
     */
    private final String STR_FOLLOW_USER = "我关注了主播,大家快来关注吧!";
    GiftRegalDialog giftRegalDialog;
    private LiveAdInfo adInfo;
    /**
     * Refreshes the unread-chat badge on each EMMessage event; it is created in initChatListener
     * and unsubscribed in onDestroy.
     */
    private RxbusSubscriber<EMMessage> messageSubscriber;
    SoundPoolHelper soundPoolHelper;

    private RxbusSubscriber<UserInfoEvent> userInfoSubscriber;
    /**
     * Game id used for every game request: "1" when no last round is known, then taken from the
     * round, the game dialog or incoming notices.
     */
    String gameId;
    IGiftAnimHelper giftAnimHelper;
    private int liveType;

    /**
     * Values go into fields through the setters rather than into the arguments bundle, which stays
     * empty; setLastCardInfo also derives gameId. initView reads dealer and hostUser without null
     * checks, so both must be given.
     */
    public static LiveFragment newInstance(boolean anchor, String roomId, String liveId, UserBean hostUser,
                                           UserEntryBean.LastCardInfo lastCardInfo, UserBean dealer,
                                           LiveAdInfo info, boolean playing, int liveType) {
        Bundle bundle = new Bundle();
        LiveFragment fragment = new LiveFragment();
        fragment.setAnchor(anchor);
        fragment.setArguments(bundle);
        fragment.setLiveId(liveId);
        fragment.setHostUser(hostUser);
        fragment.setRoomId(roomId);
        fragment.setLastCardInfo(lastCardInfo);
        fragment.setDealer(dealer);
        fragment.setPlaying(playing);
        fragment.setAdInfo(info);
        fragment.setLiveType(liveType);
        return fragment;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    UserBean dealer;

    public void setDealer(UserBean dealer) {
        this.dealer = dealer;
    }

    boolean playing;

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setAdInfo(LiveAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * A null lastCardInfo means no round was running, so gameId falls back to "1"; otherwise the
     * round's gid is used.
     */
    public void setLastCardInfo(UserEntryBean.LastCardInfo lastCardInfo) {
        this.lastCardInfo = lastCardInfo;
        if (lastCardInfo == null) {
            gameId = "1";
        } else {
            gameId = lastCardInfo.getGid();
        }
    }

    public void setHostUser(UserBean hostUser) {
        this.hostUser = hostUser;
    }

    /**
     * The host activity receives onFmStart, onFmStop, onFmPause and onFmPlayChanged only when it
     * implements LiveFmCallback; otherwise callback stays null, and every use checks for that.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LiveFmCallback) {
            callback = (LiveFmCallback) context;
        }
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * Reads the game layout directly, so it is only valid once the view has been bound.
     */
    public int getCardGameVisibility() {
        return mCardGameLayout.getVisibility();
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initView() {
        // The login user is read from preferences here and read again after settlement in
        // showDuration.
        loginUser = PreferencesUtil.getInstance().getUser();
        // Injection has to come before the next lines, which use the presenter, the gift animation
        // helper and the dialogs that nothing in this class assigns.
        getFragmentComponent().inject(this);
        giftAnimHelper.attach(getActivity(), mDazzlegView, hostUser);
        presenter.attachView(this);
        presenter.setRoomId(roomId);
        // The anchor flag is passed as the presenter's hidden setting.
        presenter.setHidden(anchor);
        LinearLayoutManager headManager = new LinearLayoutManager(getActivity());
        headManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fmLiveHeadList.setLayoutManager(headManager);
        headAdapter = new LiveHeadAdapter(getActivity(), headList);
        fmLiveHeadList.setAdapter(headAdapter);
        LinearLayoutManager msgManager = new LinearLayoutManager(getActivity());
        msgManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end keeps the newest chat line at the bottom of the list.
        msgManager.setStackFromEnd(true);
        fmLiveMsgList.setLayoutManager(msgManager);
        msgAdapter = new LiveMsgAdapter(getActivity(), msgList);
        fmLiveMsgList.setAdapter(msgAdapter);
        mCardGameLayout.setAnchor(anchor);
        // Gives the game layout the game id derived in setLastCardInfo and whether the host is
        // playing.
        mCardGameLayout.setGidAndMode(gameId, playing);
        // Anchors get the switch and start-game buttons; viewers get the gift and follow buttons
        // instead.
        if (anchor) {
            fmLiveGift.setVisibility(View.GONE);
            fmLiveSwith.setVisibility(View.VISIBLE);
            fmLiveStartGame.setVisibility(View.VISIBLE);
            fmLiveFlow.setVisibility(View.GONE);
        } else {
            fmLiveGift.setVisibility(View.VISIBLE);
            fmLiveSwith.setVisibility(View.GONE);
            fmLiveStartGame.setVisibility(View.GONE);
            fmLiveFlow.setVisibility(View.VISIBLE);
        }
        // dealer must be non-null here; its id becomes the banker id used by the game layout and
        // by later banker updates.
        dealerId = dealer.getId();
        mCardGameLayout.setDealerid(dealerId);
        fmLiveName.setText("直播");
        fmLiveHead.setImageURI(TextUtils.isEmpty(hostUser.getAvatar()) ? "" : hostUser.getAvatar());
        gameDialog.setChooseState(true, true);
        // Posted to the main looper so that the banker header is filled after initView has
        // returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger.debug("庄家信息Nick_name:"+dealer.getNick_name()+" Coin_num:"+dealer.getCoin_num());
                mCardGameLayout.updateBankerInfo(dealer.getNick_name(), dealer.getCoin_num());
            }
        });
        // An empty receive_num counts as zero, so rewardTotal starts at 0 and gifts add to it from
        // there.
        String income=TextUtils.isEmpty(hostUser.getReceive_num())?"0":hostUser.getReceive_num();
        rewardTotal =Long.parseLong(income);
        fmRewardView.setText(hostUser.getReceive_num());
        refreshFollowState();
        // Anchors see the signal label blink from full to zero alpha over 1200 ms, repeating
        // without end.
        if(anchor){
            mSignalView.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation=new AlphaAnimation(1,0);
            alphaAnimation.setDuration(1200);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            mSignalView.startAnimation(alphaAnimation);
        } else {
            mSignalView.setVisibility(View.GONE);
        }
        // The ad icon shows only for viewers and only when an ad was given; the fm_live_task click
        // relies on this to have a non-null adInfo.
        if(anchor){
            fmLiveTaskView.setVisibility(View.GONE);
        }else{
            if(adInfo==null){
                fmLiveTaskView.setVisibility(View.GONE);
            } else {
                fmLiveTaskView.setVisibility(View.VISIBLE);
                fmLiveTaskView.setImageURI(adInfo.getIcon_url());
            }
        }
        // Creates the unread subscriber and sets the badge from the current unread count.
        initChatListener();
        updateChatPrompt();
    }

    @Override
    protected void initListener() {
        // Each share target is logged to both analytics services before acting. Codes 1, 3 and 5
        // ask the presenter with their own type string, codes 2 and 4 open QQShareActivity with
        // share_type "4" or "5", and unknown codes show a not-supported toast.
        sharePopup.setShareListener(new OnShareLintener() {
            @Override
            public void onShareResult(int result) {
                switch (result){
                    case 1:
                        TCAgent.onEvent(getContext(),"点击直播间分享","微博");
                        MobclickAgent.onEvent(getContext(),"点击直播间分享","微博");
                        presenter.requestGiftList(liveId,loginUser.getId(),"3");
                        break;
                    case 2:
                        TCAgent.onEvent(getContext(),"点击直播间分享","QQ");
                        MobclickAgent.onEvent(getContext(),"点击直播间分享","QQ");
                        Intent intent = new Intent(getActivity(), QQShareActivity.class);
                        intent.putExtra("live_id", liveId);
                        intent.putExtra("share_type", "4");
                        startActivity(intent);
                        break;
                    case 3:
                        TCAgent.onEvent(getContext(),"点击直播间分享","朋友圈");
                        MobclickAgent.onEvent(getContext(),"点击直播间分享","朋友圈");
                        presenter.requestGiftList(liveId,loginUser.getId(),"2");
                        break;
                    case 4:
                        TCAgent.onEvent(getContext(),"点击直播间分享","QQ空间");
                        MobclickAgent.onEvent(getContext(),"点击直播间分享","QQ空间");
                        Intent intent1 = new Intent(getActivity(), QQShareActivity.class);
                        intent1.putExtra("live_id", liveId);
                        intent1.putExtra("share_type", "5");
                        startActivity(intent1);
                        break;
                    case 5:
                        TCAgent.onEvent(getContext(),"点击直播间分享","微信");
                        MobclickAgent.onEvent(getContext(),"点击直播间分享","微信");
                        presenter.requestGiftList(liveId,loginUser.getId(),"1");
                        break;
                    default:
                        ToastUtil.show(getContext(), "暂不支持该分享");
                        break;

                }
            }
        });
        headAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a viewer avatar loads that user's card, never flagged as the host's.
                presenter.requestRoomInfo(headList.get(position).getId(),false);
            }
        });
        inputView.setCallback(new LiveInputView.InputCallback() {
            @Override
            public void send(boolean dm, String value) {
                TCAgent.onEvent(getContext(),"点击直播间消息发送",dm?"弹幕":"普通消息");
                // Gagged users are stopped before anything is sent. Danmaku goes through a diamond
                // check that may offer recharge, and plain text is sent straight to the room.
                if (presenter.isCurrentUserGagged()) {
                    ToastUtil.show(getContext(), "您在当前直播间已被禁言");
                    return;
                }
                if (dm) {
                    presenter.checkDiamondAndRecharge(getContext(), value, roomId,liveId);
                } else {
                    presenter.sendChatMessage(value, roomId,dm);
                }
            }
        });
        mCardGameLayout.setCardGameCallback(new CardGameCallback() {
            @Override
            public void onBetEnd(int flow, long multiple, long ownMoney, long result) {
                // liveId must be numeric here, because it is parsed to int for the bet request.
                presenter.requestBet(gameId,Integer.parseInt(liveId),flow, multiple,ownMoney,result);
                Logger.debug("ownMoney");
            }

            @Override
            public void onBetStart() {
                Logger.debug("onCardSend");
            }

            @Override
            public void onBet(int multiple, String scopes, String bankerScore) {
                presenter.sendBetMessage(multiple,bankerScore,scopes);
            }

            // Only the anchor reports the gift count when a game stops, with a final flag of 0;
            // starting a game in the game dialog sends 1 instead.
            @Override
            public void onStopClick() {
                presenter.sendGameEndMessage();
                if (anchor) {
                    presenter.requestGiftCount(gameId, liveId,0);
                }
            }

            @Override
            public void showRankList(String banker_id) {
                presenter.requestPoolCards(banker_id,liveId);
            }

            @Override
            public void onOpenCardCountdown() {
                presenter.requestAnchorInfo(gameId, liveId, dealerId);
            }

            @Override
            public void onBankerResult(boolean downApply) {
                if (!downApply) {
                    presenter.sendApplyBankerMessage();
                } else {
                    presenter.sendStepDownMessage();
                }
            }

            // The chosen banker is fetched for the next round, loop id plus one: with loop 4 the
            // request carries "5". A self-choice uses the login user's id.
            @Override
            public void onBankerChosen(boolean isMe, String user_id) {
                presenter.requestBankerInfo(isMe ? loginUser.getId() : user_id
                        , String.valueOf(mCardGameLayout.getLoop_id() + 1), liveId, isMe);
            }

            // After each round, only the anchor asks for the players' cards of the round just
            // played.
            @Override
            public void onRoundFinish() {
                if (anchor) {
                    presenter.requestUserCards(gameId,liveId,String.valueOf(mCardGameLayout.getLoop_id()));
                }
            }

            @Override
            public void onPlayerWin() {
                giftAnimHelper.showWinGif();
            }

            // Hiding or showing the game lets the presenter shrink or grow the chat list to fit.
            @Override
            public void onGameHide() {
                presenter.setMsgHeight(fmLiveMsgList, false);
            }

            @Override
            public void onGameShow() {
                presenter.setMsgHeight(fmLiveMsgList, true);
            }
        });
        // Dialog choice 1 starts game "2" and choice 2 starts game "1"; both announce the start to
        // the room and report the gift count with flag 1.
        gameDialog.setChooseCallback(new ChoosGameDialog.ChooseCallback() {
            @Override
            public void onSelected(int game) {
                switch (game) {
                    case 1:
                        gameId = "2";
                        presenter.sendGameStartMessage(gameId);
                        presenter.requestGiftCount(gameId, liveId,1);
                        break;
                    case 2:
                        gameId = "1";
                        presenter.sendGameStartMessage(gameId);
                        presenter.requestGiftCount(gameId, liveId,1);
                        break;
                    default:
                        ToastUtil.show(getContext(), "无此类型游戏");
                        break;
                }
            }
        });
        // Joins the chat room each time listeners are set up; onLiveReconnect joins again after a
        // reconnect, and onDestroy leaves it.
        presenter.joinChatRoom(roomId);
        // Only a viewer who arrives during a round resumes it; anchors, and viewers with no last
        // round, keep the game hidden.
        if (!anchor) {
            if (lastCardInfo != null) {
                // The resume runs on the main looper after this method. Meanwhile the layout is
                // made visible below, and the posted code may hide it again.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        cardList = presenter.buildLastCards(gameId,lastCardInfo);
                        // An empty rebuild means there are no cards to show, so the layout is
                        // hidden.
                        if (cardList.size() == 0) {
                            mCardGameLayout.setVisibility(View.INVISIBLE);
                        } else {
                            mCardGameLayout.setVisibility(View.VISIBLE);
                            if(presenter.hasPool3(gameId)){
                                fmLiveName.setText("拼三张");
                            }else {
                                fmLiveName.setText("斗牛牛");
                            }
                            // Elapsed round time comes from the two server timestamps carried in
                            // lastCardInfo, not from the device clock.
                            long time = Long.parseLong(lastCardInfo.getCurrent_server_time())
                                    - Long.parseLong(lastCardInfo.getStart_server_time());
                            Logger.debug("");
                            // Seconds left are 25 minus the elapsed seconds rounded up: 7300 ms
                            // elapsed gives ceil(7.3) = 8, so cdTime is 17.
                            int cdTime = 25 - (int) Math.ceil(time / 1000f);
                            Logger.debug("time:" + cdTime + " size:" + cardList.size());
                            // With three seconds or fewer left, a viewer who is not playing gets
                            // no round. Otherwise the round restarts with the remaining time, and
                            // the host is told through onFmStop.
                            if (cdTime <= 3&&!playing) {
                                mCardGameLayout.setVisibility(View.INVISIBLE);
                            } else {
                                mCardGameLayout.startRoundWithTime(
                                        Integer.parseInt(lastCardInfo.getLoop_id()),
                                        gameId,
                                        cardList,
                                        cdTime
                                );
                                if (callback != null) {
                                    callback.onFmStop();
                                }
                            }
                        }
                    }
                });
                mCardGameLayout.setVisibility(View.VISIBLE);
            } else {
                mCardGameLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            mCardGameLayout.setVisibility(View.INVISIBLE);
        }
        // Tapping a chat line opens the sender's card, flagged as the host's when the sender is
        // the host.
        msgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                presenter.requestRoomInfo(msgList.get(position).getUser_id(),
                        TextUtils.equals(hostUser.getId(), msgList.get(position).getUser_id()));
            }
        });

        // Report passes the target id to the report dialog. Message opens a private chat in
        // fm_live_chat_panel without a back-stack entry, so both back and exit remove it directly
        // and refresh the badge.
        userInfoDialog.setReportCallback(new UserinfoDialog.UserRepoetCallback() {
            @Override
            public void onReport(String userId) {
                reportDialog.setReportId(userId);
            }

            @Override
            public void onReportMessage(String toChatUsername, String nick_name,String avatar) {
                chatInFragment = LiveChatInFragment.newInstance(toChatUsername,nick_name,avatar);
                chatInFragment.setOnBackListener(new LiveChatInFragment.OnBackListener() {
                    @Override
                    public void onBack() {
                        getChildFragmentManager().beginTransaction().remove(chatInFragment).commit();
                        chatInFragment=null;
                        updateChatPrompt();
                    }

                    @Override
                    public void onExit() {
                        getChildFragmentManager().beginTransaction().remove(chatInFragment).commit();
                        chatInFragment=null;
                        updateChatPrompt();
                    }
                });
                getChildFragmentManager().beginTransaction().replace(R.id.fm_live_chat_panel, chatInFragment).commit();
            }
        });

        // Gag changes from the user card are handed to the presenter with the acting and target
        // user ids.
        userInfoDialog.setGagCallback(new UserinfoDialog.GagCallback() {
            @Override
            public void onGagChanged(String userId, String targetId, boolean gag) {
                Logger.debug("Panda","是否禁言:"+gag);
                presenter.updateGag(userId,targetId,gag);
            }
        });
        // Any UserInfoEvent opens the card of the user it names, as the host's card when that id
        // matches the host.
        userInfoSubscriber = new RxbusSubscriber<UserInfoEvent>() {
            @Override
            protected void onEvent(UserInfoEvent o) {
                presenter.requestRoomInfo(o.getUserInfo(),
                        TextUtils.equals(hostUser.getId(),o.getUserInfo()));
            }
        };
    }

    public TextView getSignalView() {
        return mSignalView;
    }

    /**
     * Syncs the follow button text with the host's is_followed. For viewers, a followed host also
     * hides the button; the anchor's button stays hidden as set in initView.
     */
    private void refreshFollowState() {
        if (hostUser.is_followed()) {
            fmLiveFlow.setText("已关注");
            if (!anchor) {
                fmLiveFlow.setVisibility(View.GONE);
            }
        } else {
            fmLiveFlow.setText("关注");
            if (!anchor) {
                fmLiveFlow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Appends the whole batch at once but refreshes the adapter 600 ms later; the null check skips
     * the refresh once the adapter is gone.
     */
    public void addHeadList(List<HeadBean> heads) {
        for (HeadBean bean : heads) {
            headList.add(bean);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (headAdapter != null) {
                    headAdapter.notifyDataSetChanged();
                }
            }
        }, 600);

    }

    /**
     * Drops the oldest avatar once the list holds more than 55, so it peaks at 56: at 56 entries
     * one is removed and the new one makes 56 again. Every arrival also adds one viewer.
     */
    @Override
    public void showHead(HeadBean head) {
        if (headList.size() > 55) {
            headList.remove(0);
        }
        headList.add(head);
        headAdapter.notifyDataSetChanged();
        viewerCount++;
        fmLiveNumber.setText(String.valueOf(viewerCount));
    }

    /**
     * Chat lines passed here go to the VIP entry strip, not to the chat list.
     */
    @Override
    public void showChatMessage(MessageBean msg) {
        vipEnterLayout.addMessage(msg);
    }

    /**
     * Searches from the newest end and removes only the first match for the leaving user, then
     * lowers the count and updates the label.
     */
    @Override
    public void updateHead(HeadBean head) {
        for (int i = headList.size() - 1; i >= 0; i--) {
            HeadBean item = headList.get(i);
            if (TextUtils.equals(head.getId(), item.getId())) {
                headList.remove(i);
                break;
            }
        }
        headAdapter.notifyDataSetChanged();
        viewerCount--;
        fmLiveNumber.setText(String.valueOf(viewerCount));
    }

    /**
     * Adds, then trims: the 51st message pushes out the oldest, so the list holds at most 50; the
     * view then scrolls to the newest line.
     */
    @Override
    public void showSystemMessage(MessageBean msg) {
        msgList.add(msg);
        if (msgList.size() > 50) {
            msgList.remove(0);
        }
        msgAdapter.notifyDataSetChanged();
        fmLiveMsgList.scrollToPosition(msgList.size() - 1);
    }

    /**
     * Adds after 600 ms without the 50-entry trim and without scrolling.
     */
    public void showDelayedMessage(final MessageBean msg) {
        Logger.debug("message:" + GsonHelper.toJson(msg));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check stops the add once the view has been torn down.
                if (msgAdapter != null) {
                    msgList.add(msg);
                    msgAdapter.notifyDataSetChanged();
                }
            }
        }, 600);
    }

    /**
     * Gift messages go to the danmaku layout's queue rather than the chat list.
     */
    @Override
    public void showGiftMessage(MessageBean message) {
        mDmView.queueMessage(message);
    }

    /**
     * Message pid "104" goes to the combo-gift row only; every other pid plays the gift animation
     * and also lands in the chat list.
     */
    @Override
    public void showEnterMessage(MessageBean message) {
        if (TextUtils.equals(message.getPid(), "104")) {
            Logger.debug("continuGiftLayout");
            continuGiftLayout.addGift(message);
        } else {
            giftAnimHelper.enqueue(message);
            showSystemMessage(message);
        }
        // An empty gift_type and type "1" both add the price to the reward counter. Any other type
        // adds to the anchor's cached coins instead, and to the banker's coins when the host is
        // the banker. A price that is not a number adds 0.
        long price;
        try {
            price = Long.parseLong(message.getExtra().getGift_price());
        } catch (NumberFormatException e) {
            price = 0;
        }
        if(TextUtils.isEmpty(message.getExtra().getGift_type())){
            addReward(price);
        }else {
            if(TextUtils.equals("1",message.getExtra().getGift_type())){
                addReward(price);
            } else {
                // For an anchor, a gift of type "2" with price 100 while the cached coins read 500
                // saves 600 and posts a RechargeEven carrying the cached diamonds and the new
                // coins.
                if(anchor){
                    UserBean cacheBean=PreferencesUtil.getInstance().getUser();
                    long gold=Long.parseLong(cacheBean.getCoin_num())
                            +price;
                    cacheBean.setCoin_num(String.valueOf(gold));
                    PreferencesUtil.getInstance().saveUser(cacheBean);
                    RxBus.getInstance().post(new RechargeEven(cacheBean.getDiamond_num()
                            ,cacheBean.getCoin_num()));
                }
                // When the host is the banker, the same price is added to the dealer's coins, and
                // the banker header is refreshed under the host's name.
                if(TextUtils.equals(dealerId,hostUser.getId())){
                    long bankerCoin=Long.parseLong(dealer.getCoin_num())
                            +price;
                    dealer.setCoin_num(String.valueOf(bankerCoin));
                    mCardGameLayout.updateBankerInfo(hostUser.getNick_name(),dealer.getCoin_num());
                }
            }
        }
    }

    /**
     * Keeps rewardTotal and its label in step; it is called only for gifts with an empty or "1"
     * gift_type.
     */
    private void addReward(long reward) {
        rewardTotal +=reward;
        fmRewardView.setText(String.valueOf(rewardTotal));
    }

    /**
     * Stores the round's gid so later bet and stop requests use it, shows the layout and starts
     * the round, then tells the host through onFmStop.
     */
    @Override
    public void showPool1Cards(int loop_id, String gid, List<Pool1CardBean> cardBeans) {
        gameId = gid;
        mCardGameLayout.setVisibility(View.VISIBLE);
        mCardGameLayout.startRound(loop_id, gid, cardBeans);
        if(callback!=null){
            callback.onFmStop();
        }
    }

    @Override
    public void showShare(final ShareBean bean) {
        ShareUtil.getInstance().setActivity(getActivity())
                .share(bean, new ShareCallback() {
                    // ShareUtil reports success through onShareCancel, cancel through
                    // onShareError and an error through onShareSuccess(msg).
                    @Override
                    public void onShareCancel() {
                        Logger.debug("shareOnSuccess","shareOnSuccess");
                        ToastUtil.show(getContext(), "分享成功");
                        presenter.requestShare(bean,1);
                    }

                    @Override
                    public void onShareError() {
                        ToastUtil.show(getContext(), "分享取消");
                    }

                    @Override
                    public void onShareSuccess(String msg) {
                        ToastUtil.show(getContext(), msg);
                    }
                });
    }

    /**
     * Writes the diamond and coin counts from the share reward into the cached user and posts them
     * as a RechargeEven on RxBus.
     */
    @Override
    public void showShareResult(ShareBean bean) {
        Logger.debug("getShareResultSuccess", GsonHelper.toJson(bean));
        UserBean bean1 = PreferencesUtil.getInstance().getUser();
        bean1.setDiamond_num(bean.getDiamond_num());
        bean1.setCoin_num(bean.getCoin_num());
        PreferencesUtil.getInstance().saveUser(bean1);
        RechargeEven even = new RechargeEven(bean.getDiamond_num(), bean.getCoin_num());
        RxBus.getInstance().post(even);
    }

    /**
     * bet_coin must be numeric, since it is parsed to long before the pool and loop are passed to
     * the game layout.
     */
    @Override
    public void showFollowMessage(MessageBean msg) {
        mCardGameLayout.updateTotalBet(Long.parseLong(msg.getExtra().getBet_coin())
                , msg.getExtra().getBet_pool()
                , msg.getExtra().getLoop_id());
    }

    /**
     * Binds the card with this fragment's anchor flag and the target's gag state. The follow
     * callback is set only when the card is the host's, so following from it updates the follow
     * button and tells the room.
     */
    @Override
    public void showOtherUser(OtherUserBean bean, boolean isAnchor) {
        userInfoDialog.bindUser(bean, liveId, anchor, presenter.isUserGagged(bean.getId()));
        if (isAnchor) {
            userInfoDialog.setFollowCallback(new UserinfoDialog.FollowCallback() {
                @Override
                public void onFollowed() {
                    presenter.sendChatMessage(STR_FOLLOW_USER, roomId,false);
                    fmLiveFlow.setText("已关注");
                    hostUser.setIs_followed(true);
                    if (!anchor) {
                        fmLiveFlow.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onUnfollowed() {
                    fmLiveFlow.setText("关注");
                    hostUser.setIs_followed(false);
                    if (!anchor) {
                        fmLiveFlow.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        userInfoDialog.show();
    }

    /**
     * Handles a game start notice: stores gid, titles the room by game type and shows the current
     * banker. The anchor also hides the start button and requests its game data.
     */
    @Override
    public void showNotice(String gid) {
        gameId = gid;
        mCardGameLayout.setVisibility(View.VISIBLE);
        mCardGameLayout.setGid(gid);
        if(presenter.hasPool3(gid)){
            fmLiveName.setText("拼三张");
        }else {
            fmLiveName.setText("斗牛牛");
        }
        Logger.debug("庄家信息Nick_name:"+dealer.getNick_name()+" Coin_num:"+dealer.getCoin_num());
        mCardGameLayout.updateBankerInfo(dealer.getNick_name(), dealer.getCoin_num());
        if (anchor) {
            fmLiveStartGame.setVisibility(View.GONE);
            presenter.requestAnchorInfo(gameId, liveId, dealerId);
        }
    }

    /**
     * Reverses showNotice: hides the game, resets the title to live and lets the anchor start a
     * new game.
     */
    @Override
    public void hideLiveMenu() {
        mCardGameLayout.setVisibility(View.INVISIBLE);
        fmLiveName.setText("直播");
        if (anchor) {
            fmLiveStartGame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills both rank lists before the billboard is shown.
     */
    @Override
    public void showLiveBill(LiveBillBean bean) {
        billboardDialog.setWinRank(bean.getWin_rank());
        billboardDialog.setLoseRank(bean.getLose_rank());
        billboardDialog.show();
    }

    /**
     * The settled amount replaces the login user's coin count, both in preferences and in the
     * player line of the game layout.
     */
    @Override
    public void showDuration(long duration) {
        Logger.debug("结算后的金额:" + duration);
        loginUser = PreferencesUtil.getInstance().getUser();
        loginUser.setCoin_num(String.valueOf(duration));
        PreferencesUtil.getInstance().saveUser(loginUser);
        mCardGameLayout.setPlayerInfo(loginUser.getNick_name(), loginUser.getCoin_num());
    }

    /**
     * A new banker replaces both dealerId and dealer, so later gift and ban updates compare
     * against it.
     */
    @Override
    public void showUserMessage(UserBean bean, MessageBean msg) {
        dealerId = bean.getId();
        dealer = bean;
        mCardGameLayout.setDealerid(dealerId);
        mCardGameLayout.updateBankerInfo(bean.getNick_name(), bean.getCoin_num());
        showSystemMessage(msg);
    }

    /**
     * Applies only on the anchor's side. A true state makes the anchor fetch banker info for
     * itself for the next loop and drops the applicant; false queues the applicant and shows the
     * message.
     */
    @Override
    public void showMessageState(boolean state, MessageBean msg) {
        if (anchor) {
            if (state) {
                presenter.requestBankerInfo(loginUser.getId()
                        , String.valueOf(mCardGameLayout.getLoop_id() + 1), liveId, true);
                mCardGameLayout.removeApplyBanker(msg);
            } else {
                mCardGameLayout.addApplyBanker(msg);
                showSystemMessage(msg);
            }
        }
    }

    /**
     * Opens the end-of-live screen with the host, live and room ids and the host avatar, then
     * finishes the host activity.
     */
    @Override
    public void showLiveMenu() {
        Intent intent = new Intent(getContext(), EndliveActivity.class);
        intent.putExtra("anchor_id", hostUser.getId());
        intent.putExtra("live_id", liveId);
        intent.putExtra("room_id", roomId);
        intent.putExtra("anchor_img", hostUser.getAvatar());
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Acts only when the message comes from the current banker, updating the dealer's coins and
     * the banker header from the message.
     */
    @Override
    public void showBanMessage(MessageBean msg) {
        Logger.debug("庄家id:" + dealerId + "msgId:" + msg.getUser_id());
        if (TextUtils.equals(dealerId, msg.getUser_id())) {
            Logger.debug("112更新庄家信息");
            dealer.setCoin_num(msg.getCoin_num());
            mCardGameLayout.setDealerid(msg.getUser_id());
            mCardGameLayout.updateBankerInfo(msg.getNick_name(), msg.getCoin_num());
        }
    }

    @Override
    public void showFollowState(boolean follow) {
        if(callback!=null){
            callback.onFmPlayChanged(follow);
        }
    }

    @Override
    public void onLiveStop() {
        // The inner chat may be open without the list (from the user card), so each is removed
        // on its own.
        if(chatInFragment!=null){
            getChildFragmentManager().beginTransaction().remove(chatInFragment).commit();
            chatInFragment=null;
        }
        if(chatFragment!=null){
            getChildFragmentManager().beginTransaction().remove(chatFragment).commit();
            chatFragment=null;
        }
        // The gift panel is closed through hideGiftPanel so that the controls hidden when it
        // opened fade back in.
        if(giftPanelFragment!=null){
            hideGiftPanel();
        }
    }

    /**
     * Any gift animation closes the open chat panels and the gift panel the same way onLiveStop
     * does.
     */
    @Override
    public void showGiftAnimation(Gift gift) {
        if(chatInFragment!=null){
            getChildFragmentManager().beginTransaction().remove(chatInFragment).commit();
            chatInFragment=null;
        }
        if(chatFragment!=null){
            getChildFragmentManager().beginTransaction().remove(chatFragment).commit();
            chatFragment=null;
        }
        if(giftPanelFragment!=null){
            hideGiftPanel();
        }
    }

    /**
     * Only anchors see fan messages; pid is rewritten to "111" before the message enters the chat
     * list.
     */
    @Override
    public void showFansMessage(MessageBean msg) {
        if (anchor) {
            msg.setPid("111");
            showSystemMessage(msg);
        }
    }

    @Override
    public void showLotteryMessage(MessageBean msg) {
        liveNoticeView.addNotice(msg.getContent());
    }

    @Override
    public void onLiveResume() {
        new VipDialog(getContext()).show();
    }

    @Override
    public void onLivePause() {
        giftRegalDialog.show();
    }

    @Override
    public void onDestroy() {
        Logger.debug("LiveFragment onDestroy");
        // A viewer who is not playing but is still the banker sends the step-down message while
        // the presenter is still attached.
        if(!anchor){
            if(!playing){
                if(TextUtils.equals(dealerId,loginUser.getId())){
                    presenter.sendStepDownMessage();
                }
            }
        }
        if(userInfoSubscriber!=null){
            userInfoSubscriber.unsubscribe();
        }
        // Teardown order: listeners and widgets are released first, then the lists are cleared and
        // nulled, then pending handler work is dropped, and the presenter is detached last because
        // the step-down above and leaveChatRoom need it.
        headAdapter.setOnItemClickListener((OnItemClickListener) null);
        msgAdapter.setOnItemClickListener((OnItemClickListener) null);
        mDmView.release();
        soundPoolHelper.stopAll();
        liveNoticeView.release();
        continuGiftLayout.release();
        mCardGameLayout.release();
        giftAnimHelper.reset();
        vipEnterLayout.release();
        fmLiveHeadList.removeAllViews();
        fmLiveMsgList.removeAllViews();
        callback = null;
        inputView.release();
        if (messageSubscriber != null) {
            messageSubscriber.unsubscribe();
        }
        giftRegalDialog.destroyDialog();
        userInfoDialog.destroyDialog();
        billboardDialog.destroyDialog();
        reportDialog.destroyDialog();
        gameDialog.destroyDialog();
        sharePopup.release();
        if(headList!=null){
            headList.clear();
        }
        headList=null;
        if(msgList!=null){
            msgList.clear();
        }
        msgList=null;
        if(cardList!=null){
            cardList.clear();
        }
        cardList=null;
        // Removes every pending post, including the delayed head and message refreshes and any
        // queued updateWhat message.
        handler.removeCallbacksAndMessages(null);
        chatFragment=null;
        chatInFragment=null;
        giftPanelFragment=null;
        // Pairs with addMessageListener in onLiveStart.
        EMClient.getInstance().chatManager().removeMessageListener(emMessageListener);
        presenter.leaveChatRoom(roomId);
        presenter.detachView();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void showError(int des, String msg) {
        ToastUtil.show(getContext(), msg);
    }

    /**
     * One handler for every bound view; most branches log the tap to both analytics services
     * before acting.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fm_live_head:
                presenter.requestRoomInfo(hostUser.getId(),true);
                TCAgent.onEvent(getContext(),"点击直播间主播头像");
                MobclickAgent.onEvent(getContext(),"点击直播间主播头像");
                break;
            case R.id.fm_live_flow:
                TCAgent.onEvent(getContext(),"点击直播间关注");
                MobclickAgent.onEvent(getContext(),"点击直播间关注");
                // The API is asked to "del" when the host is already followed and to "add"
                // otherwise, with liveId passed as the last argument.
                HejuApplication.getInstance().getAppComponent().getApiGlobalUtil()
                        .follow(getActivity(), loginUser.getId(), hostUser.getId(),
                                hostUser.is_followed() ? "del" : "add",
                                new ApiGlobalCallback() {
                                    @Override
                                    public void onApiStart() {
                                        presenter.sendChatMessage(STR_FOLLOW_USER, roomId,false);
                                        fmLiveFlow.setText("已关注");
                                        hostUser.setIs_followed(true);
                                        ToastUtil.show(getContext(), "关注成功");
                                        if(!anchor){
                                            fmLiveFlow.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onApiSuccess() {
                                    }

                                    @Override
                                    public void onApiError() {
                                        fmLiveFlow.setText("关注");
                                        hostUser.setIs_followed(false);
                                        ToastUtil.show(getContext(), "已取消关注");
                                        if(!anchor){
                                            fmLiveFlow.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onApiFinish() {
                                        ToastUtil.show(getContext(), "操作失败");
                                    }
                                },liveId);
                break;
            case R.id.fm_live_reward_layout:
                TCAgent.onEvent(getContext(),"点击直播间打赏");
                MobclickAgent.onEvent(getContext(),"点击直播间打赏");
                Intent intent=new Intent(getContext(), GuardActivity.class);
                intent.putExtra("userId",hostUser.getId());
                startActivity(intent);
                break;
            case R.id.fm_live_msg:
                TCAgent.onEvent(getContext(),"点击直播间消息");
                MobclickAgent.onEvent(getContext(),"点击直播间消息");
                inputView.show();
                break;
            // Opens the chat list in fm_live_chat_panel. Opening a conversation from it replaces
            // the list and adds a back-stack entry, so back pops to the list, while exit pops and
            // removes both.
            case R.id.fm_live_chat:
                TCAgent.onEvent(getContext(),"点击直播间消息");
                MobclickAgent.onEvent(getContext(),"点击直播间消息");
                chatFragment =LiveChatFragment.newInstance(anchor);
                chatFragment.setOnDismissListener(new LiveChatFragment.OnDissmissListener() {
                    @Override
                    public void onClean() {
                        getChildFragmentManager().beginTransaction().remove(chatFragment).commit();
                        updateChatPrompt();
                        chatFragment =null;
                    }

                    @Override
                    public void onJump(String userId, String avatar, String name) {
                        FragmentTransaction transaction=getChildFragmentManager().beginTransaction();
                        chatInFragment=LiveChatInFragment.newInstance(userId,avatar,name);
                        chatInFragment.setOnBackListener(new LiveChatInFragment.OnBackListener() {
                            @Override
                            public void onBack() {
                                getChildFragmentManager().popBackStack();
                                updateChatPrompt();
                                chatInFragment=null;
                            }

                            @Override
                            public void onExit() {
                                if(chatFragment!=null){
                                    if(getChildFragmentManager().getBackStackEntryCount()>0){
                                        getChildFragmentManager().popBackStack();
                                    }
                                    getChildFragmentManager().beginTransaction().remove(chatFragment).commit();
                                    updateChatPrompt();
                                    chatInFragment=null;
                                    chatFragment=null;
                                }
                            }
                        });
                        transaction.replace(R.id.fm_live_chat_panel, chatInFragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                });
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.anim_gift_enter, R.anim.anim_gift_exit);
                transaction.replace(R.id.fm_live_chat_panel, chatFragment);
                transaction.commit();
                break;
            case R.id.fm_live_gift:
                TCAgent.onEvent(getContext(),"点击直播间礼物");
                MobclickAgent.onEvent(getContext(),"点击直播间礼物");
                // When gifts are not yet loaded, the tap only starts loading, and the panel opens
                // on a later tap.
                if (!GiftLoader.loaded) {
                    GiftLoader.loadGifts();
                } else {
                    giftPanelFragment = GiftPanelFragment.newInstance(greenDaoHelper.getGiftList());
                    giftPanelFragment.setCallback(new GiftPanelCallback() {
                        @Override
                        public void onPanelOpen() {
                            giftRegalDialog.show();
                        }

                        @Override
                        public void onPanelDismiss() {
                            hideGiftPanel();
                        }

                        // Gifts flagged big are sent straight to the room through the presenter;
                        // the others go through a request for a single item.
                        @Override
                        public void onGiftToggle(final String id, final boolean big) {
                            Gift gift = greenDaoHelper.getGift(id);
                            Map<String,String> map=new HashMap<String, String>();
                            map.put("礼物ID",id);
                            map.put("礼物价格",gift.getPrice());
                            map.put("礼物类型",big?"小礼物":"大礼物");
                            TCAgent.onEvent(getContext(),"点击直播间发送礼物","",map);
                            MobclickAgent.onEvent(getContext(),"点击直播间发送礼物",map);
                            if (big) {
                                presenter.sendGift(roomId, gift);
                            } else {
                                presenter.sendGiftRequest(id, liveId, 1,roomId,false);
                            }
                        }

                        // Combo gifts are settled once with the total count, flagged true.
                        @Override
                        public void onGiftSend(String giftId, int count) {
                            Logger.debug("结算连发礼物 giftid：" + giftId + " num:" + count);
                            Gift gift = greenDaoHelper.getGift(giftId);
                            Map<String,String> map=new HashMap<String, String>();
                            map.put("礼物ID",giftId);
                            map.put("礼物价格",gift.getPrice());
                            map.put("礼物类型","小礼物");
                            TCAgent.onEvent(getContext(),"点击直播间发送礼物","",map);
                            MobclickAgent.onEvent(getContext(),"点击直播间发送礼物",map);
                            presenter.sendGiftRequest(giftId, liveId, count,roomId,true);
                        }
                    });
                    // The controls fade out while the panel is open; hideGiftPanel fades the same
                    // six views back in.
                    presenter.startHideAnimation(fmLiveMsgList);
                    presenter.startHideAnimation(fmLiveShare);
                    presenter.startHideAnimation(fmLiveExit);
                    presenter.startHideAnimation(fmLiveGift);
                    presenter.startHideAnimation(fmLiveMsg);
                    presenter.startHideAnimation(mChatView);
                    FragmentTransaction transaction2 = getChildFragmentManager().beginTransaction();
                    transaction2.setCustomAnimations(R.anim.anim_gift_enter, R.anim.anim_gift_exit);
                    transaction2.replace(R.id.fm_live_chat_panel, giftPanelFragment);
                    transaction2.commit();
                }
                break;
            case R.id.fm_live_swith:
                if (callback != null) {
                    callback.onFmStart();
                }
                break;
            case R.id.fm_live_exit:
                TCAgent.onEvent(getContext(),"点击直播间退出");
                MobclickAgent.onEvent(getContext(),"点击直播间退出");
                presenter.showExitDialog(getActivity(), anchor, hostUser.getId(), liveId, hostUser.getAvatar());
                break;
            // The anchor's share popup opens below the button, while viewers use the plain toggle.
            case R.id.fm_live_share:
                if (anchor) {
                    sharePopup.toggleBelow(view);
                } else {
                    sharePopup.toggle(view);
                }
                break;
            case R.id.fm_live_start_game:
                gameDialog.show();
                break;
            // adInfo is non-null here because initView only makes the icon visible for viewers who
            // were given an ad.
            case R.id.fm_live_task:
                TCAgent.onEvent(getContext(),"点击直播间图标广告");
                MobclickAgent.onEvent(getContext(),"点击直播间图标广告");
                BannerTypeManager.getInstance().openByTypeFallback(getActivity(),adInfo.getType(),adInfo.getValue());
                break;
            default:
                break;
        }
    }

    /**
     * The member count is fetched on the app executor, written to viewerCount, and the main
     * handler then shows it and calls onFmPause; the null check skips the fetch once the view is
     * gone.
     */
    @Override
    public void onLiveStart() {
        startTime = System.currentTimeMillis();
        HejuApplication.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (headAdapter != null) {
                    viewerCount = presenter.getMemberCount(roomId);
                    handler.sendEmptyMessage(updateWhat);
                }
            }
        });
        // Messages received from this point on are checked against startTime by emMessageListener.
        EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
    }

    /**
     * After a reconnect the game is hidden and the room is joined again, and the anchor can start
     * a game again.
     */
    @Override
    public void onLiveReconnect() {
        mCardGameLayout.setVisibility(View.INVISIBLE);
        presenter.joinChatRoom(roomId);
        if (anchor) {
            fmLiveStartGame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the topmost layer first: private chat, then chat list, then gift panel, and asks to
     * leave the room only when none is open. A private chat opened from the list sits on the back
     * stack and is popped; one opened from a user card is removed.
     */
    public void handleBackPress() {
        if (chatInFragment != null) {
            Logger.debug("数量:"+getChildFragmentManager().getBackStackEntryCount());
            if(getChildFragmentManager().getBackStackEntryCount()>0){
                getChildFragmentManager().popBackStack();
            }else {
                getChildFragmentManager().beginTransaction().remove(chatInFragment).commit();
            }
            updateChatPrompt();
            chatInFragment = null;
        } else if (chatFragment != null) {
            getChildFragmentManager().beginTransaction().remove(chatFragment).commit();
            updateChatPrompt();
            chatFragment = null;
        } else if (giftPanelFragment != null) {
            hideGiftPanel();
        } else {
            presenter.showExitDialog(getActivity(), anchor,hostUser.getId(),liveId,hostUser.getAvatar());
        }
    }

    /**
     * Callers must hold a non-null giftPanelFragment, since the removal uses it before the field
     * is cleared.
     */
    final void hideGiftPanel() {
        presenter.startShowAnimation(fmLiveMsgList);
        presenter.startShowAnimation(fmLiveShare);
        presenter.startShowAnimation(fmLiveExit);
        presenter.startShowAnimation(fmLiveGift);
        presenter.startShowAnimation(fmLiveMsg);
        presenter.startShowAnimation(mChatView);
        getChildFragmentManager().beginTransaction().remove(giftPanelFragment).commit();
        giftPanelFragment = null;
    }

    /**
     * 处理回调
     * @param requesdCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requesdCode, int resultCode, Intent data) {
        super.onActivityResult(requesdCode, resultCode, data);
        QQShareUtil.getInstance().onActivityResult(requesdCode, resultCode, data);
    }

    private void initChatListener(){
        messageSubscriber = new RxbusSubscriber<EMMessage>() {
            @Override
            protected void onEvent(EMMessage o) {
                updateChatPrompt();
            }
        };
    }

    /**
     * Shows the unread badge while HXMessageHelper reports any unread message; it is called after
     * each chat panel closes and on each message event.
     */
    final void updateChatPrompt(){
        if(HXMessageHelper.getInstance().getUnreadCount()>0){
            mChatPromptView.setVisibility(View.VISIBLE);
        }else {
            mChatPromptView.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the main looper so that the background member-count fetch can update the view; it
     * handles only updateWhat.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case updateWhat:
                    if (fmLiveNumber != null) {
                        fmLiveNumber.setText(String.valueOf(viewerCount));
                    }
                    if (callback != null) {
                        callback.onFmPause();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Called by the chat SDK with message batches. A batch goes to the presenter only when its
     * size is not 10 and its first message is not older than startTime; otherwise it is logged as
     * history and dropped.
     */
    private EMMessageListener emMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            Logger.debug("收到的消息数量:" + list.size());
            if (list.size() != 10&&(list.get(0).getMsgTime()-startTime)>=0) {
                presenter.onReceiveMessages(list);
            } else {
                Logger.debug("收到历史消息,不显示");
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {

        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> list) {

        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> list) {

        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {

        }
    };
}
