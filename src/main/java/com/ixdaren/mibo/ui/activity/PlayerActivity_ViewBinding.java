/*
 * Wires a PlayerActivity to its layout through ButterKnife. The constructor looks up each required
 * view in the source view, stores it in the activity's fields, and attaches debounced click
 * listeners that forward to the activity's onClick. unbind reverses that work by nulling the
 * fields and detaching the listeners, and it may run only once after construction.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class PlayerActivity_ViewBinding<T extends PlayerActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the listener; it refers to the same view as
   * target.mCleanView.
   */
  private View playerCalenView;

  private View playerDirectView;

  public PlayerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.playerSurfaceLayout = Utils.findRequiredViewAsType(source, R.id.player_surface_layout, "field 'playerSurfaceLayout'", FrameLayout.class);
    target.playerViewpager = Utils.findRequiredViewAsType(source, R.id.player_viewpager, "field 'playerViewpager'", ViewPager.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.player_load_layout, "field 'mLoadLayout'", RelativeLayout.class);
    target.bgSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.player_bg, "field 'bgSimpleDraweeView'", SimpleDraweeView.class);
    target.headSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.player_img, "field 'headSimpleDraweeView'", SimpleDraweeView.class);
    target.mAnchorHz = Utils.findRequiredViewAsType(source, R.id.player_hz, "field 'mAnchorHz'", ImageView.class);
    // One lookup serves both the field and the click handler, so the description names both and an
    // error for a missing view mentions each.
    view = Utils.findRequiredView(source, R.id.player_calen, "field 'mCleanView' and method 'onClick'");
    target.mCleanView = Utils.castView(view, R.id.player_calen, "field 'mCleanView'", ImageView.class);
    playerCalenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both clickable views call the same onClick, so the activity must tell them apart by view
        // id.
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_direct, "field 'mDirectView' and method 'onClick'");
    target.mDirectView = Utils.castView(view, R.id.player_direct, "field 'mDirectView'", ImageView.class);
    playerDirectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playerSurfaceLayout = null;
    target.playerViewpager = null;
    target.mLoadLayout = null;
    target.bgSimpleDraweeView = null;
    target.headSimpleDraweeView = null;
    target.mAnchorHz = null;
    target.mCleanView = null;
    target.mDirectView = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // holding a path back to the activity.
    playerCalenView.setOnClickListener(null);
    playerCalenView = null;
    playerDirectView.setOnClickListener(null);
    playerDirectView = null;

    this.target = null;
  }
}
