/*
 * Base layout for a card-betting table. After inflation it binds views, runs subclass setup and
 * prebuilds one shared insufficient-balance dialog, which checkBetEnough later fills and shows. It
 * keeps a de-duplicated list of banker applicants that feeds the apply and choose-banker dialogs.
 * For settlement, a subclass first passes the dealt cards to setCards. settleThreePools or
 * settleFourPools then slices them per seat, ranks each pool against the banker through PokerUtils
 * and hands the outcomes to the abstract show* hooks, which subclasses implement to draw them.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.BrandCalcula;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.bean.Pool1CardBean;
import com.ixdaren.mibo.dialog.ApplyBankerDialog;
import com.ixdaren.mibo.dialog.ChoiceBankerDialog;
import com.ixdaren.mibo.dialog.HejuDialog;
import com.ixdaren.mibo.listener.HejuDialogCallback;
import com.ixdaren.mibo.ui.activity.ExchangeCoinActivity;
import com.ixdaren.mibo.ui.activity.MyDiamondActivity;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PokerUtils;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.SoundPoolHelper;
import com.ixdaren.mibo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 抽象类，绑定 (butterKnife)、获取声音对象(SoundPoolHelper)、简单的上庄列表抽象、显示余额不足弹窗
 */

public abstract class AbsCardGameLayout extends RelativeLayout {

    private Unbinder unbinder;
    protected SoundPoolHelper soundPoolHelper;
    protected List<MessageBean> applyBankers;
    /**
     * Minimum coin balance, ten million, that showApplyBankerDialog requires before it offers the
     * apply confirmation.
     */
    protected final long applyBankerMinCoin = 10000000L;
    /**
     * Shared insufficient-balance dialog. It is built in onFinishInflate, so checkBetEnough and
     * showDiamondExchangeDialog need inflation to have finished first.
     */
    protected HejuDialog dialog;

    /**
     * Returning false means the layout itself never consumes a touch, so the event goes back to
     * its parent; children still receive touches through normal dispatch first.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public AbsCardGameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //sound
        soundPoolHelper = HejuApplication.getInstance().getAppComponent().getSoundPoolHelper();
        applyBankers = new ArrayList<>();
    }

    //格式化数字，一亿，一万取两位，一万取一位，
    private final String yiFormat = "%1$.2f亿";
    private final String wanFormat = "%1$.1f万";

    protected final float reducedScale = 0.95f;
    protected final float normalScale = 1f;

    /**
     * Seat selectors for getRoundCards and getInitialCards; getInitialCards accepts only typeOne,
     * typeTwo and typeFour.
     */
    protected final int typeOne = 1;
    protected final int typeTwo = 2;
    protected final int typeThree = 3;
    protected final int typeFour = 4;

    /**
     * 隐藏显示数值
     */
    protected void showStrokeValue(AnimStrokeTextView animStrokeTextView, float player) {
        animStrokeTextView.show(player);

    }

    /**
     * The null checks let this run even if inflation never completed; it ends the shared dialog
     * and unbinds the views.
     */
    public void release() {
        if (dialog != null) dialog.destroyDialog();
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * 亿保留两位小数，万保留一位小数
     *
     * @param coin 100000 《=》10w
     */
    protected String formatCoin(long coin) {
        // Boundaries are strict, as these examples show: 123456789 gives 1.23亿, 15000 gives 1.5万,
        // 10000 stays 10000, -5000 stays -5000 and -50000 gives -5.0万. Exactly 100000000 falls to
        // the wan branch and prints as 10000.0万. The decimal separator follows the default locale.
        return coin > 100000000 ? String.format(Locale.getDefault(), yiFormat, (float) coin / 100000000) :
                coin > 10000 ? String.format(Locale.getDefault(), wanFormat, (float) coin / 10000) :
                        coin > -10000 ? String.valueOf(coin) : coin > -100000000 ? String.format(Locale.getDefault(), wanFormat, (float) coin / 10000) :
                                String.format(Locale.getDefault(), yiFormat, (float) coin / 100000000);
    }

    /**
     * A balance equal to the bet passes. Only a shortfall pops the shared dialog, which is left
     * alone if it is already showing, and returns false so the caller skips the bet.
     */
    protected boolean checkBetEnough(float coin, float bet) {
        if (coin - bet < 0) {//余额不足
            showDiamondExchangeDialog();
            return false;
        }
        return true;
    }

    public void addApplyBanker(MessageBean bankerBean) {
        // Applicants are unique by user id. TextUtils.equals treats two null ids as equal, so a
        // second applicant with a null id is dropped too.
        for (MessageBean banker : applyBankers) {
            if (TextUtils.equals(banker.getUser_id(), bankerBean.getUser_id()))
                return;
        }
        applyBankers.add(bankerBean);
    }

    public void removeApplyBanker(MessageBean banker) {
        for (MessageBean b : applyBankers) {
            if (TextUtils.equals(b.getUser_id(), banker.getUser_id())) {

                // Returning right after the removal ends the for-each before the iterator sees the
                // modified list, which would otherwise throw ConcurrentModificationException. Only
                // the first match is removed.
                applyBankers.remove(b);
                return;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before initViews so subclasses see their bound views. The balance
        // dialog is built last and is only prepared here, not shown.
        unbinder = ButterKnife.bind(this, this);
        initViews();
        initData();
        showInsufficientBalanceDialog();//余额不足
    }

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void showBankerResult(boolean zhuangWin);

    protected abstract void showNoPoolWin(boolean noPoolWin, BrandCalcula bankerCategory);

    protected abstract void showPoolAResult(boolean poolAWin, BrandCalcula poolACategory, BrandCalcula bankerCategory);


    protected abstract void showAllPoolResults(boolean noPoolWin, BrandCalcula bankerCategory,
                                               boolean poolAWin,
                                               BrandCalcula poolACategory,
                                               boolean poolBWin,
                                               BrandCalcula poolBCategory,
                                               boolean poolCWin,
                                               BrandCalcula poolCCategory
    );

    protected abstract void showBankerChosen(boolean random, String userId);

    protected abstract void showPoolBResult(boolean poolBWin, BrandCalcula poolBCategory, BrandCalcula bankerCategory);

    protected abstract void showPoolCResult(boolean poolCWin, BrandCalcula poolCCategory, BrandCalcula bankerCategory);

    /**
     * 弹出上庄弹窗
     */
    public void showApplyBankerDialog() {
        // Long.parseLong throws NumberFormatException if the stored coin count is not a plain
        // integer. Below the minimum, a recharge prompt is shown with no apply listener.
        // Otherwise, confirming the dialog calls showBankerResult(false).
        if (Long.parseLong(PreferencesUtil.getInstance().getUserInfo().getCoin_num()) < applyBankerMinCoin) {
            new ApplyBankerDialog(getContext(),
                    "",
                    getResources().getString(R.string.dialog_apply_banker_no_coin),
                    "去充值",
                    true
            ).show();
        } else {
            new ApplyBankerDialog(getContext(),
                    "提示",
                    "确定申请上庄吗?",
                    "确定",
                    false
            ).setOnApplyClickListener(new ApplyBankerDialog.OnApplyClickListener() {
                @Override
                public void onApplyClick() {
                    showBankerResult(false);
                }
            }).show();
        }
    }

    /**
     * 显示选庄弹窗
     */
    protected void showChoiceBankerDialog(String failInfo) {
        // With no applicants, a toast is shown and no dialog opens. Otherwise the user's pick,
        // either random or a specific user id, is forwarded to showBankerChosen.
        if (applyBankers.size() == 0) {
            ToastUtil.show(getContext().getApplicationContext(), "当前无人申请上庄");
            return;
        }
        new ChoiceBankerDialog(getContext())
                .setCallback(new ChoiceBankerDialog.ChoiceBankerCallback() {
                    @Override
                    public void onBankerChosen(boolean random, String userId) {
                        showBankerChosen(random, userId);
                    }
                })
                .show(failInfo, applyBankers);
    }

    private void showInsufficientBalanceDialog() {
        HejuDialog.Builder builder = new HejuDialog.Builder(getContext());
        builder.setTitle("余额不足");
        builder.setConfigText("确定");
        builder.setCancelText("取消");
        builder.setCallback(new HejuDialogCallback() {

            @Override
            public void onDialogShow(HejuDialog dialog) {
                //充值界面
                if (Long.parseLong(PreferencesUtil.getInstance().getUserInfo().getDiamond_num()) >= 10) {
                    Intent exchangeIntent = new Intent(getContext(), ExchangeCoinActivity.class);
                    getContext().startActivity(exchangeIntent);
                } else {
                    Intent intent = new Intent(getContext(), MyDiamondActivity.class);
                    getContext().startActivity(intent);
                }
                dialog.dismissDialog();
            }

            @Override
            public void onDialogDismiss(HejuDialog dialog) {
                dialog.dismissDialog();
            }
        });
        // The built dialog is stored for reuse and cannot be dismissed by tapping outside it.
        dialog = builder.build();
        dialog.setCanceledOnTouchOutside(false);
    }

    private void showDiamondExchangeDialog() {
        // Skips refilling the dialog while it is visible, so repeated failed bets do not stack
        // prompts. The message is picked by the same ten-diamond cut-off, and formatCoin renders
        // the diamond count; for example, 25000 becomes 2.5万.
        if (dialog.getDialog().isShowing()) return;
        long diamond_num = Long.parseLong(PreferencesUtil.getInstance().getUserInfo().getDiamond_num());
        //余额不足后的弹窗
        if (diamond_num < 10) {
            dialog.setMessage("您的米币已不足下注，是否充值？");
        } else {//兑换米币
            dialog.setMessage("您的腰包中还有" + formatCoin(diamond_num) + "米钻，是前去兑换米币？");
        }
        dialog.show();
    }

    private List<Pool1CardBean> cards;//所有卡牌集合
    private List<Pool1CardBean> bankerCards;//庄家卡牌集合
    private List<Pool1CardBean> poolACards;//A池卡牌集合
    private List<Pool1CardBean> poolBCards;//B池卡牌集合
    private List<Pool1CardBean> poolCCards;//C池卡牌集合

    //传入 所有卡牌集合
    protected void setCards(List<Pool1CardBean> cards) {
        // The list is kept by reference, and both slicing methods return views of it, so changing
        // it affects slices handed out earlier.
        this.cards = cards;
    }

    //获取牌型数据，快速得出卡牌
    protected List<Pool1CardBean> getRoundCards(int type) {
        // Four seats of three cards need at least 12 entries: type 1 gives indexes 0-2, type 2
        // gives 3-5, type 3 gives 6-8 and type 4 gives 9-11. A null or short list, or any other
        // type, throws NullPointerException with a message.
        if (cards == null || cards.size() < 12)
            throw new NullPointerException("卡牌集合异常...");
        List<Pool1CardBean> roundCards = new ArrayList<>();
        int startIndex = 6;
        int endIndex = 3;
        switch (type) {
            case typeOne://庄发牌
                startIndex = 0;
                endIndex = 3;
                break;
            case typeTwo://A池发牌+A池发第二张牌
                startIndex = 3;
                endIndex = 6;
                break;
            case typeThree:
                startIndex = 6;
                endIndex = 9;
                break;
            case typeFour:
                startIndex = 9;
                endIndex = 12;
                break;
            default:
                throw new NullPointerException("传入类型异常:请确定type是否正确");
        }
        // subList returns a live view of cards, not a copy.
        return cards.subList(startIndex, endIndex);
    }

    protected void settleThreePools() {
        //通过索引获取对应牌值
        bankerCards = getInitialCards(typeOne);//庄家的牌
        poolACards = getInitialCards(typeTwo);//A池卡牌集合
        poolCCards = getInitialCards(typeFour);//C池卡牌集合

        // Each seat's niu point is computed once and feeds both its brand lookup and its win test.
        int bankerCalculatePoint = PokerUtils.getInstance().calculateNiu(bankerCards);
        int poolACalculatePoint = PokerUtils.getInstance().calculateNiu(poolACards);
        int poolCCalculatePoint = PokerUtils.getInstance().calculateNiu(poolCCards);

        Logger.d("bankerNiu:" + bankerCalculatePoint);
        Logger.d("poolANiu:" + poolACalculatePoint);
        Logger.d("poolCNiu:" + poolCCalculatePoint);

        //牌面
        BrandCalcula bankerCategory = PokerUtils.getInstance().getBrandByNiu(bankerCards, bankerCalculatePoint);
        BrandCalcula aCategory = PokerUtils.getInstance().getBrandByNiu(poolACards, poolACalculatePoint);
        BrandCalcula cCategory = PokerUtils.getInstance().getBrandByNiu(poolCCards, poolCCalculatePoint);

        //获取牌型展示结果
        boolean poolAWin = PokerUtils.getInstance().isPoolWin(poolACards, bankerCards, aCategory, bankerCategory, poolACalculatePoint, bankerCalculatePoint);
        boolean poolCWin = PokerUtils.getInstance().isPoolWin(poolCCards, bankerCards, cCategory, bankerCategory, poolCCalculatePoint, bankerCalculatePoint);
        // noPoolWin is true only when both A and C lose. Pool B does not exist in this mode, so
        // showAllPoolResults receives false and null for it.
        boolean noPoolWin = !poolAWin && !poolCWin;

        //显示哪个池赢了
        showPoolAResult(poolAWin, aCategory, bankerCategory);
        showPoolCResult(poolCWin, cCategory, bankerCategory);
        showNoPoolWin(noPoolWin, bankerCategory);
        showAllPoolResults(noPoolWin, bankerCategory, poolAWin, aCategory, false, null, poolCWin, cCategory);
    }

    protected void settleFourPools() {
        //通过索引获取对应牌值
        bankerCards = getRoundCards(typeOne);//庄家的牌
        poolACards = getRoundCards(typeTwo);//A池卡牌集合
        poolBCards = getRoundCards(typeThree);//B池卡牌集合
        poolCCards = getRoundCards(typeFour);//C池卡牌集合
        //比牌结果为1代表该池赢
        int poolACompareResult = PokerUtils.getInstance().compareCards(poolACards, bankerCards);
        int poolBCompareResult = PokerUtils.getInstance().compareCards(poolBCards, bankerCards);
        int poolCCompareResult = PokerUtils.getInstance().compareCards(poolCCards, bankerCards);
        boolean poolAWin, poolBWin, poolCWin, noPoolWin;
        poolAWin = poolBWin = poolCWin = noPoolWin = false;
        if (poolACompareResult == 1) {
            poolAWin = true;
        } else {
            // noPoolWin is raised when A fails and cleared by any B or C win, so it ends true only
            // if none of the three pools returned 1. For example, A 0, B 1, C 0 leaves noPoolWin
            // false.
            noPoolWin = true;
        }
        if (poolBCompareResult == 1) {
            poolBWin = true;
            noPoolWin = false;
        }
        if (poolCCompareResult == 1) {
            poolCWin = true;
            noPoolWin = false;
        }

        //四池牌面
        BrandCalcula bankerCategory = PokerUtils.getInstance().getBrand(bankerCards);
        BrandCalcula aCategory = PokerUtils.getInstance().getBrand(poolACards);
        BrandCalcula bCategory = PokerUtils.getInstance().getBrand(poolBCards);
        BrandCalcula cCategory = PokerUtils.getInstance().getBrand(poolCCards);
        //显示哪个池赢了
        showPoolAResult(poolAWin, aCategory, bankerCategory);
        showPoolBResult(poolBWin, bCategory, bankerCategory);
        showPoolCResult(poolCWin, cCategory, bankerCategory);
        showNoPoolWin(noPoolWin, bankerCategory);
        showAllPoolResults(noPoolWin, bankerCategory, poolAWin, aCategory, poolBWin, bCategory, poolCWin, cCategory);
    }

    protected List<Pool1CardBean> getInitialCards(int type) {
        // Same contract as getRoundCards, but with five-card seats and at least 15 cards.
        // typeThree is rejected because this mode has no pool B.
        if (cards == null || cards.size() < 15)
            throw new NullPointerException("卡牌集合异常...");
        List<Pool1CardBean> roundCards = new ArrayList<>();
        int startIndex = 10;
        int endIndex = 5;
        switch (type) {
            case typeOne:
                startIndex = 0;
                endIndex = 5;
                break;
            case typeTwo:
                startIndex = 5;
                endIndex = 10;
                break;
            case typeFour:
                startIndex = 10;
                endIndex = 15;
                break;
            default:
                throw new NullPointerException("传入类型异常:请确定type是否正确");
        }
        return cards.subList(startIndex, endIndex);
    }
}
