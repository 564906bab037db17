/*
 * Shows a VIP gift dialog in one of two modes chosen by type: "1" for a gift not yet taken, and
 * any other value for one already taken. The constructor reads the stored user's VIP level and
 * maps it through setVipLevel to a coin amount and VIP name. It then formats them into the mode's
 * description string. The receive button hands off to a caller-supplied listener in mode "1" and
 * just closes the dialog otherwise.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.util.PreferencesUtil;

public class VipGiftDialog extends BaseSuperDialog {
    /**
     * 金币数量
     */
    String[] coinAmounts = {"100000", "200000", "300000", "400000", "500000", "600000", "700000", "800000", "900000", "1000000", "1100000", "1200000"};
    /**
     * VIP等级
     */
    String[] vipNames = {"VIP1", "VIP2", "VIP3", "VIP4", "VIP5", "VIP6", "VIP7", "VIP8", "VIP9", "VIP10", "VIP11", "VIP12",};
    @BindView(R.id.btn_receive)
    Button btnReceive;
    @BindView(R.id.tv_vip_gift_desc)
    TextView tvVipGiftDesc;
    @BindView(R.id.tv_gold_coin_num)
    TextView tvGoldCoinNum;
    Context context;
    /**
     * VIP等级
     */
    String vipName;
    /**
     * Stays null when the level is empty or outside "1" to "12", along with vipName. In that case
     * the text views show "null" in their place.
     */
    String goldCoinNum;
    String description;
    /**
     * Only "1" is treated specially; every other value, including null, falls into the
     * already-taken mode.
     */
    String type;
    String vipLevel;
    private View.OnClickListener receiveListener;

    public VipGiftDialog(Context context, String type) {
        super(context);
        this.context = context;
        this.type = type;
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.y -= context.getResources().getDimensionPixelSize(R.dimen.dialog_home_top);
        window.setAttributes(params);
        //设置动画
        window.setWindowAnimations(R.style.MainDialogStyle);
        // TextUtils.equals accepts null, so a null type takes the else branch instead of throwing.
        if (TextUtils.equals("1", type)) {
            //VIP未领取
            tvGoldCoinNum.setVisibility(View.VISIBLE);
            btnReceive.setText("立即领取");
            description = context.getResources().getString(R.string.tv_vip_gift_desc);
            vipLevel = PreferencesUtil.getInstance().getUser().getVip_level();
        } else {//VIP已领取
            tvGoldCoinNum.setVisibility(View.GONE);
            btnReceive.setText("明日再来");
            description = context.getResources().getString(R.string.tv_vip_gift_recive);
            vipLevel = PreferencesUtil.getInstance().getUser().getVip_level();

        }
        // The empty check also skips null, which would otherwise throw in the String switch inside
        // setVipLevel.
        if (!TextUtils.isEmpty(vipLevel)) {
            setVipLevel(vipLevel);
        }
        tvGoldCoinNum.setText(goldCoinNum);
        // The description resource is used as a format string receiving the VIP name and then the
        // coin amount, in that order.
        tvVipGiftDesc.setText(String.format(description, vipName, goldCoinNum));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_gift;
    }

    public void show() {
        getDialog().show();
    }

    @OnClick({R.id.btn_receive, R.id.img_exit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_receive: {
                // In mode "1" the dialog is not dismissed here. Closing it is left to the receive
                // listener, and with no listener set the tap does nothing.
                if (TextUtils.equals("1", type)) {
                    if (receiveListener != null) {
                        receiveListener.onClick(v);
                    }

                } else {
                    getDialog().dismiss();
                }
                break;
            }
            case R.id.img_exit: {
                getDialog().dismiss();
                break;
            }
        }
    }

    /**
     * Should be set before receive can be tapped, because onClick reads the field at tap time.
     */
    public void setReceiveListener(View.OnClickListener receiveListener) {
        this.receiveListener = receiveListener;
    }

    /**
     * 根据VIP等级设置金币数值与VIP名称
     *
     * @param vipLevel
     */
    public void setVipLevel(String vipLevel) {
        // Index i of coinAmounts and vipNames serves level i+1, so the arrays must stay parallel;
        // for example "3" gives "300000" and "VIP3". Only the exact strings "1" through "12"
        // match, and any other value leaves goldCoinNum and vipName unchanged. Calling this after
        // construction updates the fields but not the text views already filled.
        switch (vipLevel) {
            case "1": {
                goldCoinNum = coinAmounts[0];
                vipName = vipNames[0];
                break;
            }
            case "2": {
                goldCoinNum = coinAmounts[1];
                vipName = vipNames[1];
                break;
            }
            case "3": {
                goldCoinNum = coinAmounts[2];
                vipName = vipNames[2];
                break;
            }
            case "4": {
                goldCoinNum = coinAmounts[3];
                vipName = vipNames[3];
                break;
            }
            case "5": {
                goldCoinNum = coinAmounts[4];
                vipName = vipNames[4];
                break;
            }
            case "6": {
                goldCoinNum = coinAmounts[5];
                vipName = vipNames[5];
                break;
            }
            case "7": {
                goldCoinNum = coinAmounts[6];
                vipName = vipNames[6];
                break;
            }
            case "8": {
                goldCoinNum = coinAmounts[7];
                vipName = vipNames[7];
                break;
            }
            case "9": {
                goldCoinNum = coinAmounts[8];
                vipName = vipNames[8];
                break;
            }
            case "10": {
                goldCoinNum = coinAmounts[9];
                vipName = vipNames[9];
                break;
            }
            case "11": {
                goldCoinNum = coinAmounts[10];
                vipName = vipNames[10];
                break;
            }
            case "12": {
                goldCoinNum = coinAmounts[11];
                vipName = vipNames[11];
                break;
            }
        }
    }
}
