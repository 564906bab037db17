/*
 * Shows the gift panel: a paged grid of gifts, the user's diamond balance, and the send and combo
 * controls. initView splits the gift list into pages and wires up a DoubleHitButton and three
 * RxBus subscribers. initListener then posts a selection of the first gift. Selection events set
 * the shared fields selectedGiftId, combo, price and useDiamond. onClick reads these fields to
 * check the balance, take the price off locally, start a combo or close the panel through
 * GiftPanelCallback. Balances are kept as strings in the UserBean from PreferencesUtil and are
 * parsed to long on each use.
 */
package com.ixdaren.mibo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.ConfigDialog;
import com.ixdaren.mibo.dialog.HejuDialog;
import com.ixdaren.mibo.event.GiftPanelEvent;
import com.ixdaren.mibo.event.GiftSendEvent;
import com.ixdaren.mibo.event.RechargeEven;
import com.ixdaren.mibo.listener.GiftPanelCallback;
import com.ixdaren.mibo.listener.HejuDialogCallback;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;
import com.ixdaren.mibo.thirdparty.greedao.Gift;
import com.ixdaren.mibo.ui.activity.ExchangeCoinActivity;
import com.ixdaren.mibo.ui.activity.MyDiamondActivity;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.DoubleHitButton;
import com.ixdaren.mibo.widget.IndicatorView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GiftPanelFragment extends BaseFragment {

    @BindView(R.id.gift_ind)
    IndicatorView giftInd;

    @BindView(R.id.gift_vp)
    ViewPager giftVp;

    @BindView(R.id.gift_diam)
    TextView giftDiam;

    @BindView(R.id.gift_double)
    DoubleHitButton doubleHitButton;

    @BindView(R.id.gift_send)
    Button mSendBtn;

    @BindString(R.string.text_money)
    String mMoneyStr;

    // 礼物面板数据
    List<Gift> gifts;
    /**
     * After initView this holds only the last page's sublist. Each page gets its own sublist when
     * it is created.
     */
    private List<Gift> currentGifts;

    GiftPanelCallback callback;

    private List<Fragment> pages;
    private RxbusSubscriber<GiftSendEvent> sendSubscriber;
    private Handler handler;
    private RxbusSubscriber<GiftPanelEvent> panelSubscriber;

    /**
     * "-1" means no gift is selected, and onClick refuses to send while it holds.
     */
    String selectedGiftId = "-1";
    boolean combo = false;
    /**
     * Price of the selected gift, as carried by the last GiftPanelEvent.
     */
    int price = 0;
    /**
     * True when the selected gift is paid in diamonds, false for coins. It decides which balance
     * is checked and reduced.
     */
    boolean useDiamond = true;
    private RxbusSubscriber<RechargeEven> rechargeSubscriber;
    @Inject
    ConfigDialog configDialog;

    /**
     * The list is set on the field rather than in the Bundle, so it must be present before
     * initView reads it.
     */
    public static GiftPanelFragment newInstance(List<Gift> gifts){
        Bundle bundle = new Bundle();
        GiftPanelFragment panelFragment = new GiftPanelFragment();
        panelFragment.setArguments(bundle);
        panelFragment.setGifts(gifts);
        return panelFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_panel;
    }

    @Override
    protected void initView() throws Exception {
        // Injection comes first, so configDialog is set before any click can reach it.
        getFragmentComponent().inject(this);

        pages = new ArrayList<>();
        // Bound to the main looper, so the default selection posted in initListener runs on the UI
        // thread after the current work finishes.
        handler = new Handler(Looper.getMainLooper());

        // 每页 8 个礼物
        int giftPageSize = (int)Math.ceil(gifts.size()/8.0f);
        // Example with 19 gifts: ceil(19/8.0) gives 3 pages, with sublists [0,8), [8,16) and
        // [16,19). The last page ends at gifts.size(), so it can hold fewer than eight gifts. An
        // empty list gives no pages.
        for (int i = 0; i < giftPageSize;i++){
            int start = (int)(i*8.0f);
            int end = i == giftPageSize - 1 ? gifts.size() : (int)((i + 1)*8.0f);
            // subList returns a view backed by gifts, so later changes to gifts show through the
            // pages.
            currentGifts = gifts.subList(start, end);
            GiftListFragment listFragment = GiftListFragment.newInstance(currentGifts);
            pages.add(listFragment);
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        giftVp.setAdapter(adapter);
        giftInd.setViewPager(giftVp);

        UserBean info = PreferencesUtil.getInstance().getUserInfo();
        // The formatted text goes through Html.fromHtml, so any markup in mMoneyStr is rendered.
        // The balance string is inserted exactly as stored.
        giftDiam.setText(Html.fromHtml(String.format(mMoneyStr, info.getDiamond_num())));

        //连击倒计时组件
        doubleHitButton.setCallback(new DoubleHitButton.DoubleHitCallback() {
            // Called when a combo ends, with its hit count. The send button hidden when the combo
            // started is shown again.
            @Override
            public void onCommit(String giftId, int count) {
                if (callback != null)
                    callback.onGiftSend(giftId,count);
                mSendBtn.setVisibility(View.VISIBLE);
            }

            // Each further combo hit reports the gift as toggled with combo set to true, and pays
            // for it at once.
            @Override
            public void onHit(String giftId) {
                if (callback != null)
                    callback.onGiftToggle(giftId, true);

                UserBean info = PreferencesUtil.getInstance().getUserInfo();
                // Each combo hit deducts price on the device right away, from the balance the gift
                // is paid in, and saves it so the next hit reads the new value.
                if (!useDiamond) {
                    info.setCoin_num(String.valueOf(Long.parseLong(info.getCoin_num()) - price));
                    PreferencesUtil.getInstance().saveUserInfo(info);
                    return;
                }
                // Example: a stored balance of "120" and a price of 30 give 90, which both the
                // label and the saved info then show.
                long diamond = Long.parseLong(info.getDiamond_num()) - price;
                info.setDiamond_num(String.valueOf(diamond));

                Logger.d("结算："+price);
                giftDiam.setText(Html.fromHtml(String.format(mMoneyStr, String.valueOf(diamond))));

                PreferencesUtil.getInstance().saveUserInfo(info);
            }

            @Override
            public void onComplete() {
                if (callback != null)
                    callback.onPanelDismiss();
            }
        });

        //连击礼物选择监听
        panelSubscriber = new RxbusSubscriber<GiftPanelEvent>() {
            // commit() runs before price and setPrice change. Any combo in progress is therefore
            // committed while the button still holds the previous gift's price.
            @Override
            protected void onEvent(GiftPanelEvent giftPanelEvent) {
                selectedGiftId = giftPanelEvent.getGiftId();
                combo = giftPanelEvent.isCombo();
                useDiamond = giftPanelEvent.isDiamond();
                doubleHitButton.commit();
                price = giftPanelEvent.getPrice();
                Logger.d("price = "+ price);
                doubleHitButton.setPrice(price);
            }
        };

        //礼物发送监听
        sendSubscriber = new RxbusSubscriber<GiftSendEvent>() {
            @Override
            protected void onEvent(GiftSendEvent giftSendEvent) {
                Logger.d("Tag:" + giftSendEvent.getGiftInfo());

                UserBean info = PreferencesUtil.getInstance().getUserInfo();
                giftDiam.setText(Html.fromHtml(String.format(mMoneyStr, info.getDiamond_num())));
            }
        };

        //充值砖石通知监听
        rechargeSubscriber = new RxbusSubscriber<RechargeEven>() {
            @Override
            protected void onEvent(RechargeEven rechargeEven) {
                UserBean info = PreferencesUtil.getInstance().getUserInfo();
                giftDiam.setText(Html.fromHtml(String.format(mMoneyStr, info.getDiamond_num())));
            }
        };
    }

    /**
     * Null is allowed. Every use checks for it, and onDestroy sets it back to null.
     */
    public void setCallback(GiftPanelCallback callback) {
        this.callback = callback;
    }

    /**
     * One handler for the close, balance and send clicks, chosen by view id.
     */
    @OnClick({R.id.gift_close,R.id.gift_diam,R.id.gift_send})
    public void onClick(View view){
        Intent intent = null;
        switch (view.getId()){
            case R.id.gift_close:
                if (callback != null)
                    callback.onPanelDismiss();
                break;
            case R.id.gift_diam:
                TCAgent.onEvent(getContext(), "点击直播间礼物充值");
                intent = new Intent(getContext(), MyDiamondActivity.class);
                getContext().startActivity(intent);
                if (callback != null)
                    callback.onPanelDismiss();
                break;
            case R.id.gift_send:
                // 发送礼物
                Logger.d("发送礼物");
                // Nothing is selected yet, for example before the default selection from
                // initListener has run.
                if (TextUtils.equals(selectedGiftId,"-1")) {
                    ToastUtil.show(getContext(), "请选择发送的礼物");
                    return;
                }
                UserBean info = PreferencesUtil.getInstance().getUserInfo();
                long ownMibo;
                // ownMibo is the balance in the selected gift's currency. A stored value that is
                // not a number throws NumberFormatException.
                if (useDiamond) {
                    ownMibo = Long.parseLong(info.getDiamond_num());
                } else {
                    ownMibo = Long.parseLong(info.getCoin_num());
                }
                // Example: ownMibo 25 and price 30 give -5, so the recharge dialog opens and
                // nothing is sent. A balance equal to the price passes and leaves 0.
                if (ownMibo - price < 0) {
                    showRechargeDialog();
                }else if (ownMibo < 10 && useDiamond) {
                    configDialog.setConfigListener(new ConfigDialog.OnConfigListener() {
                        @Override
                        public void onConfirm() {
                            if (callback != null)
                                callback.onPanelOpen();
                        }

                        @Override
                        public void onCancel() {
                            // This branch runs only for diamond gifts, so only the diamond balance
                            // is reduced. The balance is read again because it may have changed
                            // while the dialog was open.
                            if (callback != null)
                                callback.onGiftToggle(selectedGiftId,combo);
                            if (combo) {
                                doubleHitButton.start(selectedGiftId);
                                UserBean info = PreferencesUtil.getInstance().getUserInfo();
                                long diamond = Long.parseLong(info.getDiamond_num()) - price;
                                info.setDiamond_num(String.valueOf(diamond));
                                giftDiam.setText(Html.fromHtml(String.format(mMoneyStr, String.valueOf(diamond))));
                                PreferencesUtil.getInstance().saveUserInfo(info);
                                mSendBtn.setVisibility(View.GONE);
                            } else {
                                if (callback != null)
                                    callback.onPanelDismiss();
                            }
                        }
                    });
                    configDialog.show();
                } else {
                    // Normal send: the callback is told of the gift. A combo gift then starts the
                    // hit counter, while a single gift closes the panel.
                    if (callback != null)
                        callback.onGiftToggle(selectedGiftId,combo);
                    if (combo) {
                        doubleHitButton.start(selectedGiftId);
                        // The new value is stored in the balance ownMibo came from; the label shows
                        // diamonds only.
                        long diamond = ownMibo - price;
                        if (useDiamond) {
                            info.setDiamond_num(String.valueOf(diamond));
                            giftDiam.setText(Html.fromHtml(String.format(mMoneyStr, String.valueOf(diamond))));
                        } else {
                            info.setCoin_num(String.valueOf(diamond));
                        }
                        PreferencesUtil.getInstance().saveUserInfo(info);
                        // Hidden during the combo; onCommit shows it again.
                        mSendBtn.setVisibility(View.GONE);
                    } else {
                        if (callback != null)
                            callback.onPanelDismiss();
                    }
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Pending runnables are dropped first, so the default selection cannot post after
        // teardown. commit is called before reset, so a running combo is committed before the
        // button is reset.
        handler.removeCallbacksAndMessages(null);
        doubleHitButton.commit();
        doubleHitButton.reset();

        // The injected dialog is dismissed if it is visible, and is destroyed in either case.
        if (configDialog.isShowing())
            configDialog.dismissDialog();
        configDialog.destroyDialog();

        // The subscribers are checked for null because they are assigned only in initView.
        if (sendSubscriber != null)
            sendSubscriber.unsubscribe();

        if (panelSubscriber != null)
            panelSubscriber.unsubscribe();

        if (rechargeSubscriber != null)
            rechargeSubscriber.unsubscribe();

        giftVp.removeAllViews();
        callback = null;
        super.onDestroy();

        // Pages are cleared after super.onDestroy. getCount then returns 0 because pages is null.
        if (pages != null) {
            pages.clear();
            pages = null;
        }
    }

    /**
     * Builds a one-off dialog whose message and target screen depend on useDiamond. Diamonds lead
     * to MyDiamondActivity and coins to ExchangeCoinActivity.
     */
    private void showRechargeDialog(){
        HejuDialog.Builder builder = new HejuDialog.Builder(getContext());
        builder.setTitle("余额不足");
        builder.setMessage("您的米" + (useDiamond ? "钻" : "币") + "余额不足,是否充值?");
        builder.setConfigText("充值");
        builder.setCancelText("取消");
        builder.setCallback(new HejuDialogCallback() {
            // Used as the confirm action: it dismisses the dialog, opens the matching recharge
            // screen and then destroys the dialog.
            @Override
            public void onDialogShow(HejuDialog dialog) {
                Intent intent;
                dialog.dismissDialog();
                intent = new Intent(getContext(), useDiamond ? MyDiamondActivity.class : ExchangeCoinActivity.class);
                getContext().startActivity(intent);
                dialog.destroyDialog();
            }

            // Cancelling only closes and destroys the dialog.
            @Override
            public void onDialogDismiss(HejuDialog dialog) {
                dialog.dismissDialog();
                dialog.destroyDialog();
            }
        });
        HejuDialog dialog = builder.build();
        dialog.show();
    }

    @Override
    protected void initListener() throws Exception {
        // 发送默认选中第一个礼物
        handler.post(new Runnable() {
            // Selects the first gift by default. An empty price becomes 0, and the combo and
            // diamond flags are true only for the string "1". gifts.get(0) throws if the list is
            // empty.
            @Override
            public void run() {
                Gift gift = gifts.get(0);
                RxBus.getInstance().post(new GiftPanelEvent(gift.getId(),
                        TextUtils.isEmpty(gift.getPrice())?0:Integer.parseInt(gift.getPrice()),
                        TextUtils.equals("1",gift.getCombo()),
                        TextUtils.equals("1",gift.getType())));
            }
        });
    }

    /**
     * Must run before initView, because both initView and initListener read this list.
     */
    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }


    // 以下是内部类

    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the page fragment built in initView. The pager asks only for positions below
            // getCount.
            return pages.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 once onDestroy has set pages to null.
            return pages == null?0:pages.size();
        }
    }
}
