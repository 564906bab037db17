/*
 * Repeat-tap button for sending an item. start arms a three-second countdown and counts one hit.
 * Each further tap restarts the countdown, reports onHit and adds to the count. When the countdown
 * runs out, the total goes to onCommit and onComplete and the button hides. A tap that would take
 * the stored balance below the price opens a recharge dialog instead of counting. commit reports
 * early and hides without onComplete. reset drops the callback and the timer, after which start
 * must run again before a tap is handled.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.dialog.HejuDialog;
import com.ixdaren.mibo.listener.HejuDialogCallback;
import com.ixdaren.mibo.ui.activity.MyDiamondActivity;
import com.ixdaren.mibo.util.PreferencesUtil;

/**
 * 双击按钮
 */

public class DoubleHitButton extends Button {

    private int hitCount = 0;
    private TickTask tickTask;
    private DoubleHitCallback callback = null;
    private int price = 0;
    private String itemId = "-1";

    public DoubleHitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundResource(R.drawable.bg_double_hit);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                // Needs the tickTask that start creates. The stored balance string is parsed with
                // Long.parseLong; with a balance of 5 and a price of 10, 5 - 10 < 0, so the tap is
                // consumed and only the dialog appears.
                long diamon = Long.parseLong(PreferencesUtil.getInstance().getUserInfo().getDiamond_num());
                if(diamon - price < 0){
                    showRechargeDialog();
                    return true;
                }
                // Stopping and then starting gives a full three-second window again from this tap.
                tickTask.stop();
                tickTask.start();
                if (callback != null) {
                    callback.onHit(itemId);
                }
                hitCount++;
                break;
        }
        return super.onTouchEvent(event);
    }

    public void reset() {
        callback = null;
        if (tickTask != null) {
            tickTask.stop();
            tickTask = null;
        }
    }

    public interface DoubleHitCallback {
        void onHit(String itemId);

        void onCommit(String itemId, int count);

        void onComplete();
    }


    private void showRechargeDialog() {
        HejuDialog.Builder builder = new HejuDialog.Builder(getContext());
        builder.setTitle("余额不足");
        builder.setMessage("您的米钻余额不足,是否充值?");
        builder.setConfigText("充值");
        builder.setCancelText("取消");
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
        HejuDialog dialog = builder.build();
        dialog.show();
    }

    private class TickTask extends AbsCountTimerView {

        public TickTask(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // The value is shown in tenths of a second, so 2800 shows as 28.
            long text = Math.round(l / 100f);
            DoubleHitButton.this.setText(String.valueOf(text));
        }

        @Override
        public void onFinish() {
            DoubleHitButton.this.setText(String.valueOf(0));
            if (callback != null) {
                callback.onCommit(itemId, hitCount);
                callback.onComplete();
            }
            hitCount = 0;
            DoubleHitButton.this.setVisibility(GONE);
        }
    }

    public void start(String itemId) {
        this.itemId = itemId;
        this.setVisibility(VISIBLE);
        // start itself counts as one hit, so a later onCommit reports at least 1.
        this.hitCount = 1;
        if (tickTask == null) {
            // The timer is created once and reused across starts until reset drops it.
            tickTask = new TickTask(3000, 200);
        }
        tickTask.start();
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void commit() {
        // hitCount is 0 after the countdown has already committed, so the same hits are never
        // reported twice.
        if (callback != null && hitCount > 0) {
            callback.onCommit(itemId, hitCount);
        }
        this.setVisibility(GONE);
        this.hitCount = 0;
        if (tickTask != null) {
            tickTask.stop();
        }
    }

    public void setCallback(DoubleHitCallback callback) {
        this.callback = callback;
    }
}
