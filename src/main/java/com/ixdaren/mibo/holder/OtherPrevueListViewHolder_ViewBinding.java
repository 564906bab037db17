/*
 * Binds the twelve public view fields of OtherPrevueListViewHolder from a row view and clears them
 * again. The constructor resolves each field by resource id in declaration order, and unbind nulls
 * the same twelve fields, then the target reference. The target field acts as a bound flag: it is
 * non-null from construction until unbind, so a second unbind finds it null and throws
 * IllegalStateException.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class OtherPrevueListViewHolder_ViewBinding<T extends OtherPrevueListViewHolder> implements Unbinder {
  protected T target;

  public OtherPrevueListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in its
    // message, when the id is missing from source or the view is not of the given class; a throw
    // part-way leaves the fields assigned before it set.
    target.itemLivelistHead = Utils.findRequiredViewAsType(source, R.id.item_livelist_head, "field 'itemLivelistHead'", SimpleDraweeView.class);
    target.itemLivelistName = Utils.findRequiredViewAsType(source, R.id.item_livelist_name, "field 'itemLivelistName'", TextView.class);
    target.itemLivelistSex = Utils.findRequiredViewAsType(source, R.id.item_livelist_sex, "field 'itemLivelistSex'", ImageView.class);
    target.itemLivelistLocation = Utils.findRequiredViewAsType(source, R.id.item_livelist_location, "field 'itemLivelistLocation'", TextView.class);
    target.itemLivelistPlayNumber = Utils.findRequiredViewAsType(source, R.id.item_livelist_play_number, "field 'itemLivelistPlayNumber'", TextView.class);
    target.itemLivelistImg = Utils.findRequiredViewAsType(source, R.id.item_livelist_img, "field 'itemLivelistImg'", SimpleDraweeView.class);
    target.itemLivelistDiam = Utils.findRequiredViewAsType(source, R.id.item_livelist_diam, "field 'itemLivelistDiam'", TextView.class);
    target.itemLivelistShare = Utils.findRequiredViewAsType(source, R.id.item_livelist_share, "field 'itemLivelistShare'", ImageView.class);
    target.itemLivelistNote = Utils.findRequiredViewAsType(source, R.id.item_livelist_note, "field 'itemLivelistNote'", TextView.class);
    target.itemLivelistTime = Utils.findRequiredViewAsType(source, R.id.item_livelist_time, "field 'itemLivelistTime'", TextView.class);
    target.itemLivelistPople = Utils.findRequiredViewAsType(source, R.id.item_livelist_pople, "field 'itemLivelistPople'", TextView.class);
    // This binding attaches no listeners of its own, so unbind has no views to detach.
    target.imgLivingTyep = Utils.findRequiredViewAsType(source, R.id.img_living_tyep, "field 'imgLivingTyep'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLivelistHead = null;
    target.itemLivelistName = null;
    target.itemLivelistSex = null;
    target.itemLivelistLocation = null;
    target.itemLivelistPlayNumber = null;
    target.itemLivelistImg = null;
    target.itemLivelistDiam = null;
    target.itemLivelistShare = null;
    target.itemLivelistNote = null;
    target.itemLivelistTime = null;
    target.itemLivelistPople = null;
    target.imgLivingTyep = null;

    this.target = null;
  }
}
