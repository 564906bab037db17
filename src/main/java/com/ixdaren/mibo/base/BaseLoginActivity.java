/*
 * Runs two endless background animations on a login screen for subclasses: eleven bound flip
 * images swap pictures in random pairs, and three login layouts bounce up one at a time. initView
 * fills the flip-view list from the bound fields, builds the three bounce animators, then starts
 * two loops on the application's shared executor. The loops post messages to a main-looper Handler
 * every 4.5 s and every 1.5 s. The loops only pick indices and timing, while the Handler does all
 * view work on the main thread. Both loops stop once onDestroy clears the running flag, and the
 * fields must already be bound when initView runs.
 */
package com.ixdaren.mibo.base;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.widget.FlipImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 描述：登录界面的公共类
 */
public abstract class BaseLoginActivity extends BaseActivity{

    @BindView(R.id.FlipImageView1)
    FlipImageView FlipImageView1;
    @BindView(R.id.FlipImageView2)
    FlipImageView FlipImageView2;
    @BindView(R.id.FlipImageView3)
    FlipImageView FlipImageView3;
    @BindView(R.id.FlipImageView4)
    FlipImageView FlipImageView4;
    @BindView(R.id.FlipImageView5)
    FlipImageView FlipImageView5;
    @BindView(R.id.FlipImageView6)
    FlipImageView FlipImageView6;
    @BindView(R.id.FlipImageView7)
    FlipImageView FlipImageView7;
    @BindView(R.id.FlipImageView8)
    FlipImageView FlipImageView8;
    @BindView(R.id.FlipImageView9)
    FlipImageView FlipImageView9;
    @BindView(R.id.FlipImageView10)
    FlipImageView FlipImageView10;
    @BindView(R.id.FlipImageView11)
    FlipImageView FlipImageView11;
    @BindView(R.id.login_weibo_layout)
    LinearLayout mWeiboLayout;
    @BindView(R.id.login_wechat_layout)
    LinearLayout mWechatLayout;
    @BindView(R.id.login_qq_layout)
    LinearLayout mQQLayout;

    ObjectAnimator wechatAnimator;
    ObjectAnimator weiboAnimator;
    ObjectAnimator qqAnimator;

    /**
     * Holds the flip views at positions 0 to 10, and the indices carried in flip messages refer to
     * positions in this list.
     */
    List<FlipImageView> flipImageViews = new ArrayList<>();

    /**
     * Loop condition for both background threads, set true in initView and false in onDestroy, and
     * each loop checks it only after a sleep.
     */
    boolean running = false;

    /**
     * Counts bounce ticks, and taking it modulo 3 makes the three layouts bounce in a fixed cycle.
     */
    int switchCount = 0;

    /**
     * Bound to the main looper so view changes posted from the worker threads run on the UI
     * thread. A message with what 1 carries a flip pair in arg1 and arg2, and what 2 is a bounce
     * tick.
     */
    protected Handler handler  = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //翻转
                case 1:
                    int targetIndex = msg.arg1;
                    int currentIndex = msg.arg2;
                    FlipImageView targetView = flipImageViews.get(targetIndex);
                    FlipImageView currentView = flipImageViews.get(currentIndex);

                    //交换图片
                    Drawable drawable = targetView.getmDrawable();
                    targetView.setmDrawable(currentView.getmDrawable());
                    currentView.setmDrawable(drawable);

                    // Index order sets the direction: the larger index flips forward and the
                    // smaller backward. For example, target 7 and current 2 flips view 7 forward
                    // and view 2 backward.
                    if (targetIndex > currentIndex) {
                        targetView.startForward();
                        currentView.startBackward();
                    } else {
                        targetView.startBackward();
                        currentView.startForward();
                    }
                    break;
                //平移
                case 2:
                    // Counts 0, 3, 6 bounce the first layout, 1, 4, 7 the second and 2, 5, 8 the
                    // third, so at a 1.5 s tick each layout bounces every 4.5 s.
                    switch (switchCount%3){
                        case 0:
                            wechatAnimator.start();
                            break;
                        case 1:
                            weiboAnimator.start();
                            break;
                        case 2:
                            qqAnimator.start();
                            break;
                    }
                    switchCount++;
                    break;
            }
        }
    };


    @Override
    protected void initView() {

        Logger.log("----------------initView--------------------");

        flipImageViews.add(FlipImageView1);
        flipImageViews.add(FlipImageView2);
        flipImageViews.add(FlipImageView3);
        flipImageViews.add(FlipImageView4);
        flipImageViews.add(FlipImageView5);
        flipImageViews.add(FlipImageView6);
        flipImageViews.add(FlipImageView7);
        flipImageViews.add(FlipImageView8);
        flipImageViews.add(FlipImageView9);
        flipImageViews.add(FlipImageView10);
        flipImageViews.add(FlipImageView11);

        // Each animator lifts its layout 80 px and, with one REVERSE repeat, brings it back: 200
        // ms each way, 400 ms in all, which fits inside the 1.5 s tick.
        wechatAnimator = ObjectAnimator.ofFloat(mWechatLayout, "translationY", 0f, -80f);
        wechatAnimator.setInterpolator(new DecelerateInterpolator());
        wechatAnimator.setRepeatCount(1);
        wechatAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        wechatAnimator.setDuration(200);

        weiboAnimator = ObjectAnimator.ofFloat(mWeiboLayout, "translationY", 0f, -80f);
        weiboAnimator.setInterpolator(new DecelerateInterpolator());
        weiboAnimator.setRepeatCount(1);
        weiboAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        weiboAnimator.setDuration(200);

        qqAnimator = ObjectAnimator.ofFloat(mQQLayout, "translationY", 0f, -80f);
        qqAnimator.setInterpolator(new DecelerateInterpolator());
        qqAnimator.setRepeatCount(1);
        qqAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        qqAnimator.setDuration(200);

        //翻转
        this.running = true;
        // Flip loop that picks two distinct random positions and posts them as one message every
        // 4.5 s.
        HejuApplication.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    int target = getRandomIndex();
                    int current = getRandomIndex();

                    // Only current is redrawn until it differs from target, and with eleven views
                    // each retry repeats target with a 1 in 11 chance.
                    while (target == current) {
                        current = getRandomIndex();
                    }

                    Logger.log("翻转的位置:" + target + "-" + current);

                    Message msg = Message.obtain();
                    msg.arg1 = target;
                    msg.arg2 = current;
                    msg.what = 1;

                    handler.sendMessage(msg);

                    // An interrupt is only printed, and the loop carries on while running stays
                    // true.
                    try {
                        Thread.sleep(4500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //平移
        HejuApplication.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Bounce loop that sends one empty what-2 message every 1.5 s while running is
                // true.
                while (running) {

                    handler.sendEmptyMessage(2);

                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Returns an index from 0 to size-1. With 11 views nextInt(11) yields 0 to 10, and the modulo
     * and the added start leave that value unchanged. An empty list would make nextInt throw.
     */
    final int getRandomIndex() {
        final int start = 0;
        final int end = flipImageViews.size() - 1;
        Random rand = new Random();
        return rand.nextInt(end - start + 1) % (end - start + 1) + start;
    }


    @Override
    protected void onDestroy() {
        // Cleared before superclass teardown so the loops stop posting, but a message that is
        // already queued can still reach the handler.
        this.running = false;
        super.onDestroy();
    }
}
