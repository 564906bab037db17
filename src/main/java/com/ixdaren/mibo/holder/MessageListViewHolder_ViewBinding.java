/*
 * Connects a message-list row's views to a MessageListViewHolder and can disconnect them again.
 * The constructor finds eight views in the row by resource id and stores them in the holder's
 * public fields. It then attaches click listeners to the delete view and the content view, and
 * both forward to the holder's OnClick. unbind may run only once: it nulls the holder fields,
 * detaches both listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.SwipeMenuLayout;

public class MessageListViewHolder_ViewBinding<T extends MessageListViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener later, since the holder has no field for this view.
   */
  private View deleteView;

  private View contentView;

  public MessageListViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view is not of the given class, so a mismatched layout fails at binding time rather
    // than at first use.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_mes_photo, "field 'imgPhoto'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_mes_nickname, "field 'tvNickname'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.item_sex_img, "field 'imgSex'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.item_tv_rank, "field 'tvRank'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.mSwipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeMenuLayout, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
    target.tvUnreadMes = Utils.findRequiredViewAsType(source, R.id.tv_unread_mes, "field 'tvUnreadMes'", TextView.class);
    deleteView = Utils.findRequiredView(source, R.id.item_delete_txt, "method 'OnClick'");
    // Both listeners pass the clicked view through, so OnClick must tell delete from content by
    // view id; the debouncing base drops rapid repeat taps.
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    contentView = Utils.findRequiredView(source, R.id.mContent, "method 'OnClick'");
    contentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPhoto = null;
    target.tvNickname = null;
    target.imgSex = null;
    target.tvRank = null;
    target.tvMessage = null;
    target.tvMessageTime = null;
    target.mSwipeMenuLayout = null;
    target.tvUnreadMes = null;

    // Detaching the listeners releases the anonymous classes, which hold a reference to the
    // target.
    deleteView.setOnClickListener(null);
    deleteView = null;
    contentView.setOnClickListener(null);
    contentView = null;

    this.target = null;
  }
}
