/*
 * Binds LiveActivity's SurfaceView, ViewPager and SimpleDraweeView fields by id from a source view
 * tree, and nulls them again on unbind.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class LiveActivity_ViewBinding<T extends LiveActivity> implements Unbinder {
  protected T target;

  public LiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the message names the field.
    target.liveSureface = Utils.findRequiredViewAsType(source, R.id.live_sureface, "field 'liveSureface'", SurfaceView.class);
    target.liveViewpager = Utils.findRequiredViewAsType(source, R.id.live_viewpager, "field 'liveViewpager'", ViewPager.class);
    target.mBgView = Utils.findRequiredViewAsType(source, R.id.live_bg, "field 'mBgView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared only after the fields have been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.liveSureface = null;
    target.liveViewpager = null;
    target.mBgView = null;

    this.target = null;
  }
}
