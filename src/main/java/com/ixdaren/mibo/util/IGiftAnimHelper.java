/*
 * Plays gift animations one at a time inside a FrameLayout. enqueue appends a MessageBean and
 * starts playback only when nothing is showing. playNext takes the head of the queue, picks a view
 * from the bean's gift_target and adds that view full-size to the container. This class is every
 * view's animation listener, so onAnimationEnd removes the finished view and calls playNext again,
 * with the queue and the busy flag as the state shared along this loop. attach must run before any
 * gift arrives, and reset detaches and drops pending gifts; showWithScale and showWinGif run
 * outside the queue.
 */
package com.ixdaren.mibo.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.dazzlegift.common.IGiftAnimationListener;
import com.ixdaren.mibo.dazzlegift.ferrari.FerrariView;
import com.ixdaren.mibo.dazzlegift.fireworks.FireworksView;
import com.ixdaren.mibo.dazzlegift.porsche.PorscheView;
import com.ixdaren.mibo.dazzlegift.seesea.SeeSeaView;
import com.ixdaren.mibo.dazzlegift.speedboat.SpeedBoatView;
import com.ixdaren.mibo.dazzlegift.travelworld.TravelWorldView;
import com.ixdaren.mibo.dazzlegift.yacht.YachtView;
import com.ixdaren.mibo.widget.EffectGiftImageView;
import com.ixdaren.mibo.widget.EffectWinGifImageView;

import java.util.LinkedList;

/**
 * 礼物动画辅助类。
 */
public class IGiftAnimHelper implements IGiftAnimationListener {
    /**
     * Set by attach and cleared by reset; every animation view is constructed with it.
     */
    private Context context;
    /**
     * Holds each animation view while it plays; null after reset, which onAnimationEnd checks so a
     * view finishing late does not restart the queue.
     */
    FrameLayout container;

    private LinkedList<MessageBean> giftQueue = new LinkedList<>(); // 礼物队列
    /**
     * Stays true from the moment playNext takes a gift until it finds the queue empty, so only the
     * first gift after an idle spell starts playback from enqueue; later gifts wait for the end
     * callback.
     */
    private boolean busy = false; // 是否正在显示礼物
    /**
     * Its nick name, and for the travel-world view its avatar, is passed to every animation next
     * to the bean's values.
     */
    private UserBean user; // 当前用户

    /**
     * 进入队列等待
     */
    public void enqueue(MessageBean bean) {
        giftQueue.add(bean);
        // A gift added during an animation just waits; the end callback of the current view will
        // reach it.
        if (!busy) {
            playNext();
        }
    }

    private void playNext() {
        // An empty queue ends the chain: busy goes false so the next enqueue starts again.
        if (giftQueue.size() > 0) {
            busy = true;

            // remove() takes the head, so gifts play in arrival order.
            MessageBean bean = giftQueue.remove();

            // 根据礼物类型显示不同动画
            int type = -1;
            // gift_target must be non-null, because a switch on a null String throws
            // NullPointerException; the string is mapped to an int code first, e.g. "yacht" gives
            // 7, and the second switch sends 7 to showYacht.
            String gift_target = bean.getExtra().getGift_target();
            switch (gift_target) {
                case "normal":
                    type = 0;
                    break;
                case "seesea":
                    type = 6;
                    break;
                case "freeari":
                    type = 4;
                    break;
                case "porsche":
                    type = 5;
                    break;
                case "travelworld":
                    type = 1;
                    break;
                case "fireworks":
                    type = 2;
                    break;
                case "boat": // 快艇
                    type = 3;
                    break;
                case "yacht":
                    type = 7;
                    break;

                // Unmatched targets keep -1 and fall into the default branch below.
                default:
                    type = -1;
                    break;
            }
            switch (type) {
                case 0: // 普通礼物
                    showEffectGift(bean);
                    break;

                case 1: // 环游世界
                    showTravelWorld(bean);
                    break;

                case 6: // 看海
                    showSeeSea(bean);
                    break;

                case 4:
                    showFerrari(bean);
                    break;

                case 5:
                    showPorsche(bean);
                    break;

                case 3: // 快艇礼物
                    showSpeedBoat(bean);
                    break;

                case 2:
                    showFireworks(bean);
                    break;

                case 7: // 游艇礼物
                    showYacht(bean);
                    break;

                default:
                    // An unknown gift is skipped by recursing at once; each consecutive unknown
                    // gift adds one stack frame, and an empty queue at the end sets busy back to
                    // false.
                    playNext();
                    break;
            }
        } else {
            busy = false;
        }

    }

    /**
     * 显示游艇礼物
     */
    private void showYacht(MessageBean bean) {
        YachtView yachtView = new YachtView(context);
        // Every show method registers this listener and adds its view before start, so the end
        // callback can remove the view and advance the queue.
        yachtView.setAnimationListener(this);
        container.addView(yachtView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));
        // Takes the current user's nick first, then the bean's nick and avatar; the last two
        // arguments are null.
        yachtView.setGiftInfo(user.getNick_name(),bean.getNick_name(),bean.getAvatar(),null,null);
        yachtView.start();
    }

    /**
     * 显示看海礼物
     */
    private void showSeeSea(MessageBean bean) {
        SeeSeaView seeSeaView = new SeeSeaView(context);
        seeSeaView.setAnimationListener(this);
        container.addView(seeSeaView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));
        seeSeaView.setTexts(user.getNick_name(),bean.getNick_name(),null,null,null);
        seeSeaView.start();

    }

    /**
     * 保时捷礼物
     */
    private void showPorsche(MessageBean bean) {
        PorscheView porscheView = new PorscheView(context);
        porscheView.setAnimationListener(this);
        container.addView(porscheView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));

        porscheView.setGiftInfo(user.getNick_name(),bean.getNick_name(),null,
                null,null);
        porscheView.start();
    }

    /**
     * 法拉利礼物
     */
    private void showFerrari(MessageBean bean) {
        FerrariView ferrariView = new FerrariView(context);
        ferrariView.setAnimationListener(this);
        container.addView(ferrariView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));

        ferrariView.setGiftInfo(user.getNick_name(),bean.getNick_name(),null,null,null);
        ferrariView.start();
    }

    /**
     * 快艇礼物
     */
    private void showSpeedBoat(MessageBean bean) {
        SpeedBoatView speedBoatView = new SpeedBoatView(context);
        speedBoatView.setAnimationListener(this);
        container.addView(speedBoatView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));
        speedBoatView.setGiftInfo(user.getNick_name(), bean.getNick_name(), null,
                null,null);
        speedBoatView.start();

    }

    /**
     * 显示烟火效果。
     */
    private void showFireworks(MessageBean bean) {
        FireworksView fireworksView = new FireworksView(context);
        fireworksView.setAnimationListener(this);
        container.addView(fireworksView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));
        // 设置发送者/接收者姓名
        fireworksView.showSenderName(user.getNick_name(),bean.getNick_name(),
                null,null,
                null);
        fireworksView.start();
    }

    /**
     * 显示环游世界礼物
     */
    private void showTravelWorld(MessageBean bean) {
        TravelWorldView travelWorldView = new TravelWorldView(context);
        travelWorldView.setAnimationListener(this);
        container.addView(travelWorldView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));

        // Unlike the other views, bean values come first here: bean avatar, user avatar, bean
        // nick, user nick.
        travelWorldView.setUserInfo(
                bean.getAvatar(),
                user.getAvatar(),
                bean.getNick_name(),
                user.getNick_name()
        );
        travelWorldView.start();
    }

    private void showEffectGift(MessageBean bean) {
        EffectGiftImageView v = new EffectGiftImageView(context);
        v.setAnimationListener(this);
        v.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(v,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));
        // show receives the whole bean; onAnimationEnd calls clearGift on this view before
        // removing it.
        v.show(bean);
    }

    /**
     * Plays outside the gift queue and does not touch busy, and its end callback does not call
     * playNext.
     */
    public void showWinGif() {
        // 中奖动画
        EffectWinGifImageView v = new EffectWinGifImageView(context);
        v.setAnimationListener(this);
        v.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added last, so it draws above any gift view already in the container.
        container.addView(v,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));
        v.play();
    }


    /**
     * Scale模式显示。
     */
    public void showWithScale(final FrameLayout layout) {
        layout.setVisibility(View.VISIBLE);

        // 缩放动画
        final AnimationSet animSet = new AnimationSet(false);
        // Scales x and y from 0 to 1 about the layout's own centre (0.5, 0.5 relative to itself).
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1500);
        // fillAfter holds the last frame, scale 1, once the 1500 ms run ends.
        scaleAnimation.setFillAfter(true);
        animSet.addAnimation(scaleAnimation);

        // 在动画结束后容器延迟消失
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The hide is posted through container rather than layout, so attach must already
                // have set it; the layout is gone about 2500 ms after start (1500 ms scale plus
                // 1000 ms delay).
                container.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.setVisibility(View.GONE);
                    }
                }, 1000);
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        layout.startAnimation(animSet);
    }

    /**
     * 附加到该View上
     */
    public void attach(Context context, FrameLayout container, UserBean user) {
        // Must precede enqueue, showWinGif and showWithScale, which use these fields directly.
        this.context = context;
        this.user = user;
        this.container = container;
    }

    /**
     * 释放资源
     */
    public void reset() {
        // Views are removed while container is still set; nulling it afterwards makes any end
        // callback that still arrives skip removal and playNext, and the cleared queue with busy
        // false lets a later attach start fresh.
        container.removeAllViews();
        container = null;
        context = null;
        giftQueue.clear();
        user = null;
        busy = false;
    }


    /*
        动画监听器
     */
    @Override
    public void onAnimationStart(View targetView) {

    }

    @Override
    public void onAnimationEnd(View targetView) {
        // View-specific cleanup runs first, even after reset.
        if (targetView instanceof EffectGiftImageView) {
            ((EffectGiftImageView) targetView).clearGift();
        } else if (targetView instanceof EffectWinGifImageView) {
            ((EffectWinGifImageView) targetView).release();
        }

        if (container != null) {
            container.removeView(targetView);
            // A finished win view does not advance the queue, since it never came from it; every
            // other view ends its gift and starts the next.
            if (!(targetView instanceof EffectWinGifImageView)) {
                playNext();
            }
        }
    }
}
