/*
 * Connects a MyHomepageActivity to a view tree: the constructor looks up each view by id under the
 * given root, casts it to the field's type and stores it on the activity. For eleven clickable
 * views it also keeps its own reference and installs a listener that forwards to the activity's
 * onClick, then fills six string fields from resources. Call unbind at most once after
 * construction; it nulls the activity's view fields, detaches every listener it installed and
 * clears target, so a second call throws.
 */
package com.ixdaren.mibo.ui.activity;

import android.content.res.Resources;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.PullToZoomScrollView;
import com.ixdaren.mibo.widget.ScrollRecyclerView;

/**
 * T is bounded by MyHomepageActivity, so the same binding works for that activity or a subclass;
 * fields are assigned directly, so each must be visible from this package.
 */
public class MyHomepageActivity_ViewBinding<T extends MyHomepageActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; unbind reads a null here as "already
   * unbound" and throws.
   */
  protected T target;

  /**
   * Each view reference in this class is kept only so unbind can remove the listener it set; views
   * bound only for a click have no field on the activity, so these are their only handles.
   */
  private View viewToolbarRight;

  private View viewImgUserPhoto;

  private View viewRlGuard;

  private View viewRlMyBalance;

  private View viewRlMyDiamond;

  private View viewRlMyAttention;

  private View viewRlMyFans;

  private View viewBtnApplyAnchor;

  private View viewBtnPublishPrevue;

  private View viewBtnPublishLiving;

  private View viewRlFeedback;

  /**
   * source is the root searched for every id. If an id is missing or the view has the wrong type,
   * Utils throws, and the message names the field or method given in the description string;
   * binding stops at that point.
   */
  public MyHomepageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message, so it names both the field and the
    // click method this view serves.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mRightBtn' and method 'onClick'");
    // The same View object fills the activity field and, below, receives the click listener.
    target.mRightBtn = Utils.castView(view, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    viewToolbarRight = view;
    // Every click binding here sends clicks on its view to the activity's onClick; the debouncing
    // base drops repeated taps in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The listener passes on the clicked view itself, so the single onClick can tell the
        // eleven sources apart by the view's id.
        target.onClick(view);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tvSendNum'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_user_photo, "field 'imgUserPhoto' and method 'onClick'");
    target.imgUserPhoto = Utils.castView(view, R.id.img_user_photo, "field 'imgUserPhoto'", SimpleDraweeView.class);
    viewImgUserPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    // tvRank is looked up and cast as an ImageView, so the activity's field must have a type that
    // accepts an ImageView.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.imgBgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_bg_user_photo, "field 'imgBgUserPhoto'", SimpleDraweeView.class);
    target.liPaddingTop = Utils.findRequiredViewAsType(source, R.id.li_padding_top, "field 'liPaddingTop'", RelativeLayout.class);
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    target.tvMyDiamond = Utils.findRequiredViewAsType(source, R.id.tv_my_diamond, "field 'tvMyDiamond'", TextView.class);
    target.tvMyAttention = Utils.findRequiredViewAsType(source, R.id.tv_my_attention, "field 'tvMyAttention'", TextView.class);
    target.tvMyFans = Utils.findRequiredViewAsType(source, R.id.tv_my_fans, "field 'tvMyFans'", TextView.class);
    target.imgGuardFirst = Utils.findRequiredViewAsType(source, R.id.img_guard_first, "field 'imgGuardFirst'", SimpleDraweeView.class);
    target.imgGuardSecond = Utils.findRequiredViewAsType(source, R.id.img_guard_second, "field 'imgGuardSecond'", SimpleDraweeView.class);
    target.imgGuardThird = Utils.findRequiredViewAsType(source, R.id.img_guard_third, "field 'imgGuardThird'", SimpleDraweeView.class);
    // This field is found by the id swipe_target, not by an id derived from its own name.
    target.pullToZoomScrollView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'pullToZoomScrollView'", PullToZoomScrollView.class);
    target.listPrevue = Utils.findRequiredViewAsType(source, R.id.list_prevue, "field 'listPrevue'", ScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_guard, "field 'rlGuard' and method 'onClick'");
    target.rlGuard = Utils.castView(view, R.id.rl_guard, "field 'rlGuard'", RelativeLayout.class);
    viewRlGuard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.live_list_swipe, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.liIsNotAnchor = Utils.findRequiredViewAsType(source, R.id.li_is_not_anchor, "field 'liIsNotAnchor'", LinearLayout.class);
    // liIsAnchorNoPrevue is filled from li_is_anchor; the field name and the id differ.
    target.liIsAnchorNoPrevue = Utils.findRequiredViewAsType(source, R.id.li_is_anchor, "field 'liIsAnchorNoPrevue'", LinearLayout.class);
    target.liNoPrevue = Utils.findRequiredViewAsType(source, R.id.li_no_prevue, "field 'liNoPrevue'", LinearLayout.class);
    target.mVipView = Utils.findRequiredViewAsType(source, R.id.img_user_vip, "field 'mVipView'", ImageView.class);
    target.mVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_vip, "field 'mVipLevel'", TextView.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'mUserNameView'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'topLayout'", RelativeLayout.class);
    // This view is bound only for its click: it is not cast and is not stored on the activity,
    // only in viewRlMyBalance, so unbind can still reach it. The next six bindings follow the same
    // pattern.
    view = Utils.findRequiredView(source, R.id.rl_my_balance, "method 'onClick'");
    viewRlMyBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_diamond, "method 'onClick'");
    viewRlMyDiamond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_attention, "method 'onClick'");
    viewRlMyAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_fans, "method 'onClick'");
    viewRlMyFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_anchor, "method 'onClick'");
    viewBtnApplyAnchor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish_prevue, "method 'onClick'");
    viewBtnPublishPrevue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish_living, "method 'onClick'");
    viewBtnPublishLiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    viewRlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The strings are read once, through the root view's resources, at bind time; the six fields
    // keep these values until the activity changes them, and unbind does not clear them.
    Resources res = source.getResources();
    target.sendDiamondNum = res.getString(R.string.homepage_send_diamond_num);
    target.userId = res.getString(R.string.homepage_user_id);
    target.myBalance = res.getString(R.string.homepage_tv_my_balance);
    target.myDiamond = res.getString(R.string.homepage_tv_my_diamond);
    target.myAttention = res.getString(R.string.homepage_my_attention);
    target.myFans = res.getString(R.string.homepage_my_fans);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind fail fast instead of writing nulls into an activity that
    // was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields means the activity no longer holds references to views from this tree.
    // After this, any activity code that reads them gets null.
    target.mRightBtn = null;
    target.toolbar = null;
    target.tvSendNum = null;
    target.tvLocation = null;
    target.imgUserPhoto = null;
    target.tvNickname = null;
    target.imgSex = null;
    target.tvRank = null;
    target.tvUserId = null;
    target.tvSignature = null;
    target.imgBgUserPhoto = null;
    target.liPaddingTop = null;
    target.tvMyBalance = null;
    target.tvMyDiamond = null;
    target.tvMyAttention = null;
    target.tvMyFans = null;
    target.imgGuardFirst = null;
    target.imgGuardSecond = null;
    target.imgGuardThird = null;
    target.pullToZoomScrollView = null;
    target.listPrevue = null;
    target.rlGuard = null;
    target.swipeToLoadLayout = null;
    target.liIsNotAnchor = null;
    target.liIsAnchorNoPrevue = null;
    target.liNoPrevue = null;
    target.mVipView = null;
    target.mVipLevel = null;
    target.mUserNameView = null;
    target.topLayout = null;

    // Each listener captured target, so removing the listeners drops the views' references back to
    // the activity; the local view reference is then nulled. These calls assume the constructor
    // ran to the end, which leaves all eleven references non-null.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewImgUserPhoto.setOnClickListener(null);
    viewImgUserPhoto = null;
    viewRlGuard.setOnClickListener(null);
    viewRlGuard = null;
    viewRlMyBalance.setOnClickListener(null);
    viewRlMyBalance = null;
    viewRlMyDiamond.setOnClickListener(null);
    viewRlMyDiamond = null;
    viewRlMyAttention.setOnClickListener(null);
    viewRlMyAttention = null;
    viewRlMyFans.setOnClickListener(null);
    viewRlMyFans = null;
    viewBtnApplyAnchor.setOnClickListener(null);
    viewBtnApplyAnchor = null;
    viewBtnPublishPrevue.setOnClickListener(null);
    viewBtnPublishPrevue = null;
    viewBtnPublishLiving.setOnClickListener(null);
    viewBtnPublishLiving = null;
    viewRlFeedback.setOnClickListener(null);
    viewRlFeedback = null;

    // Cleared last so that the guard above sees null on any later call, and so that this object no
    // longer refers to the activity.
    this.target = null;
  }
}
