/*
 * Runs the card-game panel of a live room: it deals and flips poker views, takes taps as bets,
 * counts each round down and shows pool results and the coin balances. gid picks the mode: "2"
 * deals five cards to the banker, pool 1 and pool 3 and hides pool 2, while any other gid deals
 * three cards to the banker and to each of three pools. startRound or startRoundWithTime resets
 * the views, loads the cards and starts a deal chain in which each card's close callback sends the
 * next card. The timers then step from a short wait to betting to card opening; the end of betting
 * starts the flip chain and the base class's settlement. betOpen, isSelfBanker, loopId and the
 * coin fields are shared between the click handler, the timers and the show*Result overrides, and
 * callback receives the game events.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.PlayerBetAdapter;
import com.ixdaren.mibo.bean.BrandCalcula;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.bean.Pool1CardBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.LiveHelpDialog;
import com.ixdaren.mibo.event.RechargeEven;
import com.ixdaren.mibo.listener.CardGameCallback;
import com.ixdaren.mibo.listener.OnTicktockLinstener;
import com.ixdaren.mibo.listener.PokerViewCallback;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 直播间牌局布局
 */

public class CardGameLayout extends AbsCardGameLayout {

    private LiveHelpDialog helpDialog = null;

    /**
     * Root of the game area. The more-menu sets it INVISIBLE and VISIBLE again, and isGameHidden
     * tracks that state.
     */
    @BindView(R.id.mGameLayout)
    RelativeLayout mGameLayout;

    /**
     * Container of pool 2. applyLayoutForGid shows it for gid "1" with the anchor layout and makes
     * it INVISIBLE for gid "2", where dealing uses only pools 1 and 3.
     */
    @BindView(R.id.fm_ga_bet_player_pool_2)
    RelativeLayout mBetPlayerPool2;

    /**
     * 中间的动画牌
     */
    @BindView(R.id.mSendAnimView)
    AnimPokerImageView mSendAnimView;

    /**
     * 三张庄家的牌面
     */
    @BindView(R.id.fm_ga_banker_1_card)
    PokerView fmGaBankerCard1;
    /**
     * Banker card 2 starts the flip chain in openBankerCards, and its flip callback flips banker
     * card 3.
     */
    @BindView(R.id.fm_ga_banker_2_card)
    PokerView fmGaBankerCard2;
    @BindView(R.id.fm_ga_banker_3_card)
    PokerView fmGaBankerCard3;

    /**
     * 庄家斗牛的另两张牌面
     */
    @BindView(R.id.fm_ga_banker_1_dn_card)
    PokerView fmGaBankerDnCard1;

    /**
     * The banker's last card in mode "2". It is dealt after pool 3's card 9 and flipped after
     * banker card 3.
     */
    @BindView(R.id.fm_ga_banker_2_dn_card)
    PokerView fmGaBankerDnCard2;

    /**
     * 三张下注区1的牌面
     */
    @BindView(R.id.fm_ga_bet_1_card)
    PokerView fmGaBetPlayerCard1;
    @BindView(R.id.fm_ga_bet_2_card)
    PokerView fmGaBetPlayerCard2;
    @BindView(R.id.fm_ga_bet_3_card)
    PokerView fmGaBetPlayerCard3;

    /**
     * 三张下注区2的牌面
     */
    @BindView(R.id.fm_ga_bet_1_card_4)
    PokerView fmGaBetPlayerCard4;
    /**
     * Pool 2's cards 4 to 6 are dealt and flipped only while isThreeCardGame returns true.
     */
    @BindView(R.id.fm_ga_bet_1_card_5)
    PokerView fmGaBetPlayerCard5;
    @BindView(R.id.fm_ga_bet_1_card_6)
    PokerView fmGaBetPlayerCard6;

    /**
     * 三张下注区3的牌面
     */
    @BindView(R.id.fm_ga_bet_1_card_7)
    PokerView fmGaBetPlayerCard7;
    /**
     * Pool 3's cards 7 to 9 are used in both modes. Card 7 is dealt right after pool 1's first
     * card in mode "2" and after pool 2's first card otherwise.
     */
    @BindView(R.id.fm_ga_bet_1_card_8)
    PokerView fmGaBetPlayerCard8;
    @BindView(R.id.fm_ga_bet_1_card_9)
    PokerView fmGaBetPlayerCard9;

    /**
     * 下注区1斗牛的另两张牌面
     */
    @BindView(R.id.fm_ga_bet_1_dn_card)
    PokerView fmGaBetPlayerDnCard1;
    @BindView(R.id.fm_ga_bet_2_dn_card)
    PokerView fmGaBetPlayerDnCard2;

    /**
     * 下注区3斗牛的另两张牌面
     */
    @BindView(R.id.fm_ga_bet_1_dn_card_3)
    PokerView fmGaBetPlayerDnCard3;

    /**
     * Pool 3's second extra card is the last card dealt and the last flipped in mode "2". No
     * callback is set on it, so both chains stop here.
     */
    @BindView(R.id.fm_ga_bet_1_dn_card_4)
    PokerView fmGaBetPlayerDnCard4;

    /**
     * 小区域
     */
    @BindView(R.id.fm_ga_bet_player_img1)
    BetonImageView fmGaBetPlayerImg1;
    @BindView(R.id.fm_ga_bet_player_img2)
    BetonImageView fmGaBetPlayerImg2;
    @BindView(R.id.fm_ga_bet_player_img3)
    BetonImageView fmGaBetPlayerImg3;

    /**
     * Each pool money view holds this user's stake (getOwnBeton), the stake of all players
     * (getTotalBeton) and the limit check canAddBeton. Settlement and onBetEnd read the stakes
     * from here.
     */
    @BindView(R.id.fm_ga_bet_player_pool1)
    BetonMoneyView fmGaPlayTop1;

    @BindView(R.id.fm_ga_bet_player_pool2)
    BetonMoneyView fmGaPlayTop2;

    @BindView(R.id.fm_ga_bet_player_pool3)
    BetonMoneyView fmGaPlayTop3;

    /**
     * 下注动画View
     */
    @BindView(R.id.fm_ga_own_beton_1)
    AnimBetonView fmGaBetonView1;
    /**
     * Each chip view plays the bet animation, starting from the screen position that
     * getBetLocation returns.
     */
    @BindView(R.id.fm_ga_own_beton_2)
    AnimBetonView fmGaBetonView2;
    @BindView(R.id.fm_ga_own_beton_3)
    AnimBetonView fmGaBetonView3;

    /**
     * 输嬴值View
     */
    @BindView(R.id.fm_ga_vt_view_1)
    AnimVictoryTextView fmGaVtView1;
    /**
     * Win or loss text for each pool, fed with the money worked out in showPoolAResult to
     * showPoolCResult.
     */
    @BindView(R.id.fm_ga_vt_view_2)
    AnimVictoryTextView fmGaVtView2;
    @BindView(R.id.fm_ga_vt_view_3)
    AnimVictoryTextView fmGaVtView3;

    /**
     * Banner view. This class passes it 1 when betting opens, 2 at the last betting second, 3 on
     * an own loss, 4 when a joined round is already opening cards, and 5 on an own win.
     */
    @BindView(R.id.mBetTypeView)
    BetTypeView mBetTypeView;

    /**
     * 时间View
     */
    @BindView(R.id.fm_live_pool_time)
    TextView mTimeView;

    /**
     * 申请上庄按钮
     */
    @BindView(R.id.fm_ga_apply_banker)
    TextView fmGaApplyBanker;

    /**
     * Marker beside the banker button. addApplyBanker shows it; the anchor's click, refreshLayout
     * and updateBankerControls hide it.
     */
    @BindView(R.id.fm_ga_apply_banker_img)
    TextView fmGaApplyBankerImg;

    /**
     * 更多
     */
    @BindView(R.id.fm_live_more)
    ImageView mMoreView;

    /**
     * 停止按钮
     */
    @BindView(R.id.fm_live_stop)
    ImageView fmGaStopView;

    /**
     * 庄家栏
     */
    @BindView(R.id.fm_ga_banker_layout)
    RelativeLayout fmGaBankerLayout;

    /**
     * Banker image, placed together with fmGaBankerLayout by applyLayoutForGid and refreshLayout.
     */
    @BindView(R.id.fm_ga_banker_img)
    ImageView fmGaBankerImg;

    /**
     * 玩家下注栏
     */
    @BindView(R.id.fm_ga_bet_layout)
    LinearLayout fmGaBetLayout;

    /**
     * 更多菜单
     */
    private MorePopwindow morePopwindow;

    /**
     * Backs the horizontal bet-amount list. Its selected item gives the bet size (getBetType) and
     * the animation start point (getBetLocation).
     */
    private PlayerBetAdapter betAdapter;

    /**
     * 牌型倍数
     */
    @BindView(R.id.fm_ga_multiple_1)
    AnimStrokeTextView fmGaMultiple1;
    /**
     * The multiple labels are shown through showStrokeValue only when a pool's rate is above 1.
     */
    @BindView(R.id.fm_ga_multiple_2)
    AnimStrokeTextView fmGaMultiple2;
    @BindView(R.id.fm_ga_multiple_3)
    AnimStrokeTextView fmGaMultiple3;


    @BindView(R.id.fm_ga_bet_player_name)
    TextView fmGaBetPlayerName;

    @BindView(R.id.fm_ga_bet_player_money)
    TextView fmGaBetPlayerMoney;

    @BindView(R.id.fm_ga_banker_name)
    TextView fmGaBankerName;

    @BindView(R.id.fm_ga_banker_money)
    TextView fmGaBankerMoney;

    @BindView(R.id.fm_ga_bet_list_view)
    RecyclerView mBetListView;

    @BindView(R.id.fm_ga_bk_card_type_view)
    CardTypeImageView fmGaBKCardTypeView;

    @BindView(R.id.fm_ga_plf_card_type_view_1)
    CardTypeImageView fmGaPLCardView1;

    @BindView(R.id.fm_ga_plf_card_type_view_2)
    CardTypeImageView fmGaPLCardView2;

    @BindView(R.id.fm_ga_plf_card_type_view_3)
    CardTypeImageView fmGaPLCardView3;

    /**
     * When its onEvent runs, it reloads the user from preferences and resets both player balances.
     * release unsubscribes it.
     */
    private RxbusSubscriber<RechargeEven> rechargeSubscriber;

    /**
     * 下注前倒计时
     */
    private CardCountTimer shortTimer;

    /**
     * 下注倒计时
     */
    CardCountTimer betPhaseTimer;

    /**
     * 开牌倒计时
     */
    CardCountTimer sendCardTimer;

    /**
     * When true, the banker button opens the choose-banker dialog and sounds stay off. Only the
     * anchor sends onOpenCardCountdown and onRoundFinish.
     */
    boolean isAnchor = false;

    /**
     * Receives game events. Every use is null-checked, and release sets it to null.
     */
    CardGameCallback callback;

    /**
     * Gate for bet taps. It is false during the short wait and after betting, and true from the
     * end of the short wait to the end of the bet phase.
     */
    boolean betOpen = false;

    /**
     * Id of the current round, -1 before the first one. It is sent with each bet and with
     * onBetEnd, and updateTotalBet compares against it.
     */
    int loopId = -1;

    /**
     * Settled balance; only setPlayerInfo and showAllPoolResults change it. playerAvailableCoin
     * drops with each bet and is set back to this value at settlement.
     */
    private long playerCoin = 0;

    /**
     * Banker balance. updateBankerInfo sets it, and the banker terms in showAllPoolResults move
     * it.
     */
    long bankerCoin = 0;

    /**
     * 可用的金币
     */
    private long playerAvailableCoin = 0;

    /**
     * Mode id, null until setGidAndMode, setGid or a round start sets it. isThreeCardGame and
     * applyLayoutForGid switch on it, and a switch on a null String throws NullPointerException.
     */
    private String gid;

    /**
     * Set by setGidAndMode. It hides the banker button in both modes and, in mode "1", centres the
     * banker bar.
     */
    private boolean isNoAnchorLayout = false;

    /**
     * Id of the current banker, compared with user.getId() to tell whether this user is the
     * banker.
     */
    String dealerId = "0";

    /**
     * Cached by setDealerid. It blocks bet taps and is passed to the pool views at each round
     * start; updateBankerControls compares dealerId directly instead.
     */
    private boolean isSelfBanker = false;

    /**
     * Bound to the main looper, so updateBankerInfo may be called from any thread. release drops
     * its pending posts.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Read at construction, then read again in initViews, on recharge and in every getTaxRate
     * call.
     */
    UserBean user = PreferencesUtil.getInstance().getUserBean();

    /**
     * True while the more-menu has hidden the game; setVisibility(VISIBLE) then skips onGameShow.
     */
    boolean isGameHidden = false;

    public CardGameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Wires the two animation chains. In the deal chain, a card's onPokerClose sends the next card
     * with the shared mSendAnimView. In the flip chain, a card's onPokerFlip calls startAnimation
     * on the next card.
     */
    @Override
    protected void initData() {

        mBetTypeView.setTimeView(mTimeView);

        // The first card of each hand calls startAnimation on itself in onPokerClose, so it flips
        // at once; later cards wait for the flip chain. Mode "1" deals banker 1, pool cards 1, 4,
        // 7, banker 2, cards 2, 5, 8, banker 3, cards 3, 6, 9.
        fmGaBankerCard1.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
            }

            @Override
            public void onPokerClose() {
                fmGaBankerCard1.startAnimation();
                fmGaBetPlayerCard1.sendPoker(mSendAnimView);
            }
        });

        // Mode "1" flips in this order: banker 2 and 3, then pool cards 2, 3, 5, 6, 8, 9.
        fmGaBankerCard2.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
                fmGaBankerCard3.startAnimation();
            }

            @Override
            public void onPokerClose() {
                fmGaBetPlayerCard2.sendPoker(mSendAnimView);
            }
        });

        // This is where both chains branch. After banker 3 flips, mode "2" flips the banker's
        // extra card first, and that card's flip callback goes on to pool card 2.
        fmGaBankerCard3.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
                if (isThreeCardGame()) {
                    fmGaBetPlayerCard2.startAnimation();
                } else {
                    fmGaBankerDnCard2.startAnimation();
                }
            }

            @Override
            public void onPokerClose() {
                fmGaBetPlayerCard3.sendPoker(mSendAnimView);
            }
        });

        // Mode "2" skips pool 2, so pool 1's first card hands the deal to pool 3's first card,
        // card 7.
        fmGaBetPlayerCard1.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
            }

            @Override
            public void onPokerClose() {
                fmGaBetPlayerCard1.startAnimation();
                if (isThreeCardGame()) {
                    fmGaBetPlayerCard4.sendPoker(mSendAnimView);
                } else {
                    fmGaBetPlayerCard7.sendPoker(mSendAnimView);
                }
            }
        });

        fmGaBetPlayerCard2.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
                fmGaBetPlayerCard3.startAnimation();
            }

            @Override
            public void onPokerClose() {
                if (isThreeCardGame()) {
                    fmGaBetPlayerCard5.sendPoker(mSendAnimView);
                } else {
                    fmGaBetPlayerCard8.sendPoker(mSendAnimView);
                }
            }
        });

        // In mode "2", pool 1's extra card flips after card 3, and its own flip goes on to card 8.
        fmGaBetPlayerCard3.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
                if (isThreeCardGame()) {
                    fmGaBetPlayerCard5.startAnimation();
                } else {
                    fmGaBetPlayerDnCard2.startAnimation();
                }
            }

            @Override
            public void onPokerClose() {
                if (isThreeCardGame()) {
                    fmGaBetPlayerCard6.sendPoker(mSendAnimView);
                } else {
                    fmGaBetPlayerCard9.sendPoker(mSendAnimView);
                }
            }
        });

        // Pool 2's callbacks act only in mode "1"; in mode "2" cards 4 to 6 are never dealt.
        fmGaBetPlayerCard4.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
            }

            @Override
            public void onPokerClose() {
                if (isThreeCardGame()) {
                    fmGaBetPlayerCard4.startAnimation();
                    fmGaBetPlayerCard7.sendPoker(mSendAnimView);
                }
            }
        });

        fmGaBetPlayerCard5.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
                if (isThreeCardGame()) {
                    fmGaBetPlayerCard6.startAnimation();
                }
            }

            @Override
            public void onPokerClose() {
                if (isThreeCardGame()) {
                    fmGaBetPlayerCard8.sendPoker(mSendAnimView);
                }
            }
        });

        fmGaBetPlayerCard6.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
                if (isThreeCardGame()) {
                    fmGaBetPlayerCard8.startAnimation();
                }
            }

            @Override
            public void onPokerClose() {
                if (isThreeCardGame()) {
                    fmGaBetPlayerCard9.sendPoker(mSendAnimView);
                }
            }
        });

        // Pool 3's first card flips at once and hands the deal to banker card 2, which starts the
        // second pass of dealing in both modes.
        fmGaBetPlayerCard7.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
            }

            @Override
            public void onPokerClose() {
                fmGaBetPlayerCard7.startAnimation();
                fmGaBankerCard2.sendPoker(mSendAnimView);
            }
        });

        fmGaBetPlayerCard8.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
                fmGaBetPlayerCard9.startAnimation();
            }

            @Override
            public void onPokerClose() {
                fmGaBankerCard3.sendPoker(mSendAnimView);
            }
        });

        // Card 9 ends both chains in mode "1". In mode "2" its flip flips pool 3's last extra
        // card, and its close deals the banker's extra card 2.
        fmGaBetPlayerCard9.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
                if (!isThreeCardGame()) {
                    fmGaBetPlayerDnCard4.startAnimation();
                }

            }

            @Override
            public void onPokerClose() {
                if (!isThreeCardGame()) {
                    fmGaBankerDnCard2.sendPoker(mSendAnimView);
                }

            }
        });

        // Mode "2" starts dealing here. The order is banker extra 1, pool extra 1, pool extra 3,
        // banker 1, cards 1 and 7, banker 2, cards 2 and 8, banker 3, cards 3 and 9, banker extra
        // 2, pool extras 2 and 4. The first two cards of each hand flip at once.
        fmGaBankerDnCard1.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
            }

            @Override
            public void onPokerClose() {
                fmGaBankerDnCard1.startAnimation();
                fmGaBetPlayerDnCard1.sendPoker(mSendAnimView);
            }
        });

        // The banker's extra card 2 flips last among the banker's cards and passes the flip to
        // pool 1's card 2.
        fmGaBankerDnCard2.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
                fmGaBetPlayerCard2.startAnimation();
            }

            @Override
            public void onPokerClose() {
                fmGaBetPlayerDnCard2.sendPoker(mSendAnimView);
            }
        });

        fmGaBetPlayerDnCard1.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
            }

            @Override
            public void onPokerClose() {
                fmGaBetPlayerDnCard1.startAnimation();
                fmGaBetPlayerDnCard3.sendPoker(mSendAnimView);
            }
        });

        // Pool 1's extra card 2 is dealt after the banker's extra 2 and flipped after card 3. Its
        // flip moves on to pool 3's card 8.
        fmGaBetPlayerDnCard2.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
                fmGaBetPlayerCard8.startAnimation();
            }

            @Override
            public void onPokerClose() {
                fmGaBetPlayerDnCard4.sendPoker(mSendAnimView);
            }
        });

        // Pool 3's first extra card hands the deal to banker card 1. In mode "2", the three-card
        // part therefore follows the first extra card of every hand.
        fmGaBetPlayerDnCard3.setCallback(new PokerViewCallback() {
            @Override
            public void onPokerFlip() {
            }

            @Override
            public void onPokerClose() {
                fmGaBetPlayerDnCard3.startAnimation();
                fmGaBankerCard1.sendPoker(mSendAnimView);
            }
        });

    }

    /**
     * Only true changes the views, hiding the bet bar and showing the stop button; false just
     * stores the flag.
     */
    public void setAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
        if (this.isAnchor) {
            fmGaBetLayout.setVisibility(View.INVISIBLE);
            fmGaStopView.setVisibility(VISIBLE);
        }

    }

    /**
     * Both fields are stored before refreshLayout, because it reads both.
     */
    public void setGidAndMode(String gid, boolean isNoAnchorLayout) {
        this.isNoAnchorLayout = isNoAnchorLayout;
        this.gid = gid;
        refreshLayout();
    }

    /**
     * The pool views receive the new banker flag only at the next round start.
     */
    public void setDealerid(String dealerId) {
        this.dealerId = dealerId;
        if (TextUtils.equals(dealerId, user.getId())) {
            isSelfBanker = true;
        } else {
            isSelfBanker = false;
        }
    }

    @OnClick
    public void onClick(View view) {

        // The bet amount is read once before the switch, and all three pool branches use it.
        int betNum;
        betNum = getBetType();

        switch (view.getId()) {
            case R.id.fm_live_more:
                TCAgent.onEvent(getContext(), "点击直播间更多");
                MobclickAgent.onEvent(getContext(), "点击直播间更多");
                morePopwindow.show(mMoreView, isGameHidden, gid);
                break;
            // Anchors choose a banker. A user who is already banker goes through
            // showBankerResult(true), which forwards to callback.onBankerResult; anyone else gets
            // the apply dialog.
            case R.id.fm_ga_apply_banker:

                if (isAnchor) {
                    fmGaApplyBankerImg.setVisibility(View.GONE);
                    showChoiceBankerDialog(dealerId);
                } else {
                    if (TextUtils.equals(dealerId, user.getId())) {
                        showBankerResult(true);
                    } else {
                        showApplyBankerDialog();
                    }
                }

                break;
            case R.id.fm_live_bill:
                TCAgent.onEvent(getContext(), "点击直播间排行榜");
                MobclickAgent.onEvent(getContext(), "点击直播间排行榜");
                if (callback != null) {
                    callback.showRankList(gid);
                }
                break;
            case R.id.fm_live_stop:
                if (callback != null) {
                    callback.onStopClick();
                }
                break;
            // A bet needs an open bet phase, a user who is not the banker, enough available coins
            // (checkBetEnough) and room in the pool (canAddBeton). If any of these fails, the tap
            // does nothing.
            case R.id.fm_ga_bet_player_img1:
            case R.id.fm_ga_bet_1_card:
                if (betOpen && !isSelfBanker && checkBetEnough(playerAvailableCoin, betNum)) {
                    if (fmGaPlayTop1.canAddBeton(betNum)) {
                        fmGaBetPlayerImg1.showRandomImage();
                        fmGaPlayTop1.setOwnBeton(betNum);
                        fmGaBetonView1.playBetAnimation(betNum, getBetLocation());
                        if (callback != null) {
                            callback.onBet(betNum, "1", String.valueOf(loopId));
                        }
                        // Only the available balance drops here, and playerCoin waits for
                        // showAllPoolResults. With 1000 available, a 100 bet shows 900.
                        playerAvailableCoin -= betNum;
                        fmGaBetPlayerMoney.setText(formatCoin(playerAvailableCoin));
                        if (!isAnchor) {
                            soundPoolHelper.playCoin();
                        }
                    }
                }
                break;
            // Same steps as pool 1, reported as bet type "2".
            case R.id.fm_ga_bet_player_img2:
            case R.id.fm_ga_bet_2_card:
                if (betOpen && !isSelfBanker && checkBetEnough(playerAvailableCoin, betNum)) {
                    if (fmGaPlayTop2.canAddBeton(betNum)) {
                        fmGaBetPlayerImg2.showRandomImage();
                        fmGaPlayTop2.setOwnBeton(betNum);
                        fmGaBetonView2.playBetAnimation(betNum, getBetLocation());
                        if (callback != null) {
                            callback.onBet(betNum, "2", String.valueOf(loopId));
                        }
                        playerAvailableCoin -= betNum;
                        fmGaBetPlayerMoney.setText(formatCoin(playerAvailableCoin));
                        if (!isAnchor) {
                            soundPoolHelper.playCoin();
                        }
                    }
                }

                break;
            // Same steps for pool 3, reported as bet type "3".
            case R.id.fm_ga_bet_player_img3:
            case R.id.fm_ga_bet_3_card:
                if (betOpen && !isSelfBanker && checkBetEnough(playerAvailableCoin, betNum)) {
                    if (fmGaPlayTop3.canAddBeton(betNum)) {
                        fmGaBetPlayerImg3.showRandomImage();
                        fmGaPlayTop3.setOwnBeton(betNum);
                        fmGaBetonView3.playBetAnimation(betNum, getBetLocation());
                        if (callback != null) {
                            callback.onBet(betNum, "3", String.valueOf(loopId));
                        }
                        playerAvailableCoin -= betNum;
                        fmGaBetPlayerMoney.setText(formatCoin(playerAvailableCoin));
                        if (!isAnchor) {
                            soundPoolHelper.playCoin();
                        }
                    }
                }
                break;
        }

    }

    /**
     * 显示申请上庄标记
     */
    @Override
    public void addApplyBanker(MessageBean message) {
        // The marker is shown before the base class handles the message.
        fmGaApplyBankerImg.setVisibility(VISIBLE);
        super.addApplyBanker(message);
    }

    @Override
    protected void initViews() {

        // Hiding from the menu leaves this view visible and hides only mGameLayout, so
        // setVisibility relies on the flag set here.
        morePopwindow = new MorePopwindow(getContext());
        morePopwindow.setOnHideGameListener(new MorePopwindow.OnHideGameListener() {
            @Override
            public void onGameHidden() {
                isGameHidden = true;
                mGameLayout.setVisibility(INVISIBLE);
                if (callback != null) {
                    callback.onGameHide();
                }
            }

            @Override
            public void onGameShown() {
                isGameHidden = false;
                mGameLayout.setVisibility(VISIBLE);
                if (callback != null) {
                    callback.onGameShow();
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBetListView.setLayoutManager(linearLayoutManager);

        betAdapter = new PlayerBetAdapter(getContext());
        mBetListView.setAdapter(betAdapter);

        // The three timers hold the normal 5, 10 and 10 second phases of a round, ticking every
        // second. Each finish starts the next one, and startRoundWithTime may start any of them
        // with a shorter duration.
        shortTimer = new CardCountTimer(5 * 1000, 1000);
        betPhaseTimer = new CardCountTimer(10 * 1000, 1000);
        sendCardTimer = new CardCountTimer(10 * 1000, 1000);

        shortTimer.setListener(new OnTicktockLinstener() {
            @Override
            public void onTick(long millionSeconds) {
                // Each tick keeps betting closed. The shown seconds are the tick value divided by
                // 1000 and truncated, so 4999 shows 4.
                betOpen = false;
                int seconds = (int) (millionSeconds / 1000);
                mTimeView.setText(String.valueOf(seconds));
            }

            @Override
            public void onTickFinish() {
                // Betting opens, the bet timer starts, the banner changes and onBetStart fires in
                // the same step.
                betOpen = true;
                betPhaseTimer.start();
                mBetTypeView.showResult(1);
                if (callback != null) {
                    callback.onBetStart();
                }
            }
        });

        betPhaseTimer.setListener(new OnTicktockLinstener() {
            @Override
            public void onTick(long millionSeconds) {
                betOpen = true;
                int seconds = (int) (millionSeconds / 1000);
                // The banner switches at the tick whose value truncates to 1 second, for example
                // 1500.
                if (seconds == 1) {
                    mBetTypeView.showResult(2);
                }
                mTimeView.setText(String.valueOf(seconds));
            }

            @Override
            public void onTickFinish() {
                // Closing bets first makes later taps do nothing before the flip chain and the
                // mode's settlement method run.
                betOpen = false;
                sendCardTimer.start();
                openBankerCards();
                if (isThreeCardGame()) {
                    CardGameLayout.super.settleFourPools();
                } else {
                    CardGameLayout.super.settleThreePools();
                }
                if (callback != null) {
                    // onBetEnd is sent only if this user staked something. Mode "2" passes pools 1
                    // and 3 and a 0 in the third slot, matching the pools it deals.
                    if (isThreeCardGame()) {
                        if (fmGaPlayTop1.getOwnBeton() > 0 || fmGaPlayTop2.getOwnBeton() > 0 || fmGaPlayTop3.getOwnBeton() > 0) {
                            callback.onBetEnd(loopId, (long) fmGaPlayTop1.getOwnBeton(), (long) fmGaPlayTop2.getOwnBeton(), (long) fmGaPlayTop3.getOwnBeton());
                        }
                    } else {
                        if (fmGaPlayTop1.getOwnBeton() > 0 || fmGaPlayTop3.getOwnBeton() > 0) {
                            callback.onBetEnd(loopId, (long) fmGaPlayTop1.getOwnBeton(), (long) fmGaPlayTop3.getOwnBeton(), 0);
                        }
                    }

                }
            }
        });

        sendCardTimer.setListener(new OnTicktockLinstener() {
            @Override
            public void onTick(long millionSeconds) {
                int seconds = (int) (millionSeconds / 1000);
                // Only the anchor receives onOpenCardCountdown, at the tick that truncates to 6
                // seconds.
                if (seconds == 6) {
                    if (isAnchor && callback != null) {
                        callback.onOpenCardCountdown();
                    }
                }
                try {
                    mTimeView.setText(String.valueOf(seconds));
                } catch (Exception e) {
                    e.printStackTrace();
                    mTimeView.setText("0");
                }

            }

            @Override
            public void onTickFinish() {
                // The round end is reported only by the anchor, and only while this layout is
                // VISIBLE.
                if (isAnchor && callback != null && getVisibility() == VISIBLE) {
                    callback.onRoundFinish();
                }
            }
        });

        // Loads the stored user, so the player bar starts with the saved nick name and coins.
        user = PreferencesUtil.getInstance().getUserBean();
        setPlayerInfo(user.getNick_name(), user.getCoin_num());


        rechargeSubscriber = new RxbusSubscriber<RechargeEven>() {
            @Override
            protected void onEvent(RechargeEven rechargeEven) {
                user = PreferencesUtil.getInstance().getUserBean();
                setPlayerInfo(user.getNick_name(), user.getCoin_num());
            }
        };

        // Scrolls the bet list to its last bet amount.
        mBetListView.scrollToPosition(betAdapter.getItemCount() - 1);

    }

    /**
     * Forwards visibility to the callback. VISIBLE sends onGameShow unless the menu has hidden the
     * game, and INVISIBLE or GONE send onGameHide.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        switch (visibility) {
            case VISIBLE:
                if (callback != null && !isGameHidden) {
                    callback.onGameShow();
                }
                break;
            default:
                if (callback != null) {
                    callback.onGameHide();
                }
                break;
        }
    }

    /**
     * Updates the banker button text and shows the bet bar only when this user is not the dealer.
     */
    final void updateBankerControls() {
        // When this user is banker, the bet bar is GONE. An anchor gets the same label in both
        // branches; only non-anchors see different labels.
        if (TextUtils.equals(user.getId(), dealerId)) {
            if (!isAnchor) {
                fmGaApplyBanker.setText("下庄");
                fmGaApplyBankerImg.setVisibility(GONE);
            } else {
                fmGaApplyBanker.setText("选择上庄");
            }
            fmGaBetLayout.setVisibility(GONE);
        } else {
            if (!isAnchor) {
                fmGaApplyBanker.setText("申请上庄");
                fmGaApplyBankerImg.setVisibility(GONE);
            } else {
                fmGaApplyBanker.setText("选择上庄");
            }
            fmGaBetLayout.setVisibility(VISIBLE);
        }

    }

    /**
     * 按游戏类型和是否无主播布局调整庄家栏和上庄按钮
     */
    private void refreshLayout() {
        // Mode "1" with the no-anchor layout centres the banker bar and image and hides the
        // button. updateBankerControls is skipped there, so the bet bar keeps its current
        // visibility.
        if (isThreeCardGame() && isNoAnchorLayout) {
            fmGaApplyBanker.setVisibility(GONE);
            fmGaApplyBankerImg.setVisibility(GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fmGaBankerLayout.getLayoutParams();
            RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) fmGaBankerImg.getLayoutParams();

            // -1 is the value of RelativeLayout.TRUE, which turns the rule on.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.noanchor_layout_height);

            imgParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            imgParams.topMargin = getResources().getDimensionPixelSize(R.dimen.noanchor_img_height);

            fmGaBankerLayout.setLayoutParams(layoutParams);
            fmGaBankerImg.setLayoutParams(imgParams);
        } else {
            // Mode "2" without an anchor hides the button as well. Otherwise the button is shown
            // and the marker waits for addApplyBanker.
            if (!isThreeCardGame() && isNoAnchorLayout) {
                fmGaApplyBanker.setVisibility(GONE);
                fmGaApplyBankerImg.setVisibility(GONE);
            } else {
                fmGaApplyBanker.setVisibility(VISIBLE);
                fmGaApplyBankerImg.setVisibility(GONE);
            }
            updateBankerControls();
        }
    }

    /**
     * Returning false leaves touches that no child takes to the parent, so this layer does not
     * consume them itself.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }


    /**
     * A win shows stake times rate times tax, and a loss shows stake times altResult's rate. For
     * example, 100 staked at rate 3 with tax 0.95 shows 285 won; a loss with altResult rate 2
     * shows 200 lost. Money text appears only when this user staked in the pool.
     */
    @Override
    protected void showPoolAResult(boolean isVictory, BrandCalcula result, BrandCalcula altResult) {
        fmGaPLCardView1.showCardType(isVictory, result);
        if (result.getRate() > 1) {
            showStrokeValue(fmGaMultiple1, result.getRate());
        }
        if (fmGaPlayTop1.getOwnBeton() > 0) {
            float beton = fmGaPlayTop1.getOwnBeton();
            float money;
            if (isVictory) {
                money = beton * (result.getRate() * getTaxRate());
            } else {
                money = beton * altResult.getRate();
            }
            fmGaVtView1.show(money, isVictory);
        }
    }

    /**
     * Same calculation for pool 2, also logged.
     */
    @Override
    protected void showPoolBResult(boolean isVictory, BrandCalcula result, BrandCalcula altResult) {
        fmGaPLCardView2.showCardType(isVictory, result);

        if (result.getRate() > 1) {
            showStrokeValue(fmGaMultiple2, result.getRate());
        }
        if (fmGaPlayTop2.getOwnBeton() > 0) {
            float beton = fmGaPlayTop2.getOwnBeton();
            float money;
            if (isVictory) {
                money = beton * (result.getRate() * getTaxRate());
            } else {
                money = beton * altResult.getRate();
            }
            Logger.log("money = " + money);
            fmGaVtView2.show(money, isVictory);
        }
    }

    /**
     * Same calculation for pool 3.
     */
    @Override
    protected void showPoolCResult(boolean isVictory, BrandCalcula result, BrandCalcula altResult) {
        fmGaPLCardView3.showCardType(isVictory, result);
        if (result.getRate() > 1) {
            showStrokeValue(fmGaMultiple3, result.getRate());
        }
        if (fmGaPlayTop3.getOwnBeton() > 0) {
            float beton = fmGaPlayTop3.getOwnBeton();
            float money;
            if (isVictory) {
                money = beton * (result.getRate() * getTaxRate());
            } else {
                money = beton * altResult.getRate();
            }
            fmGaVtView3.show(money, isVictory);
        }
    }

    /**
     * Shows only the banker's card type; no balance changes here.
     */
    @Override
    protected void showNoPoolWin(boolean isVictory, BrandCalcula result) {
        Logger.log("showBankerPool: isVictory:" + isVictory
                + " type:" + result.getType() + " rato:" + result.getRate());
        fmGaBKCardTypeView.showCardType(isVictory, result);
    }

    @Override
    protected void showAllPoolResults(boolean isBankerVictory, BrandCalcula bankerResult, boolean isPool1Victory, BrandCalcula Pool1result, boolean isPool2Victory, BrandCalcula Pool2result, boolean isPool3Victory, BrandCalcula Pool3result) {
        // The player's own balance is settled only when this user staked in at least one pool.
        if (fmGaPlayTop1.getOwnBeton() > 0 || fmGaPlayTop2.getOwnBeton() > 0 || fmGaPlayTop3.getOwnBeton() > 0) {

            // A winning pool earns stake times its rate times tax, and a losing one costs stake
            // times the banker's rate. For example, 100 on pool 1 winning at rate 2 with tax 0.95
            // gives 190, and 200 on pool 3 losing at banker rate 3 gives -600. allmoney is then
            // -410 and the loss banner shows.
            float poo1money = fmGaPlayTop1.getOwnBeton() * (isPool1Victory ? Pool1result.getRate() * getTaxRate() : -bankerResult.getRate());

            float poo2money = 0;
            // When Pool2result is null, pool 2 adds nothing to the player's total.
            if (Pool2result != null) {
                poo2money = fmGaPlayTop2.getOwnBeton() * (isPool2Victory ? Pool2result.getRate() * getTaxRate() : -bankerResult.getRate());
            }

            float poo3money = fmGaPlayTop3.getOwnBeton() * (isPool3Victory ? Pool3result.getRate() * getTaxRate() : -bankerResult.getRate());

            float allmoney = poo1money + poo2money + poo3money;

            Logger.log("poo1money:" + poo1money + " poo2money:" + poo2money + " poo3money:" + poo3money + "\nallmoney:" + allmoney);

            // A net of exactly 0 counts as a win.
            if (allmoney >= 0) {
                if (!isAnchor) {
                    soundPoolHelper.playWin();
                }
                mBetTypeView.showResult(5);
                if (callback != null) {
                    callback.onPlayerWin();
                }
            } else {
                if (!isAnchor) {
                    soundPoolHelper.playLose();
                }
                mBetTypeView.showResult(3);
            }

            // The compound assignment converts the float sum back to long, dropping the fraction
            // toward zero. 1000 plus 190.5 becomes 1190, and 1000 plus -410 becomes 590.
            playerCoin += allmoney;

            fmGaBetPlayerMoney.setText(formatCoin(playerCoin));

            // Setting the available balance to the settled one undoes the per-bet deductions made
            // in onClick.
            playerAvailableCoin = playerCoin;
        }

        // Every client follows the banker, whether or not it bet. The banker's change mirrors each
        // pool's total stake from all players. It pays the pool's rate when the pool wins, and
        // collects the banker rate after tax when the pool loses.
        float banker1money = fmGaPlayTop1.getTotalBeton() * (isPool1Victory ? -Pool1result.getRate() : bankerResult.getRate() * getTaxRate());
        float banker2money = fmGaPlayTop2.getTotalBeton() * (isPool2Victory ? -Pool2result.getRate() : bankerResult.getRate() * getTaxRate());
        float banker3money = fmGaPlayTop3.getTotalBeton() * (isPool3Victory ? -Pool3result.getRate() : bankerResult.getRate() * getTaxRate());

        // For example, 300 total on a losing pool with banker rate 2 and tax 0.95 adds 570 to the
        // banker. The float sum is cut to long as above.
        bankerCoin += banker1money + banker2money + banker3money;

        fmGaBankerMoney.setText(formatCoin(bankerCoin));
    }

    /**
     * Selected amount from the bet list, used directly as a bet's coin amount.
     */
    public int getBetType() {
        return betAdapter.getSelectedBetType();
    }

    /**
     * Screen coordinates of the selected bet item's view, used as the start point of the chip
     * animation.
     */
    public int[] getBetLocation() {
        RecyclerView.ViewHolder holder = mBetListView.findViewHolderForAdapterPosition(betAdapter.getSelectedPosition());
        View itemView = holder.itemView;
        int[] location = new int[2];
        itemView.getLocationOnScreen(location);
        return location;
    }

    /**
     * 启动一局
     */
    public void startRound(int loopId, String gid, List<Pool1CardBean> pool1Cards) {

        // The layout check runs before gid is updated, because it compares the old value with the
        // new one.
        if (!TextUtils.equals(this.gid, gid)) {
            Logger.log("Panda", "改变布局");
            applyLayoutForGid(gid);
        }

        this.loopId = loopId;

        this.gid = gid;

        // The pool views learn once per round whether this user is banker, using the flag that
        // setDealerid set.
        fmGaPlayTop1.setBanker(isSelfBanker);
        fmGaPlayTop2.setBanker(isSelfBanker);
        fmGaPlayTop3.setBanker(isSelfBanker);

        // resetCards also stops all three timers, so starting over an unfinished round leaves no
        // old countdown running.
        resetCards();

        // setCard reads gid through isThreeCardGame, so the new gid must already be stored here.
        setCard(pool1Cards);

        // Deals the first card; the rest of the deal runs through the close callbacks set in
        // initData.
        if (isThreeCardGame()) {
            fmGaBankerCard1.setVisibility(VISIBLE);
            fmGaBankerCard1.sendPoker(mSendAnimView);
        } else {
            fmGaBankerDnCard1.setVisibility(VISIBLE);
            fmGaBankerDnCard1.sendPoker(mSendAnimView);
        }

        shortTimer.start();

    }

    /**
     * Places the banker bar and image for a mode. Gids other than "1" and "2" leave the layout
     * unchanged, and a null gid throws in the switch.
     */
    private void applyLayoutForGid(String gid) {
        switch (gid) {
            case "1":
                if (isNoAnchorLayout) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fmGaBankerLayout.getLayoutParams();
                    RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) fmGaBankerImg.getLayoutParams();

                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                    layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.noanchor_layout_height);

                    imgParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                    imgParams.topMargin = getResources().getDimensionPixelSize(R.dimen.noanchor_img_height);

                    fmGaBankerLayout.setLayoutParams(layoutParams);
                    fmGaBankerImg.setLayoutParams(imgParams);


                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fmGaBankerLayout.getLayoutParams();
                    RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) fmGaBankerImg.getLayoutParams();

                    layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.banker_top_magin_1);
                    layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.banker_start_magin));
                    layoutParams.width = getResources().getDimensionPixelSize(R.dimen.banker_width_sz);

                    imgParams.topMargin = getResources().getDimensionPixelSize(R.dimen.banker_img_top);
                    imgParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.banker_img_left));

                    // Removes rules left by a mode "2" or no-anchor placement, so the start and
                    // top margins set above decide the position.
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    imgParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);

                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    imgParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


                    fmGaBankerLayout.setLayoutParams(layoutParams);
                    fmGaBankerImg.setLayoutParams(imgParams);

                    mBetPlayerPool2.setVisibility(VISIBLE);
                }
                break;
            case "2":

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fmGaBankerLayout.getLayoutParams();
                RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) fmGaBankerImg.getLayoutParams();

                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.banker_layout_botton);
                layoutParams.width = getResources().getDimensionPixelSize(R.dimen.banker_width_dn);

                imgParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                imgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                imgParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.banker_img_botton);

                fmGaBankerLayout.setLayoutParams(layoutParams);
                fmGaBankerImg.setLayoutParams(imgParams);

                // INVISIBLE hides pool 2 but keeps its space in the layout.
                mBetPlayerPool2.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * 启动一局
     */
    public void startRoundWithTime(int loopId, String gid, List<Pool1CardBean> pool1Cards, int remainTime) {

        this.loopId = loopId;

        // Unlike startRound, this applies the layout even when gid is unchanged.
        applyLayoutForGid(gid);

        this.gid = gid;

        fmGaPlayTop1.setBanker(isSelfBanker);
        fmGaPlayTop2.setBanker(isSelfBanker);
        fmGaPlayTop3.setBanker(isSelfBanker);

        resetCards();

        setCard(pool1Cards);

        // With 2 seconds or fewer, or more than 30, only the cards are loaded: no timer starts and
        // nothing is dealt.
        if (remainTime <= 2 || remainTime > 30) {
            return;
        }

        // remainTime counts back from 30. Under 10 is card opening, 10 to 19 is betting and 20 to
        // 30 is the short wait. For 7 the open timer runs 7000 ms, for 15 the bet timer runs 5000
        // ms, for 25 the short timer runs 5000 ms, and for 30 it runs 10000 ms.
        if (remainTime < 10) {
            mBetTypeView.showResult(4);
            sendCardTimer.startWithDuration(remainTime * 1000);
        } else if (remainTime < 20) {
            betOpen = true;
            mBetTypeView.showResult(1);
            betPhaseTimer.startWithDuration((remainTime - 10) * 1000);
        } else {
            shortTimer.startWithDuration((remainTime - 20) * 1000);
        }

        // In every phase kept above, dealing starts after the timer.
        if (isThreeCardGame()) {
            fmGaBankerCard1.setVisibility(VISIBLE);
            fmGaBankerCard1.sendPoker(mSendAnimView);
        } else {
            fmGaBankerDnCard1.setVisibility(VISIBLE);
            fmGaBankerDnCard1.sendPoker(mSendAnimView);
        }
    }

    /**
     * Mode "1" reads 12 entries: banker cards, then pool cards 1 to 9. Mode "2" reads 15: banker
     * extras and cards, pool 1 extras and cards, then pool 3 extras and cards. A shorter list
     * throws IndexOutOfBoundsException.
     */
    private void setCard(List<Pool1CardBean> pool1Cards) {
        super.setCards(pool1Cards);
        if (isThreeCardGame()) {
            Logger.log("Panda", "三张");
            fmGaBankerCard1.setCardBean(pool1Cards.get(0));
            fmGaBankerCard2.setCardBean(pool1Cards.get(1));
            fmGaBankerCard3.setCardBean(pool1Cards.get(2));
            fmGaBetPlayerCard1.setCardBean(pool1Cards.get(3));
            fmGaBetPlayerCard2.setCardBean(pool1Cards.get(4));
            fmGaBetPlayerCard3.setCardBean(pool1Cards.get(5));
            fmGaBetPlayerCard4.setCardBean(pool1Cards.get(6));
            fmGaBetPlayerCard5.setCardBean(pool1Cards.get(7));
            fmGaBetPlayerCard6.setCardBean(pool1Cards.get(8));
            fmGaBetPlayerCard7.setCardBean(pool1Cards.get(9));
            fmGaBetPlayerCard8.setCardBean(pool1Cards.get(10));
            fmGaBetPlayerCard9.setCardBean(pool1Cards.get(11));
        } else {
            Logger.log("Panda", "斗牛");
            fmGaBankerDnCard1.setCardBean(pool1Cards.get(0));
            fmGaBankerDnCard2.setCardBean(pool1Cards.get(1));
            fmGaBankerCard1.setCardBean(pool1Cards.get(2));
            fmGaBankerCard2.setCardBean(pool1Cards.get(3));
            fmGaBankerCard3.setCardBean(pool1Cards.get(4));
            fmGaBetPlayerDnCard1.setCardBean(pool1Cards.get(5));
            fmGaBetPlayerDnCard2.setCardBean(pool1Cards.get(6));
            fmGaBetPlayerCard1.setCardBean(pool1Cards.get(7));
            fmGaBetPlayerCard2.setCardBean(pool1Cards.get(8));
            fmGaBetPlayerCard3.setCardBean(pool1Cards.get(9));
            fmGaBetPlayerDnCard3.setCardBean(pool1Cards.get(10));
            fmGaBetPlayerDnCard4.setCardBean(pool1Cards.get(11));
            fmGaBetPlayerCard7.setCardBean(pool1Cards.get(12));
            fmGaBetPlayerCard8.setCardBean(pool1Cards.get(13));
            fmGaBetPlayerCard9.setCardBean(pool1Cards.get(14));
        }

    }

    /**
     * Stops the timers and resets every card, pool, pool image and card-type view. The chip, win
     * text and multiple views are left as they are.
     */
    private void resetCards() {
        shortTimer.stop();
        betPhaseTimer.stop();
        sendCardTimer.stop();
        fmGaBankerCard1.reset();
        fmGaBankerCard2.reset();
        fmGaBankerCard3.reset();

        fmGaBetPlayerCard1.reset();
        fmGaBetPlayerCard2.reset();
        fmGaBetPlayerCard3.reset();

        fmGaBetPlayerCard4.reset();
        fmGaBetPlayerCard5.reset();
        fmGaBetPlayerCard6.reset();

        fmGaBetPlayerCard7.reset();
        fmGaBetPlayerCard8.reset();
        fmGaBetPlayerCard9.reset();

        fmGaBankerDnCard1.reset();
        fmGaBankerDnCard2.reset();

        fmGaBetPlayerDnCard1.reset();
        fmGaBetPlayerDnCard2.reset();
        fmGaBetPlayerDnCard3.reset();
        fmGaBetPlayerDnCard4.reset();

        fmGaBetPlayerImg1.clearImage();
        fmGaBetPlayerImg2.clearImage();
        fmGaBetPlayerImg3.clearImage();

        fmGaPlayTop1.reset();
        fmGaPlayTop2.reset();
        fmGaPlayTop3.reset();

        fmGaBKCardTypeView.hideCard();
        fmGaPLCardView1.hideCard();
        fmGaPLCardView2.hideCard();
        fmGaPLCardView3.hideCard();
    }

    /**
     * 更新其他玩家押注
     */
    public void updateTotalBet(long totalBet, String betType, String gid) {
        // The gid argument is parsed and compared with loopId, so totals for another round are
        // dropped. A non-numeric value throws NumberFormatException, and bet types other than "1"
        // to "3" are ignored.
        if (Integer.parseInt(gid) != loopId) {
            return;
        }
        if (TextUtils.equals("1", betType)) {
            fmGaPlayTop1.setTotalBeton(totalBet);
            fmGaBetPlayerImg1.showRandomImage();
        } else if (TextUtils.equals("2", betType)) {
            fmGaPlayTop2.setTotalBeton(totalBet);
            fmGaBetPlayerImg2.showRandomImage();
        } else if (TextUtils.equals("3", betType)) {
            fmGaPlayTop3.setTotalBeton(totalBet);
            fmGaBetPlayerImg3.showRandomImage();
        }

    }

    /**
     * Starts the flip chain at the banker's second card. It is called when the bet phase ends, so
     * the cards open as the open-card countdown begins.
     */
    public void openBankerCards() {
        fmGaBankerCard2.startAnimation();
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // Listeners are cleared first, so the timers have no listener left while they stop.
        // callback is nulled below, so no hook reaches the host after release.
        shortTimer.setListener(null);
        betPhaseTimer.setListener(null);
        sendCardTimer.setListener(null);

        shortTimer.stop();
        betPhaseTimer.stop();
        sendCardTimer.stop();

        fmGaBankerCard1.release();
        fmGaBankerCard2.release();
        fmGaBankerCard3.release();

        fmGaBetPlayerCard1.release();
        fmGaBetPlayerCard2.release();
        fmGaBetPlayerCard3.release();

        fmGaBetPlayerCard4.release();
        fmGaBetPlayerCard5.release();
        fmGaBetPlayerCard6.release();

        fmGaBetPlayerCard7.release();
        fmGaBetPlayerCard8.release();
        fmGaBetPlayerCard9.release();

        fmGaBankerDnCard1.release();
        fmGaBankerDnCard2.release();

        fmGaBetPlayerDnCard1.release();
        fmGaBetPlayerDnCard2.release();
        fmGaBetPlayerDnCard3.release();
        fmGaBetPlayerDnCard4.release();

        fmGaBetPlayerImg1.recycle();
        fmGaBetPlayerImg2.recycle();
        fmGaBetPlayerImg3.recycle();

        fmGaVtView1.release();
        fmGaVtView2.release();
        fmGaVtView3.release();

        fmGaBetonView1.reset();
        fmGaBetonView2.reset();
        fmGaBetonView3.reset();

        fmGaBKCardTypeView.clearCard();
        fmGaPLCardView1.clearCard();
        fmGaPLCardView2.clearCard();
        fmGaPLCardView3.clearCard();

        fmGaMultiple1.release();
        fmGaMultiple2.release();
        fmGaMultiple3.release();

        mSendAnimView.release();

        if (morePopwindow != null) {
            morePopwindow.release();
        }
        callback = null;
        mBetTypeView.release();
        mBetListView.removeAllViews();

        if (rechargeSubscriber != null) {
            rechargeSubscriber.unsubscribe();
        }

        // Drops any queued updateBankerInfo runnables, so none of them touches the views after
        // removeAllViews.
        mainHandler.removeCallbacksAndMessages(null);

        removeAllViews();

        // The base class is released last, after this view's own parts.
        super.release();
    }

    /**
     * Forwards to the host. The banker-button click also uses it for a user who is already banker.
     */
    @Override
    protected void showBankerResult(boolean isVictory) {
        if (callback != null) {
            callback.onBankerResult(isVictory);
        }
    }

    @Override
    protected void showBankerChosen(boolean isVictory, String userName) {
        if (callback != null) {
            callback.onBankerChosen(isVictory, userName);
        }
    }

    /**
     * The body runs on the main looper, where a coinNum that is not a whole number throws
     * NumberFormatException. A non-anchor banker whose balance is below 1000 goes through
     * showBankerResult(true), just as from the banker button.
     */
    public void updateBankerInfo(final String userName, final String coinNum) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                fmGaBankerName.setText(userName);
                bankerCoin = Long.parseLong(coinNum);
                fmGaBankerMoney.setText(formatCoin(bankerCoin));
                updateBankerControls();
                if (!isAnchor && TextUtils.equals(dealerId, user.getId()) && bankerCoin < 1000) {
                    showBankerResult(true);
                }
            }
        });

    }

    /**
     * Both balances are set to coinNum, which drops any unsettled bet deductions.
     * betAdapter.updateBetType runs afterwards.
     */
    public void setPlayerInfo(String nickName, String coinNum) {
        fmGaBetPlayerName.setText(nickName);
        playerCoin = Long.parseLong(coinNum);
        playerAvailableCoin = playerCoin;
        fmGaBetPlayerMoney.setText(formatCoin(playerCoin));
        betAdapter.updateBetType();
    }

    public int getLoop_id() {
        return loopId;
    }

    public void setCardGameCallback(CardGameCallback gameCallback) {
        callback = gameCallback;
    }

    /**
     * Only gid "2" gives false; "1" and any other non-null value give true. Each call logs the
     * mode, and the deal and flip callbacks call it once per card.
     */
    final boolean isThreeCardGame() {
        boolean isThreeCardGame = true;
        switch (gid) {
            case "1":
                Logger.log("三张");
                isThreeCardGame = true;
                break;
            case "2":
                Logger.log("斗牛");
                isThreeCardGame = false;
                break;
            default:
                Logger.log("其他");
        }
        return isThreeCardGame;
    }

    public void setGid(String gid) {
        // The layout is applied only when the mode id changes. A first call while gid is still
        // null applies it for any non-null value.
        if (!TextUtils.equals(this.gid, gid)) {
            applyLayoutForGid(gid);
        }
        this.gid = gid;
    }

    /**
     * Reads the user again on every call, so a VIP level change takes effect at the next
     * settlement. Level "0" or "1" gives 0.95 and any other level gives 1, so a 100 win at rate 2
     * pays 190 or 200.
     */
    public float getTaxRate() {
        user = PreferencesUtil.getInstance().getUserBean();
        float taxRate;
        switch (user.getVip_level()) {
            case "0":
            case "1":
                taxRate = 0.95f;
                break;
            default:
                taxRate = 1f;
                break;
        }
        return taxRate;
    }
}
