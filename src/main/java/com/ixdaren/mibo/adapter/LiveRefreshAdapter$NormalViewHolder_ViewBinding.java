/*
 * Wires a live-list row holder to its layout. The constructor stores fifteen required views in the
 * holder's fields and attaches a debounced click listener to four views, each forwarding to the
 * holder's onClick. unbind reverses this: it nulls those fields, detaches the four listeners and
 * drops the target, and a second call throws IllegalStateException. The source view must contain
 * every id used here, or the required lookups fail.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;

public class LiveRefreshAdapter$NormalViewHolder_ViewBinding<T extends LiveRefreshAdapter.NormalViewHolder> implements Unbinder {
  protected T target;

  /**
   * The head, image, pay and share views are kept only so unbind can remove the click listeners
   * attached to them.
   */
  private View headView;

  private View imgView;

  private View payView;

  private View shareView;

  public LiveRefreshAdapter$NormalViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched untyped and then cast for its field, because the same View
    // reference also receives a listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.item_livelist_head, "field 'itemLivelistHead' and method 'onClick'");
    target.itemLivelistHead = Utils.castView(view, R.id.item_livelist_head, "field 'itemLivelistHead'", SimpleDraweeView.class);
    headView = view;
    // Each listener calls target.onClick, which tells the four views apart by id; the debouncing
    // base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.itemLivelistName = Utils.findRequiredViewAsType(source, R.id.item_livelist_name, "field 'itemLivelistName'", TextView.class);
    target.itemLivelistSex = Utils.findRequiredViewAsType(source, R.id.item_livelist_sex, "field 'itemLivelistSex'", ImageView.class);
    target.itemLivelistLocation = Utils.findRequiredViewAsType(source, R.id.item_livelist_location, "field 'itemLivelistLocation'", TextView.class);
    target.itemLivelistType = Utils.findRequiredViewAsType(source, R.id.item_livelist_type, "field 'itemLivelistType'", ImageView.class);
    target.itemLivelistPlayNumber = Utils.findRequiredViewAsType(source, R.id.item_livelist_play_number, "field 'itemLivelistPlayNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_livelist_img, "field 'itemLivelistImg' and method 'onClick'");
    target.itemLivelistImg = Utils.castView(view, R.id.item_livelist_img, "field 'itemLivelistImg'", SimpleDraweeView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.itemLivelistDiam = Utils.findRequiredViewAsType(source, R.id.item_livelist_diam, "field 'itemLivelistDiam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_livelist_pay, "field 'itemLivelistPay' and method 'onClick'");
    target.itemLivelistPay = Utils.castView(view, R.id.item_livelist_pay, "field 'itemLivelistPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.itemLivelistNote = Utils.findRequiredViewAsType(source, R.id.item_livelist_note, "field 'itemLivelistNote'", TextView.class);
    target.itemLivelistTime = Utils.findRequiredViewAsType(source, R.id.item_livelist_time, "field 'itemLivelistTime'", TextView.class);
    target.itemLivelistPople = Utils.findRequiredViewAsType(source, R.id.item_livelist_pople, "field 'itemLivelistPople'", TextView.class);
    target.itemLivelistTicketLayout = Utils.findRequiredViewAsType(source, R.id.item_livelist_ticket_layout, "field 'itemLivelistTicketLayout'", LinearLayout.class);
    target.mPlayView = Utils.findRequiredViewAsType(source, R.id.item_livelist_play, "field 'mPlayView'", TextView.class);
    target.tvStartSime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartSime'", TextView.class);
    // The share view has no field on the holder; it is looked up only so its listener can be
    // attached.
    view = Utils.findRequiredView(source, R.id.item_livelist_share, "method 'onClick'");
    shareView = view;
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
    // The target is cleared at the end of the first call, so calling unbind twice fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLivelistHead = null;
    target.itemLivelistName = null;
    target.itemLivelistSex = null;
    target.itemLivelistLocation = null;
    target.itemLivelistType = null;
    target.itemLivelistPlayNumber = null;
    target.itemLivelistImg = null;
    target.itemLivelistDiam = null;
    target.itemLivelistPay = null;
    target.itemLivelistNote = null;
    target.itemLivelistTime = null;
    target.itemLivelistPople = null;
    target.itemLivelistTicketLayout = null;
    target.mPlayView = null;
    target.tvStartSime = null;

    // The listeners are removed before the references are dropped, so the views no longer route
    // clicks to a holder whose fields are null.
    headView.setOnClickListener(null);
    headView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    payView.setOnClickListener(null);
    payView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
