/*
 * Connects a LivelistAdapter.LiveViewHolder to the views of one list row. The constructor finds
 * thirteen child views of source by id and stores each in the holder field of the same name, and
 * unbind later nulls those same fields. Each binding object serves one holder, and unbind may run
 * only once, because it clears the target that it checks first.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class LivelistAdapter$LiveViewHolder_ViewBinding<T extends LivelistAdapter.LiveViewHolder> implements Unbinder {
  /**
   * Set from construction until unbind, then null; unbind uses that null to detect a repeated
   * call.
   */
  protected T target;

  public LivelistAdapter$LiveViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails fast: if the id is absent from source, or the view found is not of the
    // requested class, Utils throws IllegalStateException naming the quoted field. A row layout
    // missing any of these ids therefore cannot be bound at all.
    target.itemLivelistHead = Utils.findRequiredViewAsType(source, R.id.item_livelist_head, "field 'itemLivelistHead'", SimpleDraweeView.class);
    target.itemLivelistName = Utils.findRequiredViewAsType(source, R.id.item_livelist_name, "field 'itemLivelistName'", TextView.class);
    target.itemLivelistLocation = Utils.findRequiredViewAsType(source, R.id.item_livelist_location, "field 'itemLivelistLocation'", TextView.class);
    target.itemLivelistType = Utils.findRequiredViewAsType(source, R.id.item_livelist_type, "field 'itemLivelistType'", ImageView.class);
    target.itemLivelistPlayNumber = Utils.findRequiredViewAsType(source, R.id.item_livelist_play_number, "field 'itemLivelistPlayNumber'", TextView.class);
    target.itemLivelistImg = Utils.findRequiredViewAsType(source, R.id.item_livelist_img, "field 'itemLivelistImg'", SimpleDraweeView.class);
    target.itemLivelistDiam = Utils.findRequiredViewAsType(source, R.id.item_livelist_diam, "field 'itemLivelistDiam'", TextView.class);
    target.itemLivelistTicketLayout = Utils.findRequiredViewAsType(source, R.id.item_livelist_ticket_layout, "field 'itemLivelistTicketLayout'", LinearLayout.class);
    target.itemLivelistPay = Utils.findRequiredViewAsType(source, R.id.item_livelist_pay, "field 'itemLivelistPay'", TextView.class);
    target.itemLivelistNote = Utils.findRequiredViewAsType(source, R.id.item_livelist_note, "field 'itemLivelistNote'", TextView.class);
    target.itemLivelistTime = Utils.findRequiredViewAsType(source, R.id.item_livelist_time, "field 'itemLivelistTime'", TextView.class);
    target.itemLivelistPople = Utils.findRequiredViewAsType(source, R.id.item_livelist_pople, "field 'itemLivelistPople'", TextView.class);
    target.itemLivelistSex = Utils.findRequiredViewAsType(source, R.id.item_livelist_sex, "field 'itemLivelistSex'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the holder's references to the row's views, so the views are not
    // kept alive through the holder after unbinding.
    target.itemLivelistHead = null;
    target.itemLivelistName = null;
    target.itemLivelistLocation = null;
    target.itemLivelistType = null;
    target.itemLivelistPlayNumber = null;
    target.itemLivelistImg = null;
    target.itemLivelistDiam = null;
    target.itemLivelistTicketLayout = null;
    target.itemLivelistPay = null;
    target.itemLivelistNote = null;
    target.itemLivelistTime = null;
    target.itemLivelistPople = null;
    target.itemLivelistSex = null;

    this.target = null;
  }
}
