/*
 * Plays queued text notices one at a time: showNext takes the head of the queue and slides the
 * view in, and the end of the enter animation starts the marquee scroll. When scrolling finishes
 * the view slides out, hides and calls showNext again, so the cycle repeats until the queue is
 * empty. The playing flag keeps addNotice from starting a second cycle, and the queue, animators
 * and marquee listener are all built in onFinishInflate.
 */
package com.ixdaren.mibo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdaren.mibo.R;

import java.util.LinkedList;

public class LiveNoticeView extends RelativeLayout {

  @BindView(R.id.fm_ga_notice_txt)
  MarqueeTextSurfaceView mTextView;

  private Unbinder unbinder;
  private LinkedList<String> pendingNotices;
  private AnimatorSet enterAnimator;
  private AnimatorSet exitAnimator;

  /**
   * True from the moment a notice is dequeued until showNext finds the queue empty.
   */
  private boolean playing = false;

  public LiveNoticeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void initAnimators() {
    pendingNotices = new LinkedList<>();

    // Slides from 800 px right of the laid-out position to 0 in 500 ms; the exit animator then
    // continues on to -800 px.
    ObjectAnimator in = ObjectAnimator.ofFloat(this, "translationX", 800f, 0f);
    enterAnimator = new AnimatorSet();
    enterAnimator.play(in);
    enterAnimator.setDuration(500);
    enterAnimator.setInterpolator(new AccelerateInterpolator());
    enterAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        startMarquee();
      }
    });


    ObjectAnimator out = ObjectAnimator.ofFloat(this, "translationX", 0f, -800f);
    exitAnimator = new AnimatorSet();
    exitAnimator.play(out);
    exitAnimator.setDuration(500);
    exitAnimator.setInterpolator(new AccelerateInterpolator());
    exitAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Hidden after leaving, so an empty queue leaves nothing shown; showNext makes it visible
        // again when another notice waits.
        setVisibility(INVISIBLE);
        showNext();
      }
    });

    mTextView.setOnMargueeListener(new MarqueeTextSurfaceView.OnMargueeListener() {
      @Override
      public void onScrollFinished() {
        onMarqueeFinished();
      }
    });

    setVisibility(INVISIBLE);
  }

  /**
   * 向队列中添加消息并尝试播放
   */
  public void addNotice(String notice) {
    pendingNotices.add(notice);
    if (!playing) {
      showNext();
    }
  }

  /**
   * 尝试取下一条消息并播放
   */
  final void showNext() {
    if (pendingNotices.size() > 0) {
      playing = true;
      String nextNotice = pendingNotices.remove();
      mTextView.setText(nextNotice);
      setVisibility(VISIBLE);
      enterAnimator.start();
    } else {
      playing = false;
    }
  }

  private void startExitAnimation() {
    exitAnimator.start();
  }

  final void startMarquee() {
    mTextView.startScroll();
  }

  final void onMarqueeFinished() {
    mTextView.stopScroll();
    startExitAnimation();
  }

  @Override protected void onFinishInflate() {
    // Binding must come before initAnimators, which sets a listener on mTextView; addNotice needs
    // the queue created there, so it works only after inflation.
    unbinder = ButterKnife.bind(this, this);
    initAnimators();
    super.onFinishInflate();
  }

  /**
   * 取消所有动画并移除监听器
   */
  public void release() {
    mTextView.setOnMargueeListener(null);
    if (pendingNotices != null && pendingNotices.isEmpty()) {
      pendingNotices.clear();
      pendingNotices = null;
    }
    if (enterAnimator != null) {
      // Listeners are removed before cancel(), because the end callbacks it triggers would
      // otherwise start the marquee or dequeue the next notice.
      enterAnimator.removeAllListeners();
      enterAnimator.cancel();
      enterAnimator = null;
    }
    if (exitAnimator != null) {
      exitAnimator.removeAllListeners();
      exitAnimator.cancel();
      exitAnimator = null;
    }
    if (unbinder != null) {
      // Clears mTextView through the generated binding.
      unbinder.unbind();
    }
  }
}
