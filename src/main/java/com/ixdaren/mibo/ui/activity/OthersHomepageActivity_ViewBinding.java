/*
 * Connects an OthersHomepageActivity to its inflated layout. The constructor looks up each
 * required view under source, casts it to the declared widget type and stores it in the activity's
 * fields. It also wires seven views to the activity's onClilck handler and copies four homepage
 * format strings from resources into the activity. The binding keeps its own references to the
 * clickable views so that unbind can later strip their listeners. unbind works only once; after
 * it, the activity's view fields and these references are null.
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
 * T may be the activity or any subclass of it; target stays set until unbind clears it.
 */
public class OthersHomepageActivity_ViewBinding<T extends OthersHomepageActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the other six *View fields below
   * follow the same rule.
   */
  private View imgUserPhotoView;

  private View tvToAttentionView;

  private View tvToBlackView;

  private View rlGuardView;

  private View rlMyAttentionView;

  private View rlMyFansView;

  private View tvToChatView;

  public OthersHomepageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing under source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRightBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tvSendNum'", TextView.class);
    target.listPrevue = Utils.findRequiredViewAsType(source, R.id.list_prevue, "field 'listPrevue'", ScrollRecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    View view;
    // A view that has both a field and a click handler is found once as a plain View and then cast
    // into the field, so the same object gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.img_user_photo, "field 'imgUserPhoto' and method 'onClilck'");
    target.imgUserPhoto = Utils.castView(view, R.id.img_user_photo, "field 'imgUserPhoto'", SimpleDraweeView.class);
    imgUserPhotoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClilck, which
    // gets the clicked view and must tell the seven sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClilck(v);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    // tvRank is typed ImageView, so the layout's tv_rank view must be an ImageView or the cast
    // throws here.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvMyAttention = Utils.findRequiredViewAsType(source, R.id.tv_my_attention, "field 'tvMyAttention'", TextView.class);
    target.tvMyFans = Utils.findRequiredViewAsType(source, R.id.tv_my_fans, "field 'tvMyFans'", TextView.class);
    target.imgBgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_bg_user_photo, "field 'imgBgUserPhoto'", SimpleDraweeView.class);
    target.liPaddingTop = Utils.findRequiredViewAsType(source, R.id.li_padding_top, "field 'liPaddingTop'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.live_list_swipe, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.imgGuardFirst = Utils.findRequiredViewAsType(source, R.id.img_guard_first, "field 'imgGuardFirst'", SimpleDraweeView.class);
    target.imgGuardSecond = Utils.findRequiredViewAsType(source, R.id.img_guard_second, "field 'imgGuardSecond'", SimpleDraweeView.class);
    target.imgGuardThird = Utils.findRequiredViewAsType(source, R.id.img_guard_third, "field 'imgGuardThird'", SimpleDraweeView.class);
    target.mVipView = Utils.findRequiredViewAsType(source, R.id.img_user_vip, "field 'mVipView'", ImageView.class);
    target.mVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_vip, "field 'mVipLevel'", TextView.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'mUserNameView'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'topLayout'", RelativeLayout.class);
    // The scroll view is looked up under swipe_target, the id the SwipeToLoadLayout library
    // expects for its content child.
    target.pullToZoomScrollView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'pullToZoomScrollView'", PullToZoomScrollView.class);
    target.liNoPrevue = Utils.findRequiredViewAsType(source, R.id.li_no_prevue, "field 'liNoPrevue'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_attention, "field 'tvToAttention' and method 'onClilck'");
    target.tvToAttention = Utils.castView(view, R.id.tv_to_attention, "field 'tvToAttention'", TextView.class);
    tvToAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClilck(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_black, "field 'tvToBlack' and method 'onClilck'");
    target.tvToBlack = Utils.castView(view, R.id.tv_to_black, "field 'tvToBlack'", TextView.class);
    tvToBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClilck(v);
      }
    });
    // These four views have no activity field; the description names only the method, and the
    // local reference kept here is unbind's only handle on them.
    view = Utils.findRequiredView(source, R.id.rl_guard, "method 'onClilck'");
    rlGuardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClilck(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_attention, "method 'onClilck'");
    rlMyAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClilck(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_fans, "method 'onClilck'");
    rlMyFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClilck(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_chat, "method 'onClilck'");
    tvToChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClilck(v);
      }
    });

    // The strings are read from source's resources once, at bind time; unbind leaves these four
    // activity fields set.
    Resources res = source.getResources();
    target.sendDiamondNum = res.getString(R.string.homepage_send_diamond_num);
    target.userId = res.getString(R.string.homepage_user_id);
    target.myAttention = res.getString(R.string.homepage_my_attention);
    target.myFans = res.getString(R.string.homepage_my_fans);

  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields leaves the activity holding no reference to the views once bindings
    // are cleared.
    target.mRightBtn = null;
    target.toolbar = null;
    target.tvSendNum = null;
    target.listPrevue = null;
    target.tvLocation = null;
    target.imgUserPhoto = null;
    target.tvNickname = null;
    target.imgSex = null;
    target.tvRank = null;
    target.tvUserId = null;
    target.tvSignature = null;
    target.tvMyAttention = null;
    target.tvMyFans = null;
    target.imgBgUserPhoto = null;
    target.liPaddingTop = null;
    target.swipeToLoadLayout = null;
    target.imgGuardFirst = null;
    target.imgGuardSecond = null;
    target.imgGuardThird = null;
    target.mVipView = null;
    target.mVipLevel = null;
    target.mUserNameView = null;
    target.topLayout = null;
    target.pullToZoomScrollView = null;
    target.liNoPrevue = null;
    target.tvToAttention = null;
    target.tvToBlack = null;

    // Clearing each listener drops the anonymous listener's reference to target, so a view that
    // stays alive no longer reaches the activity.
    imgUserPhotoView.setOnClickListener(null);
    imgUserPhotoView = null;
    tvToAttentionView.setOnClickListener(null);
    tvToAttentionView = null;
    tvToBlackView.setOnClickListener(null);
    tvToBlackView = null;
    rlGuardView.setOnClickListener(null);
    rlGuardView = null;
    rlMyAttentionView.setOnClickListener(null);
    rlMyAttentionView = null;
    rlMyFansView.setOnClickListener(null);
    rlMyFansView = null;
    tvToChatView.setOnClickListener(null);
    tvToChatView = null;
    // Cleared last, after every step that uses the local target, so the guard above fires on any
    // later call.
    this.target = null;
  }
}
