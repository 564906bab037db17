/*
 * Wires a LuckyDialog to its layout by looking up the wheel, the start button and the price label
 * and storing them in the dialog's fields. Clicks on the start and exit buttons are routed to the
 * dialog's onClick. Both clickable views are kept so unbind() can detach their listeners. unbind()
 * then clears every field and can run only once.
 */
package com.ixdaren.mibo.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.LuckDrawView;

public class LuckyDialog_ViewBinding<T extends LuckyDialog> implements Unbinder {
  protected T target;

  private View startBtnView;

  private View exitView;

  public LuckyDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mLuckyPanView = Utils.findRequiredViewAsType(source, R.id.luckyPanView, "field 'mLuckyPanView'", LuckDrawView.class);
    // A single lookup serves both as the mStartBtn field and as the click source.
    View startBtn = Utils.findRequiredView(source, R.id.id_start_btn, "field 'mStartBtn' and method 'onClick'");
    target.mStartBtn = Utils.castView(startBtn, R.id.id_start_btn, "field 'mStartBtn'", ImageView.class);
    startBtnView = startBtn;
    // The debouncing listener drops clicks that come in quick succession, on top of the dialog's
    // own ready-flag guard.
    startBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClick'");
    exitView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLuckyPanView = null;
    target.mStartBtn = null;
    target.tvPrice = null;

    // Removing the listeners stops these views from referring to the dialog after unbinding.
    startBtnView.setOnClickListener(null);
    startBtnView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    this.target = null;
  }
}
