/*
 * Queues VIP-entry messages and shows them one at a time as a banner that slides in from the right
 * edge, runs the sweep effect on its text, holds for three seconds, then slides left out of view.
 * addMessage appends on the main looper and starts playback only when idle. playNext takes the
 * head of the queue, and the slide-out end listener calls playNext again, so the chain runs until
 * the queue is empty and the view is hidden. Both AnimatorSets are built once and reused. release
 * stops pending callbacks and animations, drops the queue and unbinds the child views, which are
 * bound only after inflation finishes.
 */
package com.ixdaren.mibo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.util.DisplayUtil;
import com.ixdaren.mibo.util.Logger;

import java.util.LinkedList;

/**
 * @description 通过SweeLightView播放Vip进入动画
 */
public class VipEnterLayout extends RelativeLayout {

    /**
     * Filled by the binding from resources; playNext passes the nickname as its only format
     * argument and parses the result as HTML.
     */
    @BindString(R.string.vip_enter)
    String VIP_FOMAT;

    @BindView(R.id.ll_vip)
    RelativeLayout mLayout; //动画容器根布局
    @BindView(R.id.tv_vip_grade)
    TextView mLevelView;    //Vip等级
    @BindView(R.id.tv_vip_content)
    SweeLightView mContentView; //用于播放动画

    /**
     * FIFO order: add appends at the tail and playNext removes the head.
     */
    LinkedList<MessageBean> vipList;    //待播放的Vip消息列表
    /**
     * Set while the slide-in, hold and slide-out chain is running; only playNext clears it while
     * playing, once the queue is empty.
     */
    boolean playing = false; //是否正在播放动画
    private Unbinder unbinder;
    /**
     * Bound to the main looper, so queue updates and the three-second hold both run on the UI
     * thread.
     */
    Handler handler;
    private AnimatorSet slideInSet; //进入屏幕动画
    AnimatorSet slideOutSet;    //离开屏幕动画


    public VipEnterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initList();
        setVisibility(INVISIBLE);
        handler = new Handler(Looper.getMainLooper());
    }

    private void initList() {
        vipList = new LinkedList<>();
    }

    /**
     * Can be called from any thread, because both the append and the playing check run inside the
     * runnable posted to the main looper.
     */
    public void addMessage(final MessageBean bean) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                vipList.add(bean);

                if (!playing)
                    playNext();
            }
        });
    }

    final void playNext() {

        Logger.log("mVipList:" + vipList.size());

        // Empty queue ends the chain: the flag is cleared so the next addMessage restarts
        // playback.
        if (vipList.size() == 0) {
            playing = false;
            setVisibility(INVISIBLE);
            return;
        }

        playing = true;

        //设置进入屏幕动画
        if (slideInSet == null) {

            // Starts at the screen width, so the banner begins fully off the right edge and eases
            // to 0 over 500 ms.
            slideInSet = new AnimatorSet();
            ObjectAnimator animator = ObjectAnimator.ofFloat(mLayout, "translationX",
                    DisplayUtil.getScreenWidth(getContext()), 0);
            slideInSet.play(animator);
            slideInSet.setDuration(500);
            slideInSet.setInterpolator(new AccelerateInterpolator());

            slideInSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    // The sweep starts only after the slide-in ends, and the 3000 ms hold is
                    // measured from that moment.
                    mContentView.startSweep();    //移动过程完毕后播放动画
                    //动画停留3秒
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //释放后动画已被置空
                            if (slideOutSet != null)
                                slideOutSet.start();
                        }
                    }, 3000);
                }
            });
        }

        //设置离开屏幕动画
        if (slideOutSet == null) {

            // Moves from 0 to minus half the screen width, for example from 0 to -540 on a 1080 px
            // screen, over 500 ms.
            slideOutSet = new AnimatorSet();
            ObjectAnimator animator = ObjectAnimator.ofFloat(mLayout, "translationX",
                    0, -DisplayUtil.getScreenWidth(getContext()) / 2);
            slideOutSet.setDuration(500);
            slideOutSet.play(animator);
            slideOutSet.setInterpolator(new AccelerateInterpolator());

            slideOutSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    Logger.log("播放结束");
                    // Each slide-out that ends advances to the next message; no reset is needed
                    // because the slide-in always restarts from the screen width.
                    playNext();
                }
            });

        }
        // The size check above guarantees the queue is not empty, so remove() cannot throw here.
        MessageBean bean = vipList.remove();

        mLevelView.setText("Lv." + bean.getLevel());
        mContentView.setText(Html.fromHtml(String.format(VIP_FOMAT, bean.getNick_name())));
        setVisibility(VISIBLE);
        Logger.log("开始播放");
        slideInSet.start();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The @BindView fields stay null until this runs, so playNext must not run before
        // inflation completes.
        unbinder = ButterKnife.bind(this, VipEnterLayout.this);
    }

    public void release() {
        // Clears every pending runnable, including queued addMessage posts and the three-second
        // hold.
        handler.removeCallbacksAndMessages(null);
        if (slideInSet != null) {
            // Listeners are removed before cancel, because cancelling an AnimatorSet also fires
            // onAnimationEnd, and the slide-out listener would otherwise call playNext.
            slideInSet.removeAllListeners();
            if (slideInSet.isRunning())
                slideInSet.cancel();
            slideInSet = null;
        }
        if (slideOutSet != null) {
            slideOutSet.removeAllListeners();
            if (slideOutSet.isRunning())
                slideOutSet.cancel();
            slideOutSet = null;
        }

        if (vipList != null) {
            vipList.clear();
            vipList = null;
        }
        playing = false;
        // Called before unbind, because unbind sets mContentView to null.
        mContentView.stopSweep();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
