/*
 * Shows a dialog for picking and sending gifts, with a gift pager and an indicator bound from the
 * dialog_gift_view layout. Clicks on the balance text, the close control and the send button all
 * pass through onClick. The balance text opens MyDiamondActivity. Send checks that a gift is
 * chosen and that the stored diamond balance covers cost, then notifies the callback and either
 * starts a combo on the double-hit button or closes. destroyDialog releases the subscribers,
 * lists, callback and pager listener before the base class tears the dialog down.
 */
package com.ixdaren.mibo.widget;

import android.content.Intent;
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
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dialog.HejuDialog;
import com.ixdaren.mibo.event.GiftPanelEvent;
import com.ixdaren.mibo.event.GiftSendEvent;
import com.ixdaren.mibo.event.RechargeEven;
import com.ixdaren.mibo.listener.GiftPanelCallback;
import com.ixdaren.mibo.listener.HejuDialogCallback;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;
import com.ixdaren.mibo.thirdparty.greedao.Gift;
import com.ixdaren.mibo.ui.activity.MyDiamondActivity;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

/**
 * 礼物面板
 */

@Deprecated
public class GiftPanelView extends BaseSuperDialog {

    @BindView(R.id.gift_vp) ViewPager giftVp;

    @BindView(R.id.gift_ind) IndicatorView giftInd;

    @BindView(R.id.gift_diam) TextView giftDiam;

    @BindView(R.id.gift_double_hit) DoubleHitButton doubleHitButton;

    @BindView(R.id.gift_send) Button mSendBtn;

    /**
     * Format string that takes the balance as its single argument; the formatted result is parsed
     * as HTML before it is shown.
     */
    @BindString(R.string.live_gift_panel_fomat) String mMoneyStr;

    private List<View> pageViews;

    private List<Gift> gifts;

    private GiftPanelCallback callback;

    /**
     * Id of the chosen gift; the value "-1" means nothing is chosen, and onClick then refuses to
     * send.
     */
    private String giftId;

    /**
     * When true, a send keeps the panel open and deducts the cost locally so the gift can be sent
     * again; when false, a send closes the panel.
     */
    private boolean doubleHit;

    /**
     * Diamond price of the chosen gift, checked against the stored balance and subtracted from it
     * on each combo send.
     */
    private int cost;

    /**
     * Event-bus subscriptions; destroyDialog unsubscribes whichever of them are non-null.
     */
    private RxbusSubscriber<GiftSendEvent> sendSubscriber;

    private RxbusSubscriber<GiftPanelEvent> panelSubscriber;

    private RxbusSubscriber<RechargeEven> rechargeSubscriber;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_view;
    }

    @OnClick(value = {R.id.gift_diam, R.id.gift_close, R.id.gift_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gift_diam:
                // Records an analytics event before leaving the panel for the recharge screen.
                TCAgent.onEvent(getContext(),"点击直播间礼物充值");
                Intent intent=new Intent(getContext(),MyDiamondActivity.class);
                getContext().startActivity(intent);
                    dismissDialog();
                break;
            case R.id.gift_close:
                dismissDialog();
                break;
            case R.id.gift_send:
                Logger.log("发送礼物");
                if (TextUtils.equals(giftId, "-1")) {
                    ToastUtil.show(getContext(), "请选择发送的礼物");
                    return;
                }

                UserBean bean = PreferencesUtil.getInstance().getUserBean();
                // diamond_num is stored as text and must parse as a decimal long, or
                // Long.parseLong throws NumberFormatException.
                long user_diam = Long.parseLong(bean.getDiamond_num());
                // Example: a balance of 100 and a cost of 30 leave 70, so the send goes ahead; a
                // cost of 120 gives -20, so the recharge prompt appears and nothing is sent.
                if (user_diam - cost < 0) {
                    showRechargeDialog();
                    return;
                }
                // The callback is told before the local balance changes, in both combo and single
                // mode.
                if (callback != null) {
                    callback.onGiftToggle(giftId, doubleHit);
                }
                if (doubleHit) {
                    doubleHitButton.start(giftId);
                    // The panel stays open in combo mode, so the deduction is written to the
                    // balance text and to the saved user record; the next send is then checked
                    // against the reduced balance.
                    long diam = user_diam - cost;
                    bean.setDiamond_num(String.valueOf(diam));
                    giftDiam.setText(Html.fromHtml(String.format(mMoneyStr, String.valueOf(diam))));
                    PreferencesUtil.getInstance().saveUserBean(bean);
                    mSendBtn.setVisibility(View.GONE);//送礼成功后，连击时，将按钮隐藏。
                } else {
                    dismissDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置余额不足弹框的值
     */
    private void showRechargeDialog() {
        final HejuDialog.Builder builder = new HejuDialog.Builder(getContext());
        builder.setTitle("余额不足");
        builder.setMessage("您的米钻余额不足,是否充值?");
        builder.setConfigText("充值");
        builder.setCancelText("取消");
        // onDialogShow closes the prompt and opens MyDiamondActivity, while onDialogDismiss only
        // closes it; both destroy the prompt afterwards.
        builder.setCallback(new HejuDialogCallback() {
            @Override
            public void onDialogShow(HejuDialog dialog) {
                dialog.dismissDialog();
                Intent intent = new Intent(getContext(), MyDiamondActivity.class);
                getContext().startActivity(intent);
                dialog.destroyDialog();
            }

            @Override
            public void onDialogDismiss(HejuDialog dialog) {
                dialog.dismissDialog();
                dialog.destroyDialog();
            }
        });
        builder.build().show();
    }

    @Override
    public void destroyDialog() {
        // Resets the combo button and cancels the subscriptions, then drops the gift list, page
        // list and callback so nothing keeps them after the dialog goes; the base class teardown
        // runs last.
        doubleHitButton.reset();
        if (sendSubscriber != null) sendSubscriber.unsubscribe();
        if (panelSubscriber != null) panelSubscriber.unsubscribe();
        if (rechargeSubscriber != null) rechargeSubscriber.unsubscribe();
        if (gifts != null) {
            gifts.clear();
            gifts = null;
        }
        if (pageViews != null) {
            pageViews.clear();
            pageViews = null;
        }
        callback = null;
        giftVp.removeAllViews();
        giftVp.removeOnPageChangeListener(pageChangeListener);
        super.destroyDialog();
    }

    ViewPager.OnPageChangeListener pageChangeListener;

    protected GiftPanelView() {
        super(null);
    }

}
