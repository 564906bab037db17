/*
 * Binds InputVericodeFragment's code field, phone label and verify button by required id lookups,
 * and sends debounced clicks from bt_verify and btn_check to the fragment's onClick. unbind nulls
 * the fields and removes both listeners, and it may run only once.
 */
package com.ixdaren.mibo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.widget.ClearEditText;

public class InputVericodeFragment_ViewBinding<T extends InputVericodeFragment> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are held so unbind can detach their listeners; btn_check has no fragment
   * field, so checkView is its only reference here.
   */
  private View verifyView;

  private View checkView;

  public InputVericodeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etVericode = Utils.findRequiredViewAsType(source, R.id.et_vericode_number, "field 'etVericode'", ClearEditText.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    // One lookup serves both the btVerify field and its click binding.
    view = Utils.findRequiredView(source, R.id.bt_verify, "field 'btVerify' and method 'onClick'");
    target.btVerify = Utils.castView(view, R.id.bt_verify, "field 'btVerify'", TextView.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "method 'onClick'");
    checkView = view;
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
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etVericode = null;
    target.tvPhoneNum = null;
    target.btVerify = null;

    verifyView.setOnClickListener(null);
    verifyView = null;
    checkView.setOnClickListener(null);
    checkView = null;

    this.target = null;
  }
}
