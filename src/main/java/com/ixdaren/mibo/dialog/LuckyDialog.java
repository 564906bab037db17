/*
 * Shows a prize wheel in a dialog and runs one spin at a time. A spin either uses the free draw
 * from the LotteryBean given at construction and lands on that bean's lottery id, or, when no free
 * draw is left and the user has more than 10 diamonds, asks the data manager for a draw and lands
 * on the id it returns. The ready flag blocks new spins from the start of a draw until the wheel
 * reports that it has stopped. At that point any callback set through setCallback is notified.
 * Dismissing the dialog resets the wheel.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.bean.LotteryBean;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.listener.LotteryCallback;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;
import com.ixdaren.mibo.widget.LuckDrawView;

public class LuckyDialog extends BaseSuperDialog {

  @BindView(R.id.id_start_btn)
  ImageView mStartBtn;

  @BindView(R.id.tv_price)
  TextView tvPrice;

  /**
   * Optional outside listener, notified after each spin ends; it may stay null.
   */
  LotteryCallback callback;
  /**
   * True when no spin or draw request is running; cleared when one starts, and set again when the
   * wheel stops or the request fails.
   */
  boolean ready = true;
  Context context2;
  /**
   * Zero-based wheel slot for the free draw, taken from the bean's one-based lottery id.
   */
  int lotteryIndex;
  /**
   * Whether the next spin is free; the price label stays hidden while this is true.
   */
  boolean hasFreeTimes;

  @BindView(R.id.luckyPanView)
  LuckDrawView mLuckyPanView;

  /**
   * The bound views are used right after super(context), so they must already be bound when it
   * returns.
   */
  public LuckyDialog(Context context, LotteryBean bean) {
    super(context);

    context2 = context;

    getDialog().getWindow().setWindowAnimations(R.style.MainDialogStyle);
    getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        mLuckyPanView.reset();
      }
    });

    // Any times value other than the exact string "0" counts as a free draw.
    if (!TextUtils.equals("0", bean.getTimes())) {
      hasFreeTimes = true;
      tvPrice.setVisibility(View.GONE);
    } else {
      hasFreeTimes = false;
      tvPrice.setVisibility(View.VISIBLE);
    }

    // Converts the one-based id to a slot index, so lottery id "3" gives slot 2; Integer.valueOf
    // throws NumberFormatException if the id is not a whole number.
    lotteryIndex = Integer.valueOf(bean.getLottery_id()) - 1;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_lucky;
  }

  public void show() {
    getDialog().show();
  }

  @OnClick({R.id.id_start_btn, R.id.btn_exit})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_exit:
        getDialog().dismiss();
        break;
      case R.id.id_start_btn:
        // A tap while a spin or request is still running only shows a toast.
        if (!ready) {
          ToastUtil.show(context2, "请耐心等待本次抽奖结果");
        } else {
          // The free draw is used up at once, so the price label comes back for the next spin.
          if (hasFreeTimes) {
            mLuckyPanView.startSpin(lotteryIndex);
            hasFreeTimes = false;
            tvPrice.setVisibility(View.VISIBLE);
            Logger.log("alex", "11111111111111111111111111111111111");
            ready = false;

            // Registered again on each spin; the wheel's callback sets ready again and forwards
            // the event to the outside callback.
            mLuckyPanView.setLotteryCallback(new LotteryCallback() {
              @Override
              public void onLotteryDrawn() {
                ready = true;
                Logger.log("alex", "转盘结束");

                if (callback != null) {
                  callback.onLotteryDrawn();
                }
              }
            });
          } else {
            // A paid spin needs strictly more than 10 diamonds, read from the stored user info;
            // with exactly 10 the dialog shows a toast and closes.
            if (Integer.valueOf(PreferencesUtil.getInstance()
                .getUserInfo()
                .getDiamond_num()) > 10) {
              // Cleared before the request so that taps during the network round trip are refused.
              ready = false;

              HejuApplication.getInstance()
                  .getAppComponent()
                  .getDataManager()
                  .getLottery(new SimpleSubscriber<StateDescribeBean<LotteryBean>>() {
                    @Override
                    public void onSuccess(StateDescribeBean<LotteryBean> bean) {
                      // Same one-based to zero-based conversion as the free draw, but using the
                      // lottery id from the server.
                      mLuckyPanView.startSpin(Integer.valueOf(bean.getData().getLottery_id()) - 1);
                      Logger.log("alex", "222222222222222222222222222222222");
                      Logger.log("alex", GsonHelper.toJson(bean.getData()));
                      mLuckyPanView.setLotteryCallback(new LotteryCallback() {
                        @Override
                        public void onLotteryDrawn() {
                          ready = true;
                          Logger.log("alex", "转盘结束");

                          if (callback != null) {
                            callback.onLotteryDrawn();
                          }
                        }
                      });
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                      // no draw will follow, so allow another attempt
                      ready = true;
                    }
                  },
                      PreferencesUtil.getInstance().getUserInfo().getId(),
                      "Lottery.BeforeLottery");
            } else {
              ToastUtil.show(context2, "余额不足，请充值米钻");
              getDialog().dismiss();
            }
          }
        }

        break;
    }
  }

  /**
   * Replaces any earlier listener; passing null stops notifications.
   */
  public void setCallback(LotteryCallback callback) {
    this.callback = callback;
  }
}
