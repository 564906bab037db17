/*
 * Wires a PlayerBetAdapter.PlayerViewHolder to its row. It finds the check box and the image by
 * id, stores both in the holder, and routes check box clicks to the holder's onClick through a
 * debouncing listener that filters rapid repeat taps. unbind reverses all of this by clearing the
 * two fields and the listener.
 */
package com.ixdaren.mibo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

public class PlayerBetAdapter$PlayerViewHolder_ViewBinding<T extends PlayerBetAdapter.PlayerViewHolder> implements Unbinder {
  protected T target;

  private View playerCheckView;

  public PlayerBetAdapter$PlayerViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the view is kept in
    // playerCheckView so that unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.player_check, "field 'playerCheck' and method 'onClick'");
    target.playerCheck = Utils.castView(view, R.id.player_check, "field 'playerCheck'", CheckBox.class);
    playerCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.playerImg = Utils.findRequiredViewAsType(source, R.id.player_img, "field 'playerImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playerCheck = null;
    target.playerImg = null;

    // Removing the listener drops the anonymous listener's reference to target, so the view no
    // longer keeps the holder reachable.
    playerCheckView.setOnClickListener(null);
    playerCheckView = null;

    this.target = null;
  }
}
