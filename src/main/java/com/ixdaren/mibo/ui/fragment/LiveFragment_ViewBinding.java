/*
 * Binds the live-room layout's views to a LiveFragment's fields with Butter Knife, and sends their
 * clicks to the fragment's single onClick. The constructor looks up each view in source by id and
 * casts it into the matching target field. For clickable views it also keeps the view in a private
 * field and attaches a debouncing click listener. unbind undoes this: it nulls every target field,
 * detaches the kept listeners and drops the target, so it can run only once, after the
 * constructor.
 */
package com.ixdaren.mibo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.CardGameLayout;
import com.ixdaren.mibo.widget.ContinuGiftLayout;
import com.ixdaren.mibo.widget.HejuDmLayout;
import com.ixdaren.mibo.widget.LiveNoticeView;
import com.ixdaren.mibo.widget.VipEnterLayout;

/**
 * T is bounded by LiveFragment, so the same binder serves any subclass; target is held until
 * unbind clears it.
 */
public class LiveFragment_ViewBinding<T extends LiveFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; these eleven fields
   * are the only views given a listener.
   */
  private View giftView;

  private View msgView;

  private View exitView;

  private View shareView;

  private View switchView;

  private View startGameView;

  private View headView;

  private View flowView;

  private View taskView;

  private View chatView;

  private View rewardLayoutView;

  /**
   * source must be the inflated layout that holds every id below. findRequiredView and
   * findRequiredViewAsType throw when an id is missing, and the description string names the field
   * in that error, so a layout that drops one of these ids fails here.
   */
  public LiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once as a plain View, then cast
    // for the field, kept for unbind and given the listener, so all three uses share one instance.
    view = Utils.findRequiredView(source, R.id.fm_live_gift, "field 'fmLiveGift' and method 'onClick'");
    target.fmLiveGift = Utils.castView(view, R.id.fm_live_gift, "field 'fmLiveGift'", ImageView.class);
    giftView = view;
    // Every listener forwards to the same target.onClick, so the fragment must tell the views
    // apart by v.getId(). Butter Knife's debouncing listener drops further clicks until the main
    // thread has run the reset it posts after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_live_msg, "field 'fmLiveMsg' and method 'onClick'");
    target.fmLiveMsg = Utils.castView(view, R.id.fm_live_msg, "field 'fmLiveMsg'", ImageView.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_live_exit, "field 'fmLiveExit' and method 'onClick'");
    target.fmLiveExit = Utils.castView(view, R.id.fm_live_exit, "field 'fmLiveExit'", ImageView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_live_share, "field 'fmLiveShare' and method 'onClick'");
    target.fmLiveShare = Utils.castView(view, R.id.fm_live_share, "field 'fmLiveShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_live_swith, "field 'fmLiveSwith' and method 'onClick'");
    target.fmLiveSwith = Utils.castView(view, R.id.fm_live_swith, "field 'fmLiveSwith'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one step
    // and keeps no reference in this class.
    target.fmLiveName = Utils.findRequiredViewAsType(source, R.id.fm_live_name, "field 'fmLiveName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fm_live_start_game, "field 'fmLiveStartGame' and method 'onClick'");
    target.fmLiveStartGame = Utils.castView(view, R.id.fm_live_start_game, "field 'fmLiveStartGame'", ImageView.class);
    startGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_live_head, "field 'fmLiveHead' and method 'onClick'");
    target.fmLiveHead = Utils.castView(view, R.id.fm_live_head, "field 'fmLiveHead'", SimpleDraweeView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fmLiveNumber = Utils.findRequiredViewAsType(source, R.id.fm_live_number, "field 'fmLiveNumber'", TextView.class);
    target.fmLiveHeadList = Utils.findRequiredViewAsType(source, R.id.fm_live_head_list, "field 'fmLiveHeadList'", RecyclerView.class);
    target.fmLiveMsgList = Utils.findRequiredViewAsType(source, R.id.fm_live_msg_list, "field 'fmLiveMsgList'", RecyclerView.class);
    target.fmRewardView = Utils.findRequiredViewAsType(source, R.id.fm_live_reward, "field 'fmRewardView'", TextView.class);
    target.mDmView = Utils.findRequiredViewAsType(source, R.id.fm_live_dm_layout, "field 'mDmView'", HejuDmLayout.class);
    target.continuGiftLayout = Utils.findRequiredViewAsType(source, R.id.fm_live_continu_gift, "field 'continuGiftLayout'", ContinuGiftLayout.class);
    target.mCardGameLayout = Utils.findRequiredViewAsType(source, R.id.fm_ga_card_game, "field 'mCardGameLayout'", CardGameLayout.class);
    view = Utils.findRequiredView(source, R.id.fm_live_flow, "field 'fmLiveFlow' and method 'onClick'");
    target.fmLiveFlow = Utils.castView(view, R.id.fm_live_flow, "field 'fmLiveFlow'", Button.class);
    flowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSignalView = Utils.findRequiredViewAsType(source, R.id.fm_live_signal, "field 'mSignalView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fm_live_task, "field 'fmLiveTaskView' and method 'onClick'");
    target.fmLiveTaskView = Utils.castView(view, R.id.fm_live_task, "field 'fmLiveTaskView'", SimpleDraweeView.class);
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mChatPromptView = Utils.findRequiredViewAsType(source, R.id.fm_live_prompt, "field 'mChatPromptView'", TextView.class);
    target.mLiveChatPanel = Utils.findRequiredViewAsType(source, R.id.fm_live_chat_panel, "field 'mLiveChatPanel'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fm_live_chat, "field 'mChatView' and method 'onClick'");
    target.mChatView = Utils.castView(view, R.id.fm_live_chat, "field 'mChatView'", FrameLayout.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.liveNoticeView = Utils.findRequiredViewAsType(source, R.id.fm_ga_notice, "field 'liveNoticeView'", LiveNoticeView.class);
    target.vipEnterLayout = Utils.findRequiredViewAsType(source, R.id.fm_ga_vip_enter, "field 'vipEnterLayout'", VipEnterLayout.class);
    target.mDazzlegView = Utils.findRequiredViewAsType(source, R.id.fm_live_dazzleg_view, "field 'mDazzlegView'", FrameLayout.class);
    // This view is bound for its click only: it gets no field on the target, so rewardLayoutView
    // is the only reference to it here.
    view = Utils.findRequiredView(source, R.id.fm_live_reward_layout, "method 'onClick'");
    rewardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, throws here instead of failing on the
    // nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the fragment's references to its views; any use of them after
    // unbind sees null.
    target.fmLiveGift = null;
    target.fmLiveMsg = null;
    target.fmLiveExit = null;
    target.fmLiveShare = null;
    target.fmLiveSwith = null;
    target.fmLiveName = null;
    target.fmLiveStartGame = null;
    target.fmLiveHead = null;
    target.fmLiveNumber = null;
    target.fmLiveHeadList = null;
    target.fmLiveMsgList = null;
    target.fmRewardView = null;
    target.mDmView = null;
    target.continuGiftLayout = null;
    target.mCardGameLayout = null;
    target.fmLiveFlow = null;
    target.mSignalView = null;
    target.fmLiveTaskView = null;
    target.mChatPromptView = null;
    target.mLiveChatPanel = null;
    target.mChatView = null;
    target.liveNoticeView = null;
    target.vipEnterLayout = null;
    target.mDazzlegView = null;

    // Each listener is removed before its view is dropped, because the anonymous listeners hold
    // the target and the view would otherwise keep the fragment reachable.
    giftView.setOnClickListener(null);
    giftView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    startGameView.setOnClickListener(null);
    startGameView = null;
    headView.setOnClickListener(null);
    headView = null;
    flowView.setOnClickListener(null);
    flowView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    rewardLayoutView.setOnClickListener(null);
    rewardLayoutView = null;

    // Clearing target is what marks the binding as spent for the check at the top.
    this.target = null;
  }
}
