/*
 * Binds a DmViewHolder's five view fields from an inflated item view and routes clicks on the
 * avatar image to the holder's onClick. The constructor looks up each view by id and fails if any
 * is missing. unbind() clears those fields, removes the click listener and drops the target, so
 * calling it a second time throws.
 */
package com.ixdaren.mibo.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class HejuDmLayout$DmViewHolder_ViewBinding<T extends HejuDmLayout.DmViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind() can remove the click listener from the avatar view.
   */
  private View dmImgView;

  public HejuDmLayout$DmViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dmImg = Utils.castView(view = Utils.findRequiredView(source, R.id.dm_img, "field 'dmImg' and method 'onClick'"), R.id.dm_img, "field 'dmImg'", SimpleDraweeView.class);
    dmImgView = view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession before passing
    // a click to the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.dmName = Utils.findRequiredViewAsType(source, R.id.dm_name, "field 'dmName'", TextView.class);
    target.dmMsg = Utils.findRequiredViewAsType(source, R.id.dm_msg, "field 'dmMsg'", TextView.class);
    target.mGradView = Utils.findRequiredViewAsType(source, R.id.dm_grad, "field 'mGradView'", ImageView.class);
    target.mLevelView = Utils.findRequiredViewAsType(source, R.id.item_live_head_vip, "field 'mLevelView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dmImg = null;
    target.dmName = null;
    target.dmMsg = null;
    target.mGradView = null;
    target.mLevelView = null;

    dmImgView.setOnClickListener(null);
    dmImgView = null;

    this.target = null;
  }
}
