/*
 * Shows queued messages as items that slide across the layout in randomly chosen rows.
 * queueMessage gives each message to an eight-thread pool. There a row's top margin is picked; if
 * that row is busy, the task sleeps once and then claims the row anyway. The margin and the
 * message then go to a main-looper Handler, which calls showDanmu. showDanmu inflates and binds an
 * item and animates it across the layout. When the animation ends, it removes the item, frees its
 * row in usedMargins and releases its holder. release() drops pending work and clears the rows,
 * and after it the pool rejects new submissions.
 */
package com.ixdaren.mibo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.event.UserInfoEvent;
import com.ixdaren.mibo.rxbus.RxBus;
import com.ixdaren.mibo.util.AnimatorHelper;
import com.ixdaren.mibo.util.DisplayUtil;
import com.ixdaren.mibo.util.LevelHelper;
import com.ixdaren.mibo.util.Logger;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HejuDmLayout extends RelativeLayout {
    private final int messageWhat = 0x123;
    private Handler handler;
    private ExecutorService executor;
    /**
     * Usable height, measured on the first pool task and then cached; zero means it has not been
     * measured yet.
     */
    private int contentHeight;
    /**
     * Top margins of rows currently occupied; written from pool threads and the main thread
     * through a synchronized set, and set to null by release().
     */
    Set<Integer> usedMargins = Collections.synchronizedSet(new HashSet<Integer>());
    /**
     * Number of rows; it starts at 3 and is recomputed from the height only when it is 1 or less.
     */
    private int lineCount = 3;
    private Date startTime;
    /**
     * Bounds in milliseconds for the wait when a chosen row is busy; see getSleepTime.
     */
    private final int sleepRandomBound = 1500, sleepMinTime = 800;
    private LevelHelper levelHelper;

    public HejuDmLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Eight threads, so up to eight messages can be picking rows and sleeping at the same
        // time.
        executor = Executors.newFixedThreadPool(8);
        // Bound to the main looper, so showDanmu, which adds views and starts animators, runs on
        // the UI thread even though rows are chosen on pool threads.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case messageWhat:
                        MessageBean obj = (MessageBean) msg.obj;
                        // arg1 carries the row's top margin chosen by RandomTopMargin.
                        showDanmu(obj, msg.arg1);
                        break;
                }
            }
        };
        startTime = new Date();
        levelHelper = HejuApplication.getInstance().getAppComponent().getLevelHelper();
    }

    public void queueMessage(MessageBean message) {
        executor.submit(new RandomTopMargin(message));
    }

    public void release() {
        // Passing null drops every pending message, so no queued item appears after release.
        handler.removeCallbacksAndMessages(null);
        executor.shutdown();
        usedMargins.clear();
        // Set to null after clearing; the animation-end listener checks for null because it can
        // still run after this.
        usedMargins = null;
        removeAllViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches on the layout's own area unconsumed, so they reach views
        // behind it; item views still get their clicks first.
        return false;
    }

    private class RandomTopMargin implements Runnable {
        private MessageBean message;

        public RandomTopMargin(MessageBean message) {
            this.message = message;
        }

        @Override
        public void run() {
            // Measured on first use rather than in the constructor, because the layout has no size
            // when it is constructed.
            if (contentHeight == 0) {
                contentHeight = getBottom() - getTop() - getPaddingTop() - getPaddingBottom();
            }
            //初始化弹幕条数
            if (lineCount <= 1) {
                // Rows are 25.5 dip tall once converted to pixels. For example, a height of 160 px
                // with 51 px rows gives 3 rows. A height shorter than one row gives 0 rows and
                // throws.
                lineCount = contentHeight / DisplayUtil.dipToPx(getContext().getApplicationContext(), 25.5f);
                Logger.log("linesCount:" + lineCount);
                if (lineCount == 0) {
                    throw new RuntimeException("Not enough space to show text.");
                }
            }
            // Picks a row index from 0 to lineCount - 1 and multiplies it by the row height. With
            // contentHeight 300 and 3 rows, the margin is 0, 100 or 200.
            int marginValue = (int) (Math.random() * lineCount) * (contentHeight / lineCount);
            Logger.log("marginValue:" + marginValue);
            // A busy row costs one wait of 800 to 1500 ms, after which the row is claimed whether
            // or not it has been freed.
            if (usedMargins.contains(marginValue)) {
                long sleepTime = getSleepTime();
                Logger.log("休眠时间为:" + sleepTime);
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            usedMargins.add(marginValue);
            // Message.obtain() reuses pooled Message objects instead of allocating a new one for
            // each item.
            Message msg = Message.obtain();
            msg.what = messageWhat;
            msg.obj = message;
            msg.arg1 = marginValue;
            handler.sendMessage(msg);
        }

    }

    private int getSleepTime() {
        Random random = new Random();
        // nextInt(1500) gives 0 to 1499. Taking that modulo 701 folds it into 0 to 700, and adding
        // 800 gives 800 to 1500 ms. For example, a draw of 1000 gives 1000 % 701 = 299, so the
        // wait is 1099 ms.
        return random.nextInt(sleepRandomBound) % (sleepRandomBound - sleepMinTime + 1) + sleepMinTime;
    }


    final void showDanmu(MessageBean message, int marginTop) {
        final DmViewHolder holder = createViewHolder(message.getUser_id());
        holder.dmImg.setImageURI(Uri.parse(message.getAvatar()));
        holder.dmName.setText(message.getNick_name());
        holder.dmMsg.setText(message.getContent());
        // Width inside the left padding, used as the animation's start position so that the item
        // enters at the right edge.
        int realWidth = getRight() - getLeft() - getPaddingLeft();
        //content view's tag is marginTop
        holder.itemView.setTag(marginTop);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligned to the parent's top, so topMargin alone decides the row.
        params.addRule(ALIGN_PARENT_TOP);
        params.topMargin = marginTop;
        holder.itemView.setLayoutParams(params);
        levelHelper.setLevelIcon(holder.mGradView, message.getLevel());
        levelHelper.setVipIcon(holder.mLevelView, message.getVip_level());
        ObjectAnimator animator = AnimatorHelper.createTranslationAnimator(getContext(),
                holder.itemView, realWidth, -DisplayUtil.getScreenWidth(getContext()));
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is removed and its row freed before the holder is released, because
                // release() cancels the animator and drops its listeners.
                removeView(holder.itemView);
                int margin = (int) (holder.itemView.getTag());
                if (usedMargins != null)
                    usedMargins.remove(margin);
                holder.release();
            }
        };
        animator.addListener(listener);
        addView(holder.itemView);
        // The holder keeps the animator so that its release() can cancel it.
        holder.setAnimator(animator);
        animator.start();
    }

    private DmViewHolder createViewHolder(String user_id) {
        // Inflated without a parent, so the params set in showDanmu are the only layout params the
        // item gets.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dm, null);
        DmViewHolder holder = new DmViewHolder(itemView, user_id);
        return holder;
    }

    /**
     * Holds one item's views and the poster's user id; the generated binding class fills in the
     * view fields.
     */
    public class DmViewHolder {

        @BindView(R.id.dm_img)
        SimpleDraweeView dmImg;
        @BindView(R.id.dm_name)
        TextView dmName;
        @BindView(R.id.dm_msg)
        TextView dmMsg;

        @BindView(R.id.dm_grad)
        ImageView mGradView;
        @BindView(R.id.item_live_head_vip)
        ImageView mLevelView;

        View itemView;
        Unbinder unbinder;
        private String userId;
        private ObjectAnimator animator;

        public DmViewHolder(View itemView, String userId) {
            unbinder = ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            this.userId = userId;
        }

        @OnClick(R.id.dm_img)
        public void onClick(View view) {
            // Tapping the avatar posts a UserInfoEvent with this item's user id on the shared
            // RxBus.
            RxBus.getInstance().post(new UserInfoEvent(userId));
        }

        /**
         * Unbinds the views, then removes the animator's listeners before cancelling it, so
         * cancelling does not fire the end listener a second time.
         */
        public void release() {
            if (unbinder != null) {
                unbinder.unbind();
            }
            if (animator != null) {
                animator.removeAllListeners();
                animator.cancel();
                animator = null;
            }
        }

        public void setAnimator(ObjectAnimator animator) {
            this.animator = animator;
        }
    }

}
