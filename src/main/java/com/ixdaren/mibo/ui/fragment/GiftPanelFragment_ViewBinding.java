/*
 * Binds the gift panel fragment's views. The constructor looks up each required view in the source
 * by id, casts it and writes it into the fragment's fields. It also routes clicks from four views
 * to the fragment's onClick, and loads the string resource for mMoneyStr at the same time. unbind
 * reverses this once, nulling the fields and detaching the listeners, and a second call throws.
 */
package com.ixdaren.mibo.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.DoubleHitButton;
import com.ixdaren.mibo.widget.IndicatorView;

public class GiftPanelFragment_ViewBinding<T extends GiftPanelFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still reach
   * them to remove their listeners.
   */
  private View giftDiamView;

  private View doubleHitView;

  private View sendView;

  private View closeView;

  public GiftPanelFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.giftVp = Utils.findRequiredViewAsType(source, R.id.gift_vp, "field 'giftVp'", ViewPager.class);
    target.giftInd = Utils.findRequiredViewAsType(source, R.id.gift_ind, "field 'giftInd'", IndicatorView.class);
    // One lookup serves both the giftDiam field and the click binding, so the view is found once
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.gift_diam, "field 'giftDiam' and method 'onClick'");
    target.giftDiam = Utils.castView(view, R.id.gift_diam, "field 'giftDiam'", TextView.class);
    giftDiamView = view;
    // Each listener forwards a debounced click to the fragment's shared onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_double_hit, "field 'doubleHitButton' and method 'onClick'");
    target.doubleHitButton = Utils.castView(view, R.id.gift_double_hit, "field 'doubleHitButton'", DoubleHitButton.class);
    doubleHitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_send, "field 'mSendBtn' and method 'onClick'");
    target.mSendBtn = Utils.castView(view, R.id.gift_send, "field 'mSendBtn'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // gift_close has no field on the fragment; the view is looked up only for its listener and
    // held in closeView.
    view = Utils.findRequiredView(source, R.id.gift_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The format string is read from the root view's resources and handed to the fragment; unbind
    // leaves this value in place.
    target.mMoneyStr = source.getResources().getString(R.string.live_gift_panel_fomat);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of touching
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.giftVp = null;
    target.giftInd = null;
    target.giftDiam = null;
    target.doubleHitButton = null;
    target.mSendBtn = null;

    giftDiamView.setOnClickListener(null);
    giftDiamView = null;
    doubleHitView.setOnClickListener(null);
    doubleHitView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
