/*
 * Shows a game-selection dialog with two game icons and an exit view. setChooseState records which
 * of the two games is open and picks an on or off image for each icon. onClick then checks those
 * flags: an icon tapped while its flag is false only raises a toast, while one tapped while true
 * reports its code to the registered ChooseCallback and closes the dialog. destroyDialog drops the
 * callback before the base teardown.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.util.ToastUtil;

/* 游戏选择的弹窗 */
public class ChoosGameDialog extends BaseSuperDialog {

    @BindView(R.id.dialog_choose_psz)
    ImageView dialogChoosePsz;

    @BindView(R.id.dialog_choose_dnn)
    ImageView dialogChooseDnn;

    private ChooseCallback chooseCallback = null;

    /* 普三张和斗牛是否开放的控制 */
    private boolean dnnEnabled = false;
    private boolean pszEnabled = false;

    public ChoosGameDialog(Context context) {
        super(context);
        // Width is 90% of the screen width, truncated to int; for example, a 1080 px screen gives
        // 972.
        int mWidth = (int) (getScreenWidth() * 0.9f);
        setWidth(mWidth);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choos_game;
    }


    /**
     * This sets images on the bound ImageViews, so it must run after binding, and it returns this
     * so it can be chained before show(). Both flags start false, so without this call every game
     * tap only shows the toast.
     */
    public ChoosGameDialog setChooseState(boolean enabledDnn, boolean enabledPsz) {

        this.pszEnabled = enabledPsz;
        this.dnnEnabled = enabledDnn;

        /* 选择普三张游戏的按钮显示 */
        if (enabledPsz) {
            dialogChoosePsz.setImageResource(R.mipmap.ic_psz_on);
        } else {
            dialogChoosePsz.setImageResource(R.mipmap.ic_psz_false);
        }

        /* 选择牛牛游戏的按钮显示*/
        if (enabledDnn) {
            dialogChooseDnn.setImageResource(R.mipmap.ic_dnn_on);
        } else {
            dialogChooseDnn.setImageResource(R.mipmap.ic_dnn_false);
        }
        return this;
    }


    /**
     * Only shows the dialog. The width was already set in the constructor.
     */
    public void show() {
        getDialog().show();
    }

    public void setChooseCallback(ChooseCallback chooseCallback) {
        this.chooseCallback = chooseCallback;
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_choose_psz:
                if (!pszEnabled) {
                    ToastUtil.show(getContext(), "该游戏暂未开放");
                } else {
                    // A missing callback is allowed: the dialog still closes, and the selection is
                    // simply not reported.
                    if (chooseCallback != null) {
                        chooseCallback.onSelected(2);
                    }
                    dismissDialog();
                }
                break;
            case R.id.dialog_choose_dnn:
                if (!dnnEnabled) {
                    ToastUtil.show(getContext(), "该游戏暂未开放");
                } else {
                    if (chooseCallback != null) {
                        chooseCallback.onSelected(1);
                    }
                    dismissDialog();
                }
                break;
            case R.id.dialog_choose_exit:
                dismissDialog();
                break;
        }
    }

    @Override
    public void destroyDialog() {
        chooseCallback = null;
        super.destroyDialog();
    }


    public interface ChooseCallback {
        /**
         * @param idx 选择的游戏，1：牛牛，2：普3张
         */
        void onSelected(int idx);
    }
}
